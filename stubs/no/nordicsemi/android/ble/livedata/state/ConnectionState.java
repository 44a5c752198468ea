// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.livedata.state;

/** The connection's state, as published by ObservableBleManager. */
public class ConnectionState {
    public enum State { CONNECTING, INITIALIZING, READY, DISCONNECTING, DISCONNECTED }

    private final State state;

    protected ConnectionState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public boolean isConnected() {
        return state == State.INITIALIZING || state == State.READY;
    }

    public boolean isReady() {
        return state == State.READY;
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {
            super(State.CONNECTING);
        }
    }

    public static final class Initializing extends ConnectionState {
        public static final Initializing INSTANCE = new Initializing();

        private Initializing() {
            super(State.INITIALIZING);
        }
    }

    public static final class Ready extends ConnectionState {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super(State.READY);
        }
    }

    public static final class Disconnecting extends ConnectionState {
        public static final Disconnecting INSTANCE = new Disconnecting();

        private Disconnecting() {
            super(State.DISCONNECTING);
        }
    }

    public static final class Disconnected extends ConnectionState {
        public static final int REASON_UNKNOWN = 0;
        public static final int REASON_SUCCESS = 1;
        public static final int REASON_TERMINATE_LOCAL_HOST = 2;
        public static final int REASON_TERMINATE_PEER_USER = 3;
        public static final int REASON_LINK_LOSS = 4;
        public static final int REASON_NOT_SUPPORTED = 5;
        public static final int REASON_TIMEOUT = 10;

        private final int reason;

        public Disconnected(int reason) {
            super(State.DISCONNECTED);
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }

        public boolean isNotSupported() {
            return reason == REASON_NOT_SUPPORTED;
        }

        public boolean isLinkLoss() {
            return reason == REASON_LINK_LOSS;
        }

        public boolean isTimeout() {
            return reason == REASON_TIMEOUT;
        }
    }
}
