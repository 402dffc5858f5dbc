/*
 * Value object that describes one licence by name, URL and the list of library names it covers.
 * Equality, hash code and text form are derived from all three fields, like a Kotlin data class.
 */
package app.licence;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OssLicence {
    private final String licenceName;
    private final String licenceUrl;
    private final List<String> libraries;

    public OssLicence(String licenceName, String licenceUrl, List<String> libraries) {
        this.licenceName = licenceName;
        this.licenceUrl = licenceUrl;
        this.libraries = libraries;
    }

    public final List<String> getLibraries() {
        return this.libraries;
    }

    public final String getName() {
        return this.licenceName;
    }

    public final String getUrl() {
        return this.licenceUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OssLicence)) return false;
        OssLicence ossLicence = (OssLicence) obj;
        if (!Intrinsics.areEqual(licenceName, ossLicence.licenceName)) return false;
        if (!Intrinsics.areEqual(licenceUrl, ossLicence.licenceUrl))
            return false;
        if (!Intrinsics.areEqual(libraries, ossLicence.libraries)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, as ((name*31)+url)*31+libraries. A
        // null field makes this throw NullPointerException, since the constructor does not check
        // for null.
        int hashCode = licenceName.hashCode();
        return (((hashCode * 31) + licenceUrl.hashCode()) * 31) + this.libraries.hashCode();
    }

    @Override
    public String toString() {
        return "OssLicence(licenceName=" + licenceName + ", licenceUrl=" + licenceUrl + ", libraries=" + libraries + ")";
    }
}
