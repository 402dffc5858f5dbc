/*
 * Holds a profile's activation settings as read from JSON by Gson. The "active", "editable" and
 * "position" keys fill the three nullable fields, and any field whose key is absent stays null.
 * Equality and hashing cover all three fields and allow null, and SmartProfile nests one of these
 * under "activation".
 */
package app.profile.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Activation {
    @SerializedName("active")
    private Boolean active;
    @SerializedName("editable")
    private Boolean editable;
    @SerializedName("position")
    private String position;

    static {
        new Activation.ConstructorMarker(null);
    }

    public final Boolean getEditable() {
        return this.editable;
    }

    public final String getPosition() {
        return this.position;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Activation)) {
            return false;
        } else {
            Activation o = (Activation)other;
            // Fields compare with null-aware equality, so null and FALSE count as different
            // values.
            if (!Intrinsics.areEqual(this.active, o.active)) {
                return false;
            } else if (!Intrinsics.areEqual(this.editable, o.editable)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.position, o.position);
            }
        }
    }

    /**
     * Combines the three field hashes in declaration order with multiplier 31, counting null as 0.
     * An all-null instance therefore hashes to 0, which matches equals.
     */
    public int hashCode() {
        int activeHash;
        if (this.active == null) {
            activeHash = 0;
        } else {
            activeHash = this.active.hashCode();
        }

        int editableHash;
        if (this.editable == null) {
            editableHash = 0;
        } else {
            editableHash = this.editable.hashCode();
        }

        int positionHash;
        if (this.position != null) {
            positionHash = this.position.hashCode();
        } else {
            positionHash = 0;
        }

        return ((activeHash * 31 + editableHash) * 31 + positionHash);
    }

    public String toString() {
        return "Activation(active=" + this.active + ", editable=" + this.editable + ", position=" + this.position + ")";
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
