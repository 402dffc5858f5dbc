/*
 * Contract for decoding received bytes into a SocketFrame.
 */
package app.socket;

public interface FrameReader {
    SocketFrame decode(byte[] bytes);
}
