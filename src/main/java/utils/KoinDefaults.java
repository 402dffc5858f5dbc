package utils;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

/**
 * Koin's Android logger for the application's start-up block (the level defaults to INFO).
 */
public final class KoinDefaults {
    public static KoinApplication setupDefaults(KoinApplication koinApplication, Level level, int mask, Object unused) {
        return KoinExtKt.androidLogger(koinApplication, (mask & 1) != 0 ? Level.INFO : level);
    }
}
