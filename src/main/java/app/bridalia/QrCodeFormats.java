/*
 * Holds one shared single-element list that limits scanning to QR codes; getFormats returns that
 * same list on every call.
 */
package app.bridalia;

import com.google.zxing.BarcodeFormat;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class QrCodeFormats {
    private static final List<BarcodeFormat> formats = CollectionsKt.listOf(BarcodeFormat.QR_CODE);

    public static final List getFormats() {
        return formats;
    }
}
