/*
 * Checked exception carrying a required message; a null message fails the not-null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
