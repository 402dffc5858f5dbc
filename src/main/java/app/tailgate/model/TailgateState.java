/*
 * Immutable snapshot of the tailgate: whether the experience is active or paused, the door state,
 * and whether the feature is available. A shared default, with every flag false and the door
 * Closed, is reachable both through the Companion object and through a static getter. Both return
 * the same instance.
 */
package app.tailgate.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TailgateState {
    public static final Companion Companion = new Companion(null);
    private static final TailgateState DEFAULT = new TailgateState(false, false, Tailgate.DoorState.Closed, false);
    private final boolean active;
    private final boolean available;
    private final Tailgate.DoorState door;
    private final boolean paused;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TailgateState getDefault() {
            return TailgateState.DEFAULT;
        }
    }

    /**
     * Arguments run active, paused, door, available, which differs from the field order above.
     * Three of them are booleans, so swapped arguments still compile.
     */
    public TailgateState(boolean active, boolean paused, Tailgate.DoorState doorState, boolean available) {
        Intrinsics.checkNotNullParameter(doorState, "door");
        this.active = active;
        this.paused = paused;
        this.door = doorState;
        this.available = available;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TailgateState)) {
                return false;
            }
            TailgateState tailgateState = (TailgateState) obj;
            return this.active == tailgateState.active && this.paused == tailgateState.paused && this.door == tailgateState.door && this.available == tailgateState.available;
        }
        return true;
    }

    public final Tailgate.DoorState getDoor() {
        return this.door;
    }

    /**
     * Returns the same object as Companion.getDefault(), so either route yields the one shared
     * default instance.
     */
    public static TailgateState getDefault() {
        return DEFAULT;
    }

    // Kotlin callers read the flags as active, paused and available.
    public final boolean getActive() {
        return this.active;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public int hashCode() {
        // Flags count as 1 or 0, and fields are folded in constructor order with 31 as the
        // multiplier. For DEFAULT, with every flag false, ((0*31 + 0)*31 + doorHash)*31 + 0
        // reduces to Closed.hashCode()*31.
        return (((((this.active ? 1 : 0) * 31) + (this.paused ? 1 : 0)) * 31 + this.door.hashCode()) * 31) + (this.available ? 1 : 0);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public String toString() {
        return "TailgateState(active=" + this.active + ", paused=" + this.paused + ", door=" + this.door + ", available=" + this.available + ")";
    }
}
