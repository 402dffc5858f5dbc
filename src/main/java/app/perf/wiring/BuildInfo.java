/*
 * Holds constants: a log tag, a version string and a default-enabled flag set to false.
 */
package app.perf.wiring;

public final class BuildInfo {
    public static final String TAG = "FIREPERF";

    public static final String VERSION = "20.0.2";

    public static final Boolean defaultEnabled = Boolean.FALSE;
}
