/*
 * Decodes a frame by reading the bytes as UTF-8 JSON text and mapping its keys onto SocketFrame
 * through the SerializedName names.
 */
package app.socket;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.text.Charsets;

public final class GsonFrameReader implements FrameReader {
    @Override
    public SocketFrame decode(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Object parsed = new Gson().fromJson(new String(bytes, Charsets.UTF_8), SocketFrame.class);
        // Gson returns null for empty input; this check then throws instead of letting null
        // escape.
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(String(b\u2026 SocketFrame::class.java)");
        return (SocketFrame) parsed;
    }
}
