package app.core;

import ra.l_2;

public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
        l_2.e(message, "message");
    }
}
