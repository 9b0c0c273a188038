/*
 * Checks stack-trace trimming on made-up traces whose frames differ only by a one-letter method
 * name, so each trace and its expected result can be written as a string. The tests cover each
 * trimmer on its own, CompositeTrimmer, and ThrowableInfo, which applies a trimmer at every level
 * of a cause chain.
 */
package trace.trim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TrimmerTest {
    private static StackTraceElement f(String method) {
        return new StackTraceElement("C", method, "C.java", 1);
    }

    private static StackTraceElement[] frames(String methods) {
        StackTraceElement[] out = new StackTraceElement[methods.length()];
        for (int i = 0; i < out.length; i++) out[i] = f(methods.substring(i, i + 1));
        return out;
    }

    @Test
    public void throwableInfoTrimsEachLevelOfTheCauseChain() {
        Exception cause = new IllegalStateException("inner");
        cause.setStackTrace(frames("abcdefg"));
        Exception top = new RuntimeException("outer", cause);
        top.setStackTrace(frames("xy"));

        ThrowableInfo info = ThrowableInfo.from(top, new HeadTailTrimmer(3));

        assertEquals("outer", info.message);
        // The two-frame top trace is under the limit of 3 and stays whole, while the cause's seven
        // frames shrink to a, b and g: two from the head and one from the tail.
        assertArrayEquals(frames("xy"), info.frames);
        assertEquals(IllegalStateException.class.getName(), info.cause.className);
        assertArrayEquals(frames("abg"), info.cause.frames);
        assertNull(info.cause.cause);
        assertNull(ThrowableInfo.from(null, new HeadTailTrimmer(3)));
    }

    @Test
    public void headTailKeepsMoreHeadAndReturnsShortTracesAsIs() {
        assertArrayEquals(frames("abcfg"), new HeadTailTrimmer(5).trim(frames("abcdefg")));
        StackTraceElement[] shortTrace = frames("ab");
        assertSame(shortTrace, new HeadTailTrimmer(5).trim(shortTrace));
    }

    @Test
    public void repeatRemoverCollapsesRepeatedBlocks() {
        assertArrayEquals(frames("xababz"), new RepeatRemover(2).trim(frames("xabababz")));
        StackTraceElement[] noRepeats = frames("abc");
        assertSame(noRepeats, new RepeatRemover(2).trim(noRepeats));
    }

    @Test
    public void compositeFallsBackToHeadTailWhenTrimmersLeaveTooMany() {
        CompositeTrimmer composite = new CompositeTrimmer(4, new RepeatRemover(1));
        assertArrayEquals(frames("abab"), new CompositeTrimmer(4, new RepeatRemover(2)).trim(frames("abababab")));
        // RepeatRemover(1) finds nothing to collapse in eight distinct frames, so they exceed the
        // limit of 4 and the head-tail cut keeps a, b, y and z. Above, the repeats alone bring
        // eight frames down to four, which fits.
        assertArrayEquals(frames("abyz"), composite.trim(frames("abcdwxyz")));
    }
}
