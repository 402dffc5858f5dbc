/*
 * Holds the display data for one row of the profile list: id, avatar, name, whether the profile is
 * linked off board, its assigned seat and whether it can be edited. Instances are immutable and
 * compare by value on all six fields, so two items built from the same profile data are equal.
 * Avatar, name and assigned seat are checked to be non-null at construction.
 */
package profile.seat;

import app.profile.model.AvatarType;

import app.profile.model.SeatPosition;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSelectionItem {
    private final int id;
    private final AvatarType avatar;
    private final String name;
    private final boolean linkedOffBoard;
    private final SeatPosition assignedSeat;
    private final boolean editable;

    /**
     * Passing null for avatar, name or assignedSeat throws here at once rather than later during
     * binding.
     */
    public ProfileSelectionItem( int id, AvatarType avatar, String name, boolean linkedOffBoard, SeatPosition assignedSeat, boolean editable ) {
        Intrinsics.checkNotNullParameter( avatar, "avatar" );
        Intrinsics.checkNotNullParameter( name, "name" );
        Intrinsics.checkNotNullParameter( assignedSeat, "assignedSeat" );
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.linkedOffBoard = linkedOffBoard;
        this.assignedSeat = assignedSeat;
        this.editable = editable;
    }

    public final SeatPosition getAssignedSeat() {
        return this.assignedSeat;
    }

    public final AvatarType getAvatar() {
        return this.avatar;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isLinkedOffBoard() {
        return this.linkedOffBoard;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals( Object other ) {
        if ( this != other ) {
            if ( !( other instanceof ProfileSelectionItem ) ) {
                return false;
            }
            ProfileSelectionItem that = ( ProfileSelectionItem ) other;
            // Enum fields are compared by identity, since each constant exists only once.
            if ( this.id != that.id ) {
                return false;
            }
            if ( this.avatar != that.avatar ) {
                return false;
            }
            // name is never null here, so this amounts to String.equals.
            if ( !Intrinsics.areEqual( this.name, that.name ) ) {
                return false;
            }
            if ( this.linkedOffBoard != that.linkedOffBoard ) {
                return false;
            }
            if ( this.assignedSeat != that.assignedSeat ) {
                return false;
            }
            if ( this.editable != that.editable ) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 plus its hash, with booleans counting as 1 or 0.
        // Enum hashes are identity-based, so the value can differ between runs and is only
        // meaningful within one process.
        int result = this.id;
        result = result * 31 + this.avatar.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + ( this.linkedOffBoard ? 1 : 0 );
        result = result * 31 + this.assignedSeat.hashCode();
        result = result * 31 + ( this.editable ? 1 : 0 );
        return result;
    }

    @Override
    public String toString() {
        return "ProfileSelectionListItem(id=" + this.id + ", avatar=" + this.avatar + ", name=" + this.name + ", linkedOffBoard=" + this.linkedOffBoard + ", assignedSeat=" + this.assignedSeat + ", editable=" + this.editable + ')';
    }
}
