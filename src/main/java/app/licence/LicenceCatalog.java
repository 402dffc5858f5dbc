/*
 * Holds a fixed catalogue of open-source licences: a single Apache 2.0 entry whose library list is
 * the names in libraryNames. The entry is built in the constructor and exposed through
 * getLicences.
 */
package app.licence;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class LicenceCatalog {
    /**
     * Field initialisers run before the constructor body, so this list is already set when the
     * constructor reads it to build the licence.
     */
    private final List<String> libraryNames = CollectionsKt.listOf(
            "AndroidX App Compat",
            "AndroidX Core",
            "Android Constraint Layout",
            "AndroidX Lifecycle",
            "AndroidX Navigation",
            "AndroidX Preference",
            "AndroidX Legacy",
            "AndroidX Arch",
            "Material Design",
            "Kotlin Standard Library",
            "Kotlin Coroutines",
            "Firebase SDK",
            "Koin",
            "Timber",
            "ZXing",
            "GSon",
            "Lottie"
    );

    private final List<OssLicence> licences;

    public LicenceCatalog() {
        ArrayList<OssLicence> arrayList = new ArrayList<>();
        arrayList.add(new OssLicence(
                "Apache 2.0",
                "https://www.apache.org/licenses/LICENSE-2.0.txt",
                libraryNames
        ));
        Unit unit = Unit.INSTANCE;
        licences = arrayList;
    }

    public final List<OssLicence> getLicences() {
        return this.licences;
    }
}
