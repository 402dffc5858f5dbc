package app.socket;

import ra.Intrinsics;

import w5.Gson;

import za.Charsets;

public final class GsonFrameWriter implements FrameWriter {
    @Override
    public byte[] encode(SocketFrame socketFrame) {
        Intrinsics.e(socketFrame, "frame");
        // A default Gson does not serialize nulls, so null fields are left out of the JSON
        // entirely.
        String s = new Gson().toJson(socketFrame);
        Intrinsics.d(s, "Gson().toJson(frame)");
        byte[] bytes = s.getBytes(Charsets.a);
        Intrinsics.d(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
