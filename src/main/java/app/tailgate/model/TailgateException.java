/*
 * Closed set of tailgate failure reasons. Each is a message-less exception kept as one shared
 * instance, which callers can match by type or identity.
 */
package app.tailgate.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TailgateException extends Exception {
    private TailgateException() {
    }

    public TailgateException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Unsupported extends TailgateException {
        /**
         * Because this object is built only once, its stack trace records where the class was
         * initialised, not where the exception is later thrown.
         */
        public static final Unsupported INSTANCE = new Unsupported();

        private Unsupported() {
            super(null);
        }
    }

    public static final class NotAvailable extends TailgateException {
        public static final NotAvailable INSTANCE = new NotAvailable();

        private NotAvailable() {
            super(null);
        }
    }
}
