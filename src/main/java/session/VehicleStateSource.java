package session;

import app.core.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import jlr.api.incar.error.Error;

/**
 * The connection state is read from a StateFlow, and each operation returns its outcome as a
 * Result.
 */
public interface VehicleStateSource {
    Object connectVehicle(String str, Continuation<? super Result<Vehicle>> continuation);

    Object refresh(Continuation<? super Result<Unit>> continuation);

    Object retry(Continuation<? super Result<Unit>> continuation);

    StateFlow<VehicleState> observeState();

    /**
     * States shown are Idle, Started and Interrupted, and each calls the base class through the
     * marker constructor.
     */
    public static abstract class VehicleState {

        /**
         * Carries the non-null vehicle once it is started. StateFlow skips a value equal to the
         * current one, so a new Started with an equal Vehicle emits nothing.
         */
        public static final class Started extends VehicleState {
            private final Vehicle vehicle;

            public Started(Vehicle vehicle) {
                super(null);
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                this.vehicle = vehicle;
            }

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Started)) {
                    return false;
                }
                return Intrinsics.areEqual(this.vehicle, ((Started) other).vehicle);
            }

            public int hashCode() {
                return this.vehicle.hashCode();
            }

            public String toString() {
                return "Started(vehicle=" + this.vehicle + ')';
            }
        }

        private VehicleState() {
        }

        public VehicleState(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Single shared instance without an equals override, so states compare by identity.
         */
        public static final class Idle extends VehicleState {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super(null);
            }
        }

        public static final class Interrupted extends VehicleState {
            private final Exception exception;

            public Interrupted(Exception exception) {
                super(null);
                Intrinsics.checkNotNullParameter(exception, "exception");
                this.exception = exception;
            }

            /**
             * Passes null with mask 1, so the null is replaced by Error.Unknown.INSTANCE before
             * the null check runs.
             */
            public Interrupted() {
                this(null, 1, null);
            }

            // Falls back to an unknown error when bit 0 of mask is set
            public Interrupted(Exception exception, int mask, DefaultConstructorMarker $constructor_marker) {
                this((mask & 1) != 0 ? Error.Unknown.INSTANCE : exception);
            }

            public final Exception getException() {
                return this.exception;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Interrupted)) {
                    return false;
                }
                // Two no-argument Interrupted states hold the same Error.Unknown.INSTANCE, so they
                // compare equal.
                return Intrinsics.areEqual(this.exception, ((Interrupted) other).exception);
            }

            public int hashCode() {
                return this.exception.hashCode();
            }

            public String toString() {
                return "Interrupted(exception=" + this.exception + ')';
            }
        }

    }
}
