/*
 * Tests a matcher built from a byte pattern and its length: it accepts only a packet with the same
 * bytes and the same length, and it refuses patterns shorter than four.
 */
package app.pattern;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PacketMatcherTest {
    @Test
    public void matchesOnlyTheExactPacket() {
        int[] packet = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        PacketMatcher matcher = PacketMatcher.fromBytes("s", 0, packet, 9);
        // A clone is used, so the match compares contents rather than the array instance.
        assertTrue(matcher.matches(packet.clone(), 9));
        int[] other = packet.clone();
        other[8] = 0;
        assertFalse(matcher.matches(other, 9));
        // The same bytes with a shorter length do not match.
        assertFalse(matcher.matches(packet, 8));
        PacketMatcher six = PacketMatcher.fromBytes("s", 0, packet, 6);
        assertTrue(six.matches(new int[] {1, 2, 3, 4, 5, 6}, 6));
        assertFalse(six.matches(new int[] {1, 2, 3, 4, 0, 6}, 6));
    }

    @Test
    public void patternShorterThanFourIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> PacketMatcher.fromBytes("s", 0, new int[] {1, 2, 3}, 3));
    }
}
