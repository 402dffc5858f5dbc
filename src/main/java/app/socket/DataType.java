/*
 * Codes for the kind of payload a frame carries, sent in data_type through getValue; createRequest
 * picks one from the payload's JSON shape.
 */
package app.socket;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DataType {
    None(0),
    Integer(1),
    String(2),
    Json(3);

    private final int value;

    static {
        new Marker(null);
    }

    DataType(int i) {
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
