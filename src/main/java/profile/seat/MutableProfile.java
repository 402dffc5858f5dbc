/*
 * Keeps a profile name and avatar that can both be changed after creation and may both be null.
 * Instances compare by value on both fields. The mask constructor follows the Kotlin
 * default-argument convention, in which set bits replace arguments with their default of null.
 */
package profile.seat;

import app.profile.model.AvatarType;

import profiles.ProfileName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class MutableProfile {

    private ProfileName name;
    private AvatarType avatar;

    public MutableProfile( ProfileName name, AvatarType avatar ) {
        this.name = name;
        this.avatar = avatar;
    }

    public MutableProfile( ProfileName name, AvatarType avatar, int mask, DefaultConstructorMarker marker ) {
        // Bit 1 drops the name and bit 2 drops the avatar. Mask 3 drops both, which is what the
        // no-argument constructor passes.
        this( ( mask & 1 ) != 0 ? null : name, ( mask & 2 ) != 0 ? null : avatar );
    }

    public MutableProfile() {
        this( null, null, 3, null );
    }

    public final AvatarType getAvatar() {
        return this.avatar;
    }

    public final ProfileName getName() {
        return this.name;
    }

    public final void setAvatar( AvatarType avatarType ) {
        this.avatar = avatarType;
    }

    public final void setName( ProfileName profileName ) {
        this.name = profileName;
    }

    @Override
    public boolean equals( Object other ) {
        if ( this != other ) {
            if ( !( other instanceof MutableProfile ) ) {
                return false;
            }
            MutableProfile that = ( MutableProfile ) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
            // profiles without a name match on that field.
            if ( !Intrinsics.areEqual( this.name, that.name ) ) {
                return false;
            }
            // Avatar types are enum constants, so an identity comparison is enough.
            if ( this.avatar != that.avatar ) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a profile with both fields null hashes to 0, consistent with
        // equals.
        int result = this.name == null ? 0 : this.name.hashCode();
        result = result * 31 + ( this.avatar == null ? 0 : this.avatar.hashCode() );
        return result;
    }

    @Override
    public String toString() {
        return "MutableProfile(name=" + this.name + ", avatar=" + this.avatar + ')';
    }
}
