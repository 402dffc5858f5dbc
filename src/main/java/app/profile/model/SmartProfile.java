/*
 * Holds one profile as received in JSON and read by Gson: the profile id, name and avatar id, plus
 * nested Activation and OffBoardLinkStatus objects. Each of these is nullable and stays null when
 * its key is absent. Equality and hashing go field by field and delegate to the nested classes'
 * own equals and hashCode. Two profiles are therefore equal only when their activation and
 * link-status contents match too. The fields have no setters.
 */
package app.profile.model;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
public final class SmartProfile {
    /**
     * The JSON key is "profileID", which differs from the field name; Gson matches on the
     * annotation value.
     */
    @SerializedName("profileID")
    private Integer profileId;
    @SerializedName("name")
    private String name;
    /**
     * Declared as Integer so that a missing key stays null instead of becoming 0.
     */
    @SerializedName("avatarID")
    private Integer avatarId;
    @SerializedName("activation")
    private Activation activation;
    @SerializedName("offBoardLinkStatus")
    private OffBoardLinkStatus linkStatus;

    public final Activation getActivation() {
        return this.activation;
    }

    public final Integer getAvatarId() {
        return this.avatarId;
    }

    public final OffBoardLinkStatus getLinkStatus() {
        return this.linkStatus;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getProfileId() {
        return this.profileId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SmartProfile)) {
            return false;
        } else {
            SmartProfile o = (SmartProfile)other;
            if (!Intrinsics.areEqual(this.profileId, o.profileId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, o.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarId, o.avatarId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activation, o.activation)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.linkStatus, o.linkStatus);
            }
        }
    }

    /**
     * Each nested object contributes its own hashCode, so changing a field in Activation or
     * OffBoardLinkStatus also changes this hash; nulls count as 0.
     */
    public int hashCode() {
        int profileIdHash;
        if (this.profileId == null) {
            profileIdHash = 0;
        } else {
            profileIdHash = this.profileId.hashCode();
        }

        int nameHash;
        if (this.name == null) {
            nameHash = 0;
        } else {
            nameHash = this.name.hashCode();
        }

        int avatarIdHash;
        if (this.avatarId == null) {
            avatarIdHash = 0;
        } else {
            avatarIdHash = this.avatarId.hashCode();
        }

        int activationHash;
        if (this.activation == null) {
            activationHash = 0;
        } else {
            activationHash = this.activation.hashCode();
        }

        int linkStatusHash;
        if (this.linkStatus != null) {
            linkStatusHash = this.linkStatus.hashCode();
        } else {
            linkStatusHash = 0;
        }

        return (((profileIdHash * 31 + nameHash) * 31 + avatarIdHash) * 31 + activationHash) * 31 + linkStatusHash;
    }

    public String toString() {
        return "SmartProfile(profileId=" + this.profileId + ", name=" + this.name + ", avatarId=" + this.avatarId + ", activation=" + this.activation + ", linkStatus=" + this.linkStatus + ")";
    }
}
