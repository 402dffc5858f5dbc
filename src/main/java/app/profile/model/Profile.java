/*
 * Immutable app-side profile holding an id, name, avatar, editable flag, seat position and
 * InControl flags, passed between components as a Parcelable. The constructor rejects null for the
 * four object fields, so hashCode can call them without null checks. writeToParcel and CREATOR
 * must agree on one field order: id, name, avatar name, editable as int, position name, then
 * InControl's two ints.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Profile implements Parcelable {
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        public final Profile createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, which keeps the reads in the order
            // writeToParcel wrote them. Enum values are rebuilt from their constant names with
            // valueOf, which throws for a name that no longer exists, such as after a constant is
            // renamed.
            return new Profile(
                    parcel.readInt(),
                    parcel.readString(),
                    AvatarType.valueOf(
                            parcel.readString()),
                    parcel.readInt() != 0,
                    Enum.valueOf(
                            SeatPosition.class,
                            parcel.readString()),
                    InControl.CREATOR
                            .createFromParcel(parcel)
            );
        }

        public final Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
    private final AvatarType avatar;
    private final boolean editable;
    private final InControl inControl;
    private final SeatPosition position;
    private final String name;
    private final int id;


    public Profile(int id, String name, AvatarType avatar, boolean editable, SeatPosition position,
                   InControl inControl) {
        // Each check throws before any field is set, so a constructed Profile never holds a null
        // name, avatar, position or inControl.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(inControl, "inControl");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.editable = editable;
        this.position = position;
        this.inControl = inControl;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final AvatarType getAvatar() {
        return avatar;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final InControl getInControl() {
        return inControl;
    }

    /** The name the profile list reads the link state by. */
    public final InControl getLinkState() {
        return inControl;
    }

    /**
     * Enums are compared by identity, which is exact because each constant has one instance;
     * inControl is compared by value.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Profile)) {
            return false;
        } else {
            Profile o = (Profile)other;
            if (this.id != o.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, o.name)) {
                return false;
            } else if (this.avatar != o.avatar) {
                return false;
            } else if (this.editable != o.editable) {
                return false;
            } else if (this.position != o.position) {
                return false;
            } else {
                return Intrinsics.areEqual(this.inControl, o.inControl);
            }
        }
    }

    public final SeatPosition getPosition() {
        return position;
    }

    /**
     * Combines all six fields in declaration order with multiplier 31, with editable counted as 1
     * or 0, matching the fields that equals checks.
     */
    public int hashCode() {
        int partialHash = (((id * 31 + name.hashCode()) * 31 + avatar.hashCode()) * 31);
        int boolEdit = editable ? 1 : 0;
        return ((partialHash + boolEdit) * 31 + position.hashCode()) * 31 + inControl.hashCode();
    }

    public String toString() {
        return "Profile(id=" + this.id + ", name=" + this.name + ", avatar=" + this.avatar +
                ", editable=" + this.editable + ", position=" + this.position +
                ", inControl=" + this.inControl + ")";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The avatar and seat position are written with name() rather than their ordinal. Reordering
     * those enums therefore keeps parcels readable, but renaming a constant does not.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.avatar.name());
        out.writeInt(this.editable ? 1 : 0);
        out.writeString(this.position.name());
        this.inControl.writeToParcel(out, flags);
    }
}
