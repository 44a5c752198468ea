// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.livedata;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;

/** A BleManager that publishes its connection state as LiveData. */
public abstract class ObservableBleManager extends BleManager {
    public final MutableLiveData<ConnectionState> state =
            new MutableLiveData<>(new ConnectionState.Disconnected(ConnectionState.Disconnected.REASON_UNKNOWN));

    public ObservableBleManager(Context context) {
        super(context);
    }

    public ObservableBleManager(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected void onConnectionStateChanged(ConnectionState connectionState) {
        state.postValue(connectionState);
    }
}
