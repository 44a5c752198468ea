package com.sylera.pocketradio.gpsdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a Bluetooth printer: paired devices first, then the ones discovery finds. The result
 * intent carries "address" and "name".
 */
public class BluetoothDeviceList extends Activity {

    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BluetoothAdapter bluetoothAdapter;

    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                addDevice(device);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择蓝牙打印机");
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(devices.get(position)));
        setContentView(listView);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        try {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                addDevice(device);
            }
            registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            bluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            // no Bluetooth permission: only an empty list
        }
    }

    private void addDevice(BluetoothDevice device) {
        for (BluetoothDevice d : devices) {
            if (d.getAddress().equals(device.getAddress())) return;
        }
        devices.add(device);
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        adapter.add((name == null ? "" : name) + "\n" + device.getAddress());
    }

    private void select(BluetoothDevice device) {
        Intent data = new Intent();
        data.putExtra("address", device.getAddress());
        try {
            data.putExtra("name", device.getName());
            bluetoothAdapter.cancelDiscovery();
        } catch (SecurityException ignored) {
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            try {
                unregisterReceiver(foundReceiver);
                bluetoothAdapter.cancelDiscovery();
            } catch (IllegalArgumentException | SecurityException ignored) {
            }
        }
    }
}
