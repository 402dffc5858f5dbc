/*
 * Immutable value holding two flags for a centre rest, active and deployed. It gives value
 * equality over both flags and a shared all-false Default, reachable statically or through
 * Companion. Changes are made by copying into a new instance, never by mutating one.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CentreRest {
    private final boolean active;
    private final boolean deployed;
    public static final Companion Companion = new Companion(null);
    /**
     * Every getDefault call returns this same object; because both fields are final, sharing it
     * exposes no later change.
     */
    private static final CentreRest Default = new CentreRest(false, false);

    public CentreRest(boolean active, boolean deployed) {
        this.active = active;
        this.deployed = deployed;
    }

    public static final CentreRest getDefault() {
        return Default;
    }

    /**
     * Mask bit 1 keeps this object's active and bit 2 keeps its deployed; a clear bit takes the
     * passed value instead. Example: mask 2 with active true yields CentreRest(true,
     * this.deployed).
     */
    public static CentreRest copy$default(CentreRest centreRest, boolean active, boolean deployed, int mask, Object ignored) {
        return centreRest.copy((mask & 1) != 0 ? centreRest.active : active, (mask & 2) != 0 ? centreRest.deployed : deployed);
    }

    public final CentreRest copy(boolean active, boolean deployed) {
        return new CentreRest(active, deployed);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isDeployed() {
        return this.deployed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CentreRest)) {
            return false;
        }
        CentreRest centreRest = (CentreRest) o;
        if (this.active != centreRest.active) {
            return false;
        }
        return this.deployed == centreRest.deployed;
    }

    @Override
    public int hashCode() {
        boolean activeFlag = this.active;
        // Each flag counts as 0 or 1, giving active*31 + deployed, so the four possible states
        // hash to 0, 1, 31 and 32, consistent with equals.
        int value = activeFlag ? 1 : 0;
        int i = value * 31;
        boolean deployedFlag = this.deployed;
        return i + (deployedFlag ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CentreRest(active=" + this.active + ", deployed=" + this.deployed + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CentreRest getDefault() {
            return CentreRest.getDefault();
        }
    }
}
