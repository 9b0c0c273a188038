/*
 * Cuts a trace down to maxFrames by keeping its first and last frames and dropping the middle.
 */
package trace.trim;

public class HeadTailTrimmer implements StackTraceTrimmer {
    private final int maxFrames;

    public HeadTailTrimmer(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] frames) {
        if (frames.length <= maxFrames) {
            return frames;
        }

        // An odd limit favours the head: with maxFrames 5, the first 3 and the last 2 frames are
        // kept.
        final int tailSize = maxFrames / 2;
        final int headSize = maxFrames - tailSize;
        final StackTraceElement[] trimmedFrames = new StackTraceElement[maxFrames];
        System.arraycopy(frames, 0, trimmedFrames, 0, headSize);
        System.arraycopy(frames, frames.length - tailSize, trimmedFrames, headSize, tailSize);
        return trimmedFrames;
    }
}
