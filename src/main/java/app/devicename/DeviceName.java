/*
 * Immutable value that wraps a device name string for the TextInput contract. It reports the text
 * and a limit of 32 through getMaxBytes, and hands the validity and emptiness checks to the
 * TextInputs helpers, passing this instance. Equality and hashing depend on the text alone.
 */
package app.devicename;

import app.core.TextInput;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceName implements TextInput {
    /**
     * getMaxBytes returns this as the limit; the TextInputs helper decides how the limit is
     * applied.
     */
    private final int maxLength = 32;
    /**
     * Not checked for null; equals and hashCode both accept a null text.
     */
    private final String name;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // app.core.TextInput
    public String getText() {
        return this.name;
    }

    @Override // app.core.TextInput
    public int getMaxBytes() {
        return this.maxLength;
    }

    public boolean isValid() {
        return TextInput.TextInputs.isWithinByteLimit(this);
    }

    public DeviceName(String str) {
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceName)) {
            return false;
        }
        DeviceName deviceName = (DeviceName) obj;
        // Intrinsics.areEqual treats two null texts as equal, so two DeviceName(null) instances
        // compare equal.
        if (!Intrinsics.areEqual(getText(), deviceName.getText())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null text hashes to 0, which keeps hashCode consistent with the null-tolerant equals.
        return getText() == null ? 0 : getText().hashCode();
    }

    @Override // app.core.TextInput
    public boolean isEmpty() {
        return TextInput.TextInputs.isBlank(this);
    }

    public String toString() {
        return "DeviceName(name=" + getText() + ')';
    }
}
