/*
 * Immutable pair of flags, linked and pinRemembered, that can be passed through a Parcel. Profile
 * writes and reads one as the last part of its own parcel. isLocked and getHasCredentials return
 * the same two fields under other names.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class InControl implements Parcelable {
    public static final Creator<InControl> CREATOR = new Creator<InControl>() {
        public final InControl createFromParcel(Parcel parcel) {
            // Reads the flags in the order writeToParcel writes them, linked first; any non-zero
            // int reads as true.
            return new InControl(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        public final InControl[] newArray(int size) {
            return new InControl[size];
        }
    };
    private final boolean linked;
    private final boolean pinRemembered;

    public InControl(boolean linked, boolean pinRemembered) {
        this.linked = linked;
        this.pinRemembered = pinRemembered;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean isLinked() {
        return linked;
    }

    public final boolean isPinRemembered() {
        return pinRemembered;
    }

    /** The mapper builds the link flag as "lock": the names callers use for the two flags. */
    public final boolean isLocked() {
        return linked;
    }

    public final boolean getHasCredentials() {
        return pinRemembered;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InControl)) {
            return false;
        } else {
            InControl o = (InControl)other;
            if (this.linked != o.linked) {
                return false;
            }
            else return this.pinRemembered == o.pinRemembered;
        }
    }

    /**
     * Computes linked*31 + pinRemembered with true as 1. For example, (true,false) gives 31,
     * (false,true) gives 1 and (true,true) gives 32.
     */
    public int hashCode() {
        int linkedHash = this.linked ? 1 : 0;
        int partialHash = linkedHash * 31;
        int pinHash = this.pinRemembered ? 1 : 0;
        return partialHash + pinHash;
    }

    public String toString() {
        return "InControl(linked=" + this.linked + ", pinRemembered=" + this.pinRemembered + ")";
    }

    /**
     * Writes two ints, each 1 or 0, and createFromParcel must read them in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.linked ? 1 : 0);
        dest.writeInt(this.pinRemembered ? 1 : 0);
    }
}
