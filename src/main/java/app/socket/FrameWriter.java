/*
 * Contract for encoding a SocketFrame into bytes to send.
 */
package app.socket;

public interface FrameWriter {
    byte[] encode(SocketFrame socketFrame);
}
