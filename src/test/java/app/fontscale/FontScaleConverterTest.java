/*
 * Tests a table that maps sp to dp linearly between its keys, carries the end slopes past both
 * ends, mirrors negative sizes and converts back, and rejects empty or unequal arrays.
 */
package app.fontscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FontScaleConverterTest {
    private final FontScaleMapper table =
            new FontScaleConverter(new float[] {8f, 10f, 12f}, new float[] {12f, 15f, 18f});

    @Test
    public void looksUpInterpolatesAndExtrapolatesKeepingTheSign() {
        assertEquals(15f, table.toDp(10f), 0f);
        // 9 lies halfway between keys 8 and 10, so it gives 13.5; beyond the ends the slope 1.5
        // continues: 12 - 4 * 1.5 = 6 and 18 + 12 * 1.5 = 36.
        assertEquals(13.5f, table.toDp(9f), 1e-4f);
        assertEquals(6f, table.toDp(4f), 1e-4f);
        assertEquals(36f, table.toDp(24f), 1e-4f);
        assertEquals(-15f, table.toDp(-10f), 0f);
        assertEquals(10f, table.toSp(15f), 0f);
    }

    @Test
    public void mismatchedOrEmptyTablesAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new FontScaleConverter(new float[] {1f}, new float[0]));
        assertThrows(IllegalArgumentException.class, () -> new FontScaleConverter(new float[0], new float[0]));
    }
}
