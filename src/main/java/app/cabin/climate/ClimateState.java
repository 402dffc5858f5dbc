/*
 * Holds four on/off climate flags (front, rear, lock, auto) as an immutable value. New states come
 * from the constructor or from copy and copy$default, which derive a changed instance without
 * touching the original. equals and hashCode both use all four flags, so two instances with the
 * same flags are interchangeable as map keys or in comparisons. The Companion hands out one shared
 * all-false instance.
 */
package app.cabin.climate;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents the state of the vehicle's climate system at a given time.
 */
public final class ClimateState {
    /**
     * Static entry point to the shared all-false state returned by getEmpty.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean frontActive;
    private final boolean rearActive;
    private final boolean locked;
    private final boolean autoActive;

    public ClimateState copy(boolean frontActive, boolean rearActive, boolean locked, boolean autoActive) {
        return new ClimateState(frontActive, rearActive, locked, autoActive);
    }

    // Each bit set in mask keeps the corresponding value of the given state
    public static ClimateState copy$default(ClimateState state, boolean frontActive, boolean rearActive,
                                            boolean locked, boolean autoActive, int mask, Object unused) {
        // Example: mask 5 (bits 1 and 4) keeps frontActive and locked from state and takes
        // rearActive and autoActive from the arguments; mask 0 takes all four arguments. The
        // trailing Object parameter is ignored.
        return state.copy((mask & 1) != 0 ? state.frontActive : frontActive,
                (mask & 2) != 0 ? state.rearActive : rearActive,
                (mask & 4) != 0 ? state.locked : locked,
                (mask & 8) != 0 ? state.autoActive : autoActive);
    }

    public ClimateState(boolean frontActive, boolean rearActive, boolean locked, boolean autoActive) {
        this.frontActive = frontActive;
        this.rearActive = rearActive;
        this.locked = locked;
        this.autoActive = autoActive;
    }

    public final boolean isAutoActive() {
        return autoActive;
    }

    public final boolean isFrontActive() {
        return frontActive;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isRearActive() {
        return rearActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClimateState)) return false;

        ClimateState that = (ClimateState) o;

        if (frontActive != that.frontActive) return false;
        if (rearActive != that.rearActive) return false;
        if (locked != that.locked) return false;
        return autoActive == that.autoActive;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 at a base-31 position, front being the highest: front only gives
        // 1·31³ = 29791, all four true give 29791 + 961 + 31 + 1 = 30784.
        int result = (frontActive ? 1 : 0);
        result = 31 * result + (rearActive ? 1 : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (autoActive ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the getter names with the "is" prefix, not the field names.
        return "ClimateState(" +
                "isFrontActive=" + frontActive + ", " +
                "isRearActive=" + rearActive + ", " +
                "isLocked=" + locked + ", " +
                "isAutoActive=" + autoActive +
                ")";
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Created once when Companion loads, and getEmpty returns this same instance on every
         * call; the fields are final, so sharing it cannot change it.
         */
        private static final ClimateState DEFAULT_STATE = new ClimateState(false, false, false, false);

        public final ClimateState getEmpty() {
            return DEFAULT_STATE;
        }
    }
}
