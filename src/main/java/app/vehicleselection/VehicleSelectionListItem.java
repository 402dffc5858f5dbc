/*
 * Holds the display data for one vehicle row: id, icon drawable resource id, name text and
 * last-connected text, all fixed at construction. Equality, hashing and toString cover all four
 * fields, giving the class value semantics, so two items built from the same data compare equal.
 */
package app.vehicleselection;

import app.resources.ResourceString;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSelectionListItem {
    private final int icon;
    private final String id;
    private final ResourceString lastConnected;
    private final ResourceString name;

    /**
     * Two items are equal only if id, icon, name and lastConnected all match; the id is compared
     * first.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleSelectionListItem)) {
            return false;
        }
        VehicleSelectionListItem vehicleSelectionListItem = (VehicleSelectionListItem) obj;
        if (!Intrinsics.areEqual(this.id, vehicleSelectionListItem.id)) {
            return false;
        }
        if (this.icon != vehicleSelectionListItem.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, vehicleSelectionListItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastConnected, vehicleSelectionListItem.lastConnected)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields in the order id, icon, name, lastConnected with multiplier 31. These
        // are the same fields equals compares, so equal items hash equally.
        return (((((this.id.hashCode() * 31) + this.icon) * 31) + this.name.hashCode()) * 31) + this.lastConnected.hashCode();
    }

    public String toString() {
        return "VehicleSelectionListItem(id=" + this.id + ", icon=" + this.icon + ", name=" + this.name + ", lastConnected=" + this.lastConnected + ')';
    }

    public VehicleSelectionListItem(String str, int i, ResourceString resourceString, ResourceString resourceString2) {
        // id, name and lastConnected must be non-null; the icon is a plain int and is not checked.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(resourceString, "name");
        Intrinsics.checkNotNullParameter(resourceString2, "lastConnected");
        this.id = str;
        this.icon = i;
        this.name = resourceString;
        this.lastConnected = resourceString2;
    }

    /** The name the vehicles screen reads the id by. */
    public final String getVehicleId() {
        return getId();
    }

    public final String getId() {
        return this.id;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final ResourceString getName() {
        return this.name;
    }

    public final ResourceString getLastConnected() {
        return this.lastConnected;
    }
}
