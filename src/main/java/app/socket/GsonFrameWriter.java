/*
 * Encodes a frame as JSON text with Gson, then as UTF-8 bytes, the reverse of GsonFrameReader.
 */
package app.socket;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.text.Charsets;

public final class GsonFrameWriter implements FrameWriter {
    @Override
    public byte[] encode(SocketFrame socketFrame) {
        Intrinsics.checkNotNullParameter(socketFrame, "frame");
        // A default Gson leaves null fields out, so a frame with no data is written without a data
        // key.
        String s = new Gson().toJson(socketFrame);
        Intrinsics.checkNotNullExpressionValue(s, "Gson().toJson(frame)");
        byte[] bytes = s.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
