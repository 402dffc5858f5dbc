/*
 * Holds a profile's link status as read from JSON by Gson under the five keys shown. Every field
 * is nullable and stays null when its key is absent. Only linked and pinRemembered have getters;
 * the other three fields take part only in equals, hashCode and toString. SmartProfile nests one
 * of these under "offBoardLinkStatus".
 */
package app.profile.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OffBoardLinkStatus {
    @SerializedName("linked")
    private Boolean linked;
    @SerializedName("authenticated")
    private Boolean authenticated;
    @SerializedName("transferable")
    private Boolean transferable;
    @SerializedName("userId")
    private String userId;
    @SerializedName("pinRemembered")
    private Boolean pinRemembered;

    public final Boolean getLinked() {
        return this.linked;
    }

    public final Boolean getPinRemembered() {
        return this.pinRemembered;
    }

    /**
     * Two instances are equal only when all five fields match under null-aware comparison. A
     * missing "linked" (null) is not equal to false, so records that differ only in that way
     * compare unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OffBoardLinkStatus)) {
            return false;
        } else {
            OffBoardLinkStatus o = (OffBoardLinkStatus)other;
            if (!Intrinsics.areEqual(this.linked, o.linked)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authenticated, o.authenticated)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transferable, o.transferable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, o.userId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pinRemembered, o.pinRemembered);
            }
        }
    }

    /**
     * Combines the five field hashes in declaration order with multiplier 31 and counts null as 0,
     * so it agrees with equals.
     */
    public int hashCode() {
        int linkedHash;
        if (this.linked == null) {
            linkedHash = 0;
        } else {
            linkedHash = this.linked.hashCode();
        }

        int authenticatedHash;
        if (this.authenticated == null) {
            authenticatedHash = 0;
        } else {
            authenticatedHash = this.authenticated.hashCode();
        }

        int transferableHash;
        if (this.transferable == null) {
            transferableHash = 0;
        } else {
            transferableHash = this.transferable.hashCode();
        }

        int userIdHash;
        if (this.userId == null) {
            userIdHash = 0;
        } else {
            userIdHash = this.userId.hashCode();
        }

        int pinRememberedHash;
        if (this.pinRemembered != null) {
            pinRememberedHash = this.pinRemembered.hashCode();
        } else {
            pinRememberedHash = 0;
        }

        return ((((linkedHash * 31 + authenticatedHash) * 31 + transferableHash) * 31 + userIdHash) * 31 + pinRememberedHash);
    }

    public String toString() {
        return "OffBoardLinkStatus(linked=" + this.linked + ", authenticated=" + this.authenticated + ", transferable=" + this.transferable + ", userId=" + this.userId + ", pinRemembered=" + this.pinRemembered + ")";
    }
}
