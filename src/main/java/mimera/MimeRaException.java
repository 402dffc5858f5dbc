/*
 * Four checked failure kinds: unsupported, disabled, failed and timeout. Each kind is one shared
 * INSTANCE with no message, so callers can match by type or by identity. Its stack trace is the
 * one captured when that instance was created, not where it is thrown.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MimeRaException extends Exception {
    private MimeRaException() {
    }

    public MimeRaException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class UnsupportedError extends MimeRaException {
        public static final UnsupportedError INSTANCE = new UnsupportedError();

        private UnsupportedError() {
            super(null);
        }
    }

    public static final class DisabledError extends MimeRaException {
        public static final DisabledError INSTANCE = new DisabledError();

        private DisabledError() {
            super(null);
        }
    }

    public static final class FailedError extends MimeRaException {
        public static final FailedError INSTANCE = new FailedError();

        private FailedError() {
            super(null);
        }
    }

    public static final class TimeoutError extends MimeRaException {
        public static final TimeoutError INSTANCE = new TimeoutError();

        private TimeoutError() {
            super(null);
        }
    }
}
