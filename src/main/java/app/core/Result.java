package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    private Result() {
    }

    public /* synthetic */ Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Successful result holding a value.
     */
    public static final class Success<T> extends Result<T> {

        private final T value;

        public Success() {
            this(null, 1, null);
        }

        public Success(T value) {
            super(null);
            this.value = value;
        }

        public /* synthetic */ Success(Object value, int mask, DefaultConstructorMarker marker) {
            this((T) ((mask & 1) != 0 ? null : value));
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Result.Success)) {
                return false;
            } else {
                Result.Success other = (Result.Success) obj;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + this.value + ")";
        }
    }

    /**
     * Failed result holding the error, if any.
     */
    public static final class Failure<T> extends Result<T> {
        private final Exception error;

        public Failure() {
            this(null, 1, null);
        }

        public Failure(Exception error) {
            super(null);
            this.error = error;
        }

        public /* synthetic */ Failure(Exception error, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : error);
        }

        public final Exception getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Result.Failure)) {
                return false;
            } else {
                Result.Failure other = (Result.Failure) obj;
                if (!Intrinsics.areEqual(this.error, other.error)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.error == null ? 0 : this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }
}
