/*
 * Holds a network name and password as an immutable value that can be passed between Android
 * components in a Parcel. writeToParcel writes the name and then the password, and the CREATOR
 * reads them back in that same order into the constructor, so the two must change together. equals
 * and hashCode both use the two fields, and copy builds a new instance from fresh values.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Hotspot implements Parcelable {
    
    private final String password;
    private final String ssid;

    private static final class HotspotCreator implements Parcelable.Creator<Hotspot> {
        @Override
        public final Hotspot createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matches the write order, so the first string read is the name. A null
            // read from the parcel is rejected by the constructor's checks.
            return new Hotspot(parcel.readString(), parcel.readString());
        }

        @Override
        public final Hotspot[] newArray(int size) {
            return new Hotspot[size];
        }
    }

    public static final Parcelable.Creator<Hotspot> CREATOR = new HotspotCreator();

    public Hotspot(String ssid, String password) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(password, "password");
        this.ssid = ssid;
        this.password = password;
    }

    public final Hotspot copy(String ssid, String password) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(password, "password");
        return new Hotspot(ssid, password);
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Hotspot)) {
            return false;
        }
        Hotspot hotspot = (Hotspot) other;
        return Intrinsics.areEqual(this.ssid, hotspot.ssid) && Intrinsics.areEqual(this.password, hotspot.password);
    }

    public int hashCode() {
        // Combines both fields the same way equals compares them, so equal hotspots hash alike.
        return (this.ssid.hashCode() * 31) + this.password.hashCode();
    }

    public String toString() {
        return "Hotspot(ssid=" + this.ssid + ", password=" + this.password + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.ssid);
        out.writeString(this.password);
    }
}
