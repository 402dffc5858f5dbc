package session;

import app.core.Result;

import events.EventStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each suspend operation delivers its outcome as a Result through the continuation.
 */
public interface SessionApi {
    Object authenticate(String str, Continuation<? super Result<RegistrationResult>> continuation);

    Object connect(Continuation<? super Result<Unit>> continuation);

    Object disconnect(Continuation<? super Result<Unit>> continuation);

    Object register(String str, String str2, Continuation<? super Result<Unit>> continuation);

    EventStream<Unit> observeEvents();

    EventStream<Unit> observeState();

    /**
     * Wire codes are -1 Malformed, 0 Success, 1 MaxSessionReached and 2 InvalidPassword. Codes
     * must stay unique, because fromCode returns the first constant that matches.
     */
    enum RegistrationResult {
        Malformed(-1),
        Success(0),
        MaxSessionReached(1),
        InvalidPassword(2);

        public static final Companion Companion = new Companion(null);
        private final int code;

        RegistrationResult(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            // Unknown codes map to Malformed
            public final RegistrationResult fromCode(int code) {
                RegistrationResult registrationResult;
                // Linear scan in declaration order. For example, fromCode(2) returns
                // InvalidPassword on the fourth step.
                RegistrationResult[] values2 = values();
                int length = values2.length;
                int i = 0;
                while (true) {
                    if (i < length) {
                        registrationResult = values2[i];
                        if (registrationResult.getCode() != code) {
                            i++;
                        } else {
                            return registrationResult;
                        }
                    } else {
                        registrationResult = null;
                        break;
                    }
                }

                // fromCode(-1) and fromCode(7) both return Malformed, so callers cannot tell a
                // real -1 from an unknown code.
                return registrationResult == null ? Malformed : registrationResult;
            }
        }
    }
}
