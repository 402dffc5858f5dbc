package app.bridalia;

import e6.a_2;

import ga.l_2;

import java.util.List;

/**
 * Holds only QR_CODE, and getFormats returns this same list instance on every call.
 */
public final class QrCodeFormats {
    private static final List<a_2> formats = l_2.b(a_2.QR_CODE);

    public static final List getFormats() {
        return formats;
    }
}
