/*
 * Models the connection lifecycle as a family of states under one abstract base. Eight states
 * carry no data; each is built once through a private constructor and exposed as INSTANCE, and
 * since none overrides equals they compare by identity. Connected and WiFiConnectionFailed carry
 * values and derive equality, hashing and text from them. Every nested subclass reaches the base
 * by passing null to the marker constructor, because the no-argument constructor is private.
 */
package app.connection.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionState {
    /**
     * Private, so the only way in is the marker constructor below; a subclass reaches it by
     * passing null, as every nested state here does.
     */
    private ConnectionState() {
    }

    public ConnectionState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    // The shared states under their own names, as Kotlin callers name them.
    public static final Idle Idle = SharedConnectionStates.IDLE;
    public static final Disconnected Disconnected = SharedConnectionStates.DISCONNECTED;
    public static final Connecting Connecting = SharedConnectionStates.CONNECTING;
    public static final Searching Searching = SharedConnectionStates.SEARCHING;
    public static final Pairing Pairing = SharedConnectionStates.PAIRING;
    public static final Initializing Initializing = SharedConnectionStates.INITIALIZING;
    public static final Reconnecting Reconnecting = SharedConnectionStates.RECONNECTING;
    public static final TimedOut TimedOut = SharedConnectionStates.TIMED_OUT;

    public static final class Idle extends ConnectionState {
        /**
         * The sole instance: the private constructor stops any other from being created, so == and
         * equals agree for this state, and the same pattern holds for each data-free state below.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Disconnected extends ConnectionState {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected() {
            super(null);
        }
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {
            super(null);
        }
    }

    public static final class Searching extends ConnectionState {
        public static final Searching INSTANCE = new Searching();

        private Searching() {
            super(null);
        }
    }

    public static final class Pairing extends ConnectionState {
        public static final Pairing INSTANCE = new Pairing();

        private Pairing() {
            super(null);
        }
    }

    public static final class Initializing extends ConnectionState {
        public static final Initializing INSTANCE = new Initializing();

        private Initializing() {
            super(null);
        }
    }

    public static final class Reconnecting extends ConnectionState {
        public static final Reconnecting INSTANCE = new Reconnecting();

        private Reconnecting() {
            super(null);
        }
    }

    public static final class TimedOut extends ConnectionState {
        public static final TimedOut INSTANCE = new TimedOut();

        private TimedOut() {
            super(null);
        }
    }

    public static final class Connected extends ConnectionState {
        private final String vehicleId;

        public Connected(String vehicleId) {
            super(null);
            // Throws on a null id, which lets hashCode below call vehicleId.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            this.vehicleId = vehicleId;
        }

        public final String getVehicleId() {
            return this.vehicleId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Connected)) {
                return false;
            }
            Connected connected = (Connected) obj;
            // Two Connected states are equal only when their vehicle ids are equal strings, so
            // Connected("a") equals a second Connected("a") even though they are separate objects.
            return Intrinsics.areEqual(this.vehicleId, connected.vehicleId);
        }

        public int hashCode() {
            return this.vehicleId.hashCode();
        }

        public String toString() {
            return "Connected(vehicleId=" + this.vehicleId + ")";
        }
    }

    /**
     * Failure state that keeps the network name and password it tried; both may be null, since the
     * constructor checks neither.
     */
    public static final class WiFiConnectionFailed extends ConnectionState {
        private final String pass;
        private final String ssid;

        public WiFiConnectionFailed(String ssid, String pass) {
            super(null);
            this.ssid = ssid;
            this.pass = pass;
        }

        public final String getPass() {
            return this.pass;
        }

        public final String getSsid() {
            return this.ssid;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof WiFiConnectionFailed)) {
                    return false;
                }
                WiFiConnectionFailed wiFiConnectionFailed = (WiFiConnectionFailed) obj;
                // areEqual treats two nulls as equal, so two failures with null ssid and null pass
                // compare equal.
                if (!Intrinsics.areEqual(this.ssid, wiFiConnectionFailed.ssid) || !Intrinsics.areEqual(this.pass, wiFiConnectionFailed.pass)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String ssid = this.ssid;
            // Null fields hash as 0 and are combined as ssidHash*31 + passHash. With both null the
            // result is 0; with ssid null and pass "x" it is 0*31 + 120 = 120.
            int hashCode = (ssid == null ? 0 : ssid.hashCode()) * 31;
            String pass = this.pass;
            return hashCode + (pass != null ? pass.hashCode() : 0);
        }

        public String toString() {
            return "WiFiConnectionFailed(ssid=" + this.ssid + ", pass=" + this.pass + ")";
        }
    }
}
