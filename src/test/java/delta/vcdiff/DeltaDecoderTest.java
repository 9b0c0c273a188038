/*
 * Tests the delta decoder with a hand-built delta over the fixed "hello world" source. A valid
 * window rebuilds the target. A window that reaches outside the source, or a target larger than
 * maxTargetSize, makes decode throw IOException.
 */
package delta.vcdiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeltaDecoderTest {
    private static final byte[] SOURCE = "hello world".getBytes(StandardCharsets.US_ASCII);

    /** RFC 3284 delta, one window over source bytes [position, position + size): COPY 11, ADD "!". */
    private static byte[] delta(int sourceSize, int position) {
        // Only sourceSize and position vary between calls. Each is cast to a single byte, so this
        // helper can only express small values.
        return new byte[] {(byte) 0xD6, (byte) 0xC3, (byte) 0xC4, 0, 0,
                1, (byte) sourceSize, (byte) position, 9, 12, 0, 1, 2, 1, '!', 27, 2, 0};
    }

    private static String decode(DecoderConfig config, byte[] delta) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        config.build().decode(SOURCE, delta, out);
        // The source and the added byte are ASCII, so US_ASCII decodes the rebuilt target exactly.
        return new String(out.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Test
    public void rebuildsTargetFromSourceAndDelta() throws IOException {
        assertEquals("hello world!", decode(DecoderConfig.create(), delta(11, 0)));
    }

    @Test
    public void rejectsWindowPastSourceAndTargetOverLimit() {
        // Position 1 with size 11 needs source bytes 1 through 11, but "hello world" has only 11
        // bytes (0 to 10), so the window runs one byte past the end.
        assertThrows(IOException.class, () -> decode(DecoderConfig.create(), delta(11, 1)));
        DecoderConfig limited = DecoderConfig.create();
        // maxTargetSize is set before build() is called inside decode. The 12-byte target "hello
        // world!" is over the limit of 5.
        limited.maxTargetSize = 5;
        assertThrows(IOException.class, () -> decode(limited, delta(11, 0)));
    }
}
