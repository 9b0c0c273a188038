/*
 * Tests a Base64 Decoder that skips line breaks inside its input and throws when the length cannot
 * form whole bytes.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64DecoderTest {
    private final Decoder decoder = new Base64Decoder();

    @Test
    public void decodesSvgTextAcrossLineBreaks() {
        String svg = "<svg/>";
        assertEquals(svg, new String(decoder.decode("PHN2\nZy8+"), StandardCharsets.UTF_8));
    }

    @Test
    public void malformedInputThrows() {
        // Nine characters leave one trailing character, six bits, which is too few for a byte.
        assertThrows(IllegalArgumentException.class, () -> decoder.decode("PHN2Zy8+A"));
    }
}
