/*
 * Abstract integer source whose companion DefaultRandom forwards every nextInt call to one
 * platform default. That default is created once, when the class initialises.
 */
package app.random;

import java.io.Serializable;

import app.random.platform.PlatformRandom;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A source of random values.
 */
public abstract class RandomSource {
    public abstract int nextInt();

    public static final DefaultRandom companion = new DefaultRandom(null);

    /**
     * Built once from PlatformRandom while the class initialises, and returned unchanged by every
     * getDefault call.
     */
    private static final RandomSource defaultRandom = PlatformRandom.INSTANCE.createDefault();

    /**
     * The platform's default {@code RandomSource}.
     */
    public static final RandomSource getDefault() {
        return defaultRandom;
    }

    /**
     * Delegates to the platform's default {@code RandomSource}.
     */
    public static final class DefaultRandom extends RandomSource implements Serializable {
        private DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            // Holds no state of its own, so each call reaches the shared platform default.
            return RandomSource.getDefault().nextInt();
        }
    }


}
