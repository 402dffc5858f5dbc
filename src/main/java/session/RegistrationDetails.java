/*
 * Carries the details needed to register with a vehicle as an immutable Parcelable value: a
 * fingerprint, a password, an optional IP address and an optional API version. The parcel layout
 * is three strings in constructor order, followed by a presence flag and, when the flag is 1, the
 * version's enum name. The creator reads exactly this layout back, so any change to one side must
 * be mirrored in the other. equals and hashCode treat the two optional fields as equal when both
 * are null.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import jlr.api.incar.model.ApiVersion;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationDetails implements Parcelable {
    
    private final String fingerprint;
    
    /**
     * May be null; both the parcel round trip and hashCode allow for that.
     */
    private final String ip;
    private final String password;
    
    /**
     * Compared by identity in equals, which holds for enum constants.
     */
    private final ApiVersion version;

    private static final class RegistrationDetailsCreator implements Parcelable.Creator<RegistrationDetails> {
        @Override
        public final RegistrationDetails createFromParcel(Parcel parcel) {
            ApiVersion valueOf;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // A 0 flag means no version was written, so nothing more is read. Otherwise the next
            // string must be a constant name of ApiVersion, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            if (parcel.readInt() == 0) {
                valueOf = null;
            } else {
                valueOf = ApiVersion.valueOf(parcel.readString());
            }
            return new RegistrationDetails(readString, readString2, readString3, valueOf);
        }

        @Override
        public final RegistrationDetails[] newArray(int size) {
            return new RegistrationDetails[size];
        }
    }

    public static final Parcelable.Creator<RegistrationDetails> CREATOR = new RegistrationDetailsCreator();

    public RegistrationDetails(String fingerprint, String password, String ip, ApiVersion version) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(password, "password");
        this.fingerprint = fingerprint;
        this.password = password;
        this.ip = ip;
        this.version = version;
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getPassword() {
        return this.password;
    }
    public final ApiVersion getVersion() {
        return this.version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationDetails)) {
            return false;
        }
        RegistrationDetails registrationDetails = (RegistrationDetails) other;
        return Intrinsics.areEqual(this.fingerprint, registrationDetails.fingerprint) && Intrinsics.areEqual(this.password, registrationDetails.password) && Intrinsics.areEqual(this.ip, registrationDetails.ip) && this.version == registrationDetails.version;
    }

    public int hashCode() {
        int hashCode = this.fingerprint.hashCode();
        int hashCode2 = this.password.hashCode();
        String str = this.ip;
        int hashCode3 = str == null ? 0 : str.hashCode();
        ApiVersion apiVersion = this.version;
        // Null optional fields add 0, so with ip and version both null the result is ((fingerprint
        // * 31 + password) * 31) * 31.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (apiVersion != null ? apiVersion.hashCode() : 0);
    }

    public String toString() {
        return "RegistrationDetails(fingerprint=" + this.fingerprint + ", password=" + this.password + ", ip=" + this.ip + ", version=" + this.version + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ApiVersion apiVersion;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.fingerprint);
        out.writeString(this.password);
        out.writeString(this.ip);

        // A leading 0/1 flag marks whether the optional version follows
        apiVersion = this.version;
        if (apiVersion == null) {
            out.writeInt(0);
            return;
        }
        
        out.writeInt(1);
        // The enum's name is written so the creator can rebuild it with valueOf.
        out.writeString(apiVersion.name());
    }
}
