/*
 * Applies the given trimmers in order until the trace fits within maxFrames, then cuts any
 * remaining excess by keeping the head and tail.
 */
package trace.trim;

public class CompositeTrimmer implements StackTraceTrimmer {
    private final int maxFrames;
    private final StackTraceTrimmer[] trimmers;
    private final HeadTailTrimmer fallbackTrimmer;

    public CompositeTrimmer(int maxFrames, StackTraceTrimmer... trimmers) {
        this.maxFrames = maxFrames;
        this.trimmers = trimmers;
        this.fallbackTrimmer = new HeadTailTrimmer(maxFrames);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] frames) {
        if (frames.length <= maxFrames) {
            return frames;
        }

        StackTraceElement[] trimmed = frames;
        // Stops early once a trimmer has brought the trace within the limit, so later trimmers are
        // not run.
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmed.length <= maxFrames) {
                break;
            }
            trimmed = trimmer.trim(trimmed);
        }

        // Caps the result at maxFrames, whatever the earlier trimmers produced.
        if (trimmed.length > maxFrames) {
            trimmed = fallbackTrimmer.trim(trimmed);
        }
        return trimmed;
    }
}
