/*
 * Collapses back-to-back repeated blocks of stack frames, such as those from deep recursion,
 * keeping at most maxRepeats copies of each run.
 */
package trace.trim;

import java.util.HashMap;
import java.util.Map;

public class RepeatRemover implements StackTraceTrimmer {
    private final int maxRepeats;

    public RepeatRemover(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * True when the block from first up to second is followed at once by an identical block of the
     * same length that fits in the array.
     */
    private static boolean isRepeat(StackTraceElement[] frames, int first, int second) {
        int length = second - first;
        if (second + length > frames.length) {
            return false;
        }
        else {
            for (int i = 0; i < length; ++i) {
                if (!frames[first + i].equals(frames[second + i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static StackTraceElement[] removeRepeats(StackTraceElement[] source, int maxRepeats) {
        // Records the last index at which each frame was seen, so a frame seen before can be
        // tested as the start of a repeating block.
        Map<StackTraceElement, Integer> frames = new HashMap<StackTraceElement, Integer>();
        StackTraceElement[] result = new StackTraceElement[source.length];
        int pointer = 0;
        int repeats = 1;
        int last;
        for (int it = 0; it < source.length; it = last + 1) {
            StackTraceElement frame = source[it];
            Integer previuosIndex = frames.get(frame);
            // Example with maxRepeats 2 and frames A B A B A B C: at index 2 the earlier A at
            // index 0 starts an equal block, so A B is copied once more; at index 4 the limit is
            // reached and the block is skipped, giving A B A B C.
            if (previuosIndex != null && isRepeat(source, previuosIndex, it)) {
                int distance = it - previuosIndex;
                if (repeats < maxRepeats) {
                    // Blocks past the limit are still stepped over, just not copied.
                    System.arraycopy(source, it, result, pointer, distance);
                    pointer += distance;
                    ++repeats;
                }
                // continue after the repeated block
                last = it + distance - 1;
            }
            else {
                // Any frame that does not start a repeat resets the count for the next run.
                repeats = 1;
                result[pointer++] = source[it];
                last = it;
            }
            // Only the frame at each step's start is recorded, so a lookup finds where the latest
            // block began.
            frames.put(frame, it);
        }
        StackTraceElement[] trimmedResult = new StackTraceElement[pointer];
        System.arraycopy(result, 0, trimmedResult, 0, pointer);
        return trimmedResult;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] frames) {
        StackTraceElement[] result = removeRepeats(frames, maxRepeats);
        // The original array is returned when nothing was removed.
        if (result.length < frames.length) {
            return result;
        }
        else {
            return frames;
        }
    }
}
