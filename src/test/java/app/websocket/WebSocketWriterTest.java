/*
 * Tests the unmasked bytes that WebSocketWriter puts into an okio Buffer: a text frame, a close
 * frame, and a frame compressed once the message reaches the deflate threshold (0xC1, the text
 * opcode with the final and compression bits). It also checks the errors for a write after close
 * and for an invalid close code.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.Random;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

public class WebSocketWriterTest {
    private final Buffer sink = new Buffer();

    private WebSocketWriter writer(long minimumDeflateSize) {
        return new WebSocketWriter(false, sink, new Random(0), true, false, minimumDeflateSize);
    }

    @Test
    public void writesTextFrameThenCloseFrame() throws IOException {
        WebSocketWriter writer = writer(1024);
        writer.writeMessageFrame(1, ByteString.encodeUtf8("hi"));
        // 0x81 is the final bit plus the text opcode, 02 is the length with no mask bit, then come
        // the bytes of hi; 0x88 opens the close frame, whose payload is 1000 as 03e8 followed by
        // the reason.
        assertEquals("81026869", sink.readByteString().hex());
        writer.writeClose(1000, ByteString.encodeUtf8("ok"));
        assertEquals("880403e86f6b", sink.readByteString().hex());
        assertThrows(IOException.class, () -> writer.writeMessageFrame(1, ByteString.encodeUtf8("late")));
    }

    @Test
    public void largeMessagesAreDeflatedAndBadCloseCodesRejected() throws IOException {
        WebSocketWriter writer = writer(4);
        writer.writeMessageFrame(1, ByteString.encodeUtf8("aaaaaaaaaaaaaaaaaaaa"));
        assertEquals(0xC1, sink.readByte() & 0xFF);
        assertThrows(IllegalArgumentException.class, () -> writer(4).writeClose(1, null));
    }
}
