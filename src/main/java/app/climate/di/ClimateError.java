package app.climate.di;

import ra.g_2;

/**
 * A closed set of climate failures. Each case is a stateless singleton, so callers compare with
 * instanceof or by identity.
 */
public abstract class ClimateError extends Exception {
    private ClimateError() {
    }

    public ClimateError(g_2 marker) {
        this();
    }

    public static final class Unsupported extends ClimateError {
        /**
         * This shared instance keeps the stack trace captured when its class was first
         * initialised, not the one from the throw site.
         */
        public static final Unsupported INSTANCE = new Unsupported();

        private Unsupported() {
            super(null);
        }
    }

    public static final class Failed extends ClimateError {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super(null);
        }
    }

    public static final class NotAvailable extends ClimateError {
        public static final NotAvailable INSTANCE = new NotAvailable();

        private NotAvailable() {
            super(null);
        }
    }

    public static final class Disconnected extends ClimateError {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected() {
            super(null);
        }
    }
}
