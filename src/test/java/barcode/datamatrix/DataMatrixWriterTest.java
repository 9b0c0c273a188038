/*
 * Tests that DataMatrixWriter picks the smallest symbol for the contents, scales it by a whole
 * factor into the requested size and centres it. When the request is smaller than the symbol, it
 * returns the bare symbol. It rejects empty contents, other formats and negative sizes.
 */
package barcode.datamatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class DataMatrixWriterTest {
    private final DataMatrixWriter writer = new DataMatrixWriter();

    @Test
    public void encodesSmallestSymbolScaledIntoRequestedSize() {
        // "123" fits the 10x10 symbol: 8x8 data region plus its border.
        BitMatrix matrix = writer.encode("123", BarcodeFormat.DATA_MATRIX, 100, 50);
        // The scale is min(100 / 10, 50 / 10) = 5, so the 50x50 symbol covers x 25 to 74, with
        // (100 - 50) / 2 = 25 columns of padding on each side and none vertically.
        assertEquals(100, matrix.getWidth());
        assertEquals(50, matrix.getHeight());
        // 5x scale, left padding 25: the solid left edge starts at x 25, the bottom row is solid.
        assertTrue(matrix.get(25, 0));
        assertTrue(!matrix.get(24, 0));
        assertTrue(matrix.get(74, 49));
    }

    @Test
    public void tooSmallRequestGivesSymbolSizeAndBadInputThrows() {
        BitMatrix matrix = writer.encode("123", BarcodeFormat.DATA_MATRIX, 0, 0);
        assertEquals(10, matrix.getWidth());
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.DATA_MATRIX, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("1", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("1", BarcodeFormat.DATA_MATRIX, -1, 10));
    }
}
