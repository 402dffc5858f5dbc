package app.socket;

import ra.Intrinsics;

import w5.Gson;

import za.Charsets;

public final class GsonFrameReader implements FrameReader {
    @Override
    public SocketFrame decode(byte[] bytes) {
        Intrinsics.e(bytes, "bytes");
        // Uses the same charset that GsonFrameWriter encodes with, so text in a frame reads back
        // unchanged. A key absent from the JSON leaves its field null.
        Object parsed = new Gson().fromJson(new String(bytes, Charsets.a), SocketFrame.class);
        Intrinsics.d(parsed, "Gson().fromJson(String(b\u2026 SocketFrame::class.java)");
        return (SocketFrame) parsed;
    }
}
