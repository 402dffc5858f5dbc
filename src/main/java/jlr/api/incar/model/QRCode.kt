package jlr.api.incar.model

import android.os.Parcel
import android.os.Parcelable

/**
 * QRCode from InCar Unit
 *
 * Scanning one will get the service password and service certificate fingerprint
 */
data class QRCode(
    /**
     * Service Password
     */
    val servicePassword: String,
    /**
     * The Fingerprint of the Service Certificate
     */
    val serviceFingerprint: String,
    /**
     * The API version of the Service
     */
    var serviceApiVersion: ApiVersion = ApiVersion.Unknown,
    /**
     * The IP Address of the InCar Unit
     */
    var networkIp: String,
    /**
     * SSID of the hotspot required to establish a connection
     */
    var networkSsid: String? = null,
    /**
     * The password of the hotspot required to establish a connection
     */
    var networkPassword: String? = null,
) : Parcelable {

    /**
     * True only when both the IP and the fingerprint are non-empty. The service password is not
     * checked.
     */
    val hasConnectionData: Boolean
        get() {
            return networkIp.isNotEmpty() && serviceFingerprint.isNotEmpty()
        }

    /**
     * Needs both SSID and password. One without the other counts as having no credentials.
     */
    val hasNetworkCredentials: Boolean
        get() {
            return networkSsid != null && networkPassword != null
        }

    // Equality only considers the service password and fingerprint
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QRCode
        if (servicePassword != other.servicePassword) return false
        if (serviceFingerprint != other.serviceFingerprint) return false
        return true
    }

    override fun hashCode(): Int {
        var result = servicePassword.hashCode()
        result = 31 * result + serviceFingerprint.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. The API version is written as
     * its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(servicePassword)
        out.writeString(serviceFingerprint)
        out.writeString(serviceApiVersion.name)
        out.writeString(networkIp)
        out.writeString(networkSsid)
        out.writeString(networkPassword)
    }

    companion object CREATOR : Parcelable.Creator<QRCode> {
        /**
         * Reads in the same order as writeToParcel. The first four strings are asserted non-null,
         * and valueOf throws on a name that ApiVersion lacks.
         */
        override fun createFromParcel(parcel: Parcel): QRCode {
            return QRCode(
                servicePassword = parcel.readString()!!,
                serviceFingerprint = parcel.readString()!!,
                serviceApiVersion = ApiVersion.valueOf(parcel.readString()!!),
                networkIp = parcel.readString()!!,
                networkSsid = parcel.readString(),
                networkPassword = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<QRCode?> {
            return arrayOfNulls(size)
        }
    }
}
