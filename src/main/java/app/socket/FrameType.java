/*
 * Codes for a frame's role, sent in cmd_type through getValue; frames built by createRequest
 * always carry Request, code 0.
 */
package app.socket;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FrameType {
    Request(0),
    Response(1),
    Notification(2);

    private final int value;

    static {
        new Marker(null);
    }

    FrameType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
