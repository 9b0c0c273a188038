/*
 * Matches a packet, given as an int array and a length, against one fixed sequence of at least
 * four values. fromBytes builds a matcher: it checks the length, keeps the first four values as
 * separate header fields and copies the rest into tailBytes. matches then requires an equal length
 * and equal values at every position, testing the header first and the tail after. Lengths 5 to 8
 * are checked in unrolled code, and longer ones are looped in matchesTail. acceptsSingle and
 * acceptsPair always reject.
 */
package app.pattern;

import java.util.Arrays;

public final class PacketMatcher extends PacketMatcherBase {

    private final int header0;
    private final int header1;
    private final int header2;
    private final int header3;
    /**
     * Holds the values from index 4 up to length - 1. It is null when length is exactly 4, and
     * matches never reads it in that case.
     */
    private final int[] tailBytes;
    /**
     * Total number of values to match, header included. matches rejects any other length before
     * reading tailBytes.
     */
    private final int length;

    PacketMatcher(String source, int destination, int header0, int header1, int header2, int header3, int[] tailBytes, int length) {
        super(source, destination);
        this.header0 = header0;
        this.header1 = header1;
        this.header2 = header2;
        this.header3 = header3;
        this.tailBytes = tailBytes;
        this.length = length;
    }

    /**
     * Loops over positions 4 to length - 1 for lengths the switch in matches does not unroll. The
     * caller has already checked the length.
     */
    private final boolean matchesTail(int[] bytes) {
        int count = this.length - 4;
        for(int x = 0; x < count; x++) {
            if (bytes[4 + x] != this.tailBytes[x]) {
                return false;
            }
        }
        return true;
    }

    public static PacketMatcher fromBytes(String source, int destination, int[] bytes, int length) {
        // Fewer than four values cannot fill the four header fields, so they are rejected. bytes
        // must also hold at least four entries, or the reads below throw.
        if (length < 4) {
            throw new IllegalArgumentException();
        }
        int header0 = bytes[0];
        int header1 = bytes[1];
        int header2 = bytes[2];
        int header3 = bytes[3];

        int[] tailBytes = null;
        int tailLength = length - 4;
        if (tailLength > 0) {
            // Copying the tail keeps later changes to the caller's array out of the matcher. If
            // bytes is shorter than length, Arrays.copyOfRange pads the copy with zeros. Example:
            // bytes {1,2,3,4,9,8} with length 6 gives headers 1,2,3,4 and tail {9,8}.
            tailBytes = Arrays.copyOfRange(bytes, 4, length);
        }
        return new PacketMatcher(source, destination, header0, header1, header2, header3, tailBytes, length);
    }

    /**
     * Returns false for every destination, so this matcher accepts only through matches.
     */
    @Override
    public boolean acceptsSingle(int destination) {
        return false;
    }

    @Override
    public boolean acceptsPair(int source, int destination) {
        return false;
    }

    @Override
    public boolean matches(int[] bytes, int length) {
        // The length check comes first, so tailBytes (null for length 4) is read only when it
        // holds length - 4 values. Only the first length entries of bytes are compared, and any
        // entries beyond them are ignored.
        if (length != this.length) {
            return false;
        }
        if (bytes[0] != this.header0) {
            return false;
        }
        if (bytes[1] != this.header1) {
            return false;
        }
        if (bytes[2] != this.header2) {
            return false;
        }
        if (bytes[3] != this.header3) {
            return false;
        }
        // Tail positions are compared from the last one back. With a matcher built from
        // {1,2,3,4,9,8}, the input {1,2,3,4,9,7} of length 6 fails at bytes[5].
        switch (length) {
            case 4: {
                break;
            }
            case 5: {
                if (bytes[4] != this.tailBytes[0]) {
                    return false;
                }
                break;
            }
            case 6: {
                if (bytes[5] != this.tailBytes[1]) {
                    return false;
                }
                if (bytes[4] != this.tailBytes[0]) {
                    return false;
                }
                break;
            }
            case 7: {
                if (bytes[6] != this.tailBytes[2]) {
                    return false;
                }
                if (bytes[5] != this.tailBytes[1]) {
                    return false;
                }
                if (bytes[4] != this.tailBytes[0]) {
                    return false;
                }
                break;
            }
            case 8: {
                if (bytes[7] != this.tailBytes[3]) {
                    return false;
                }
                if (bytes[6] != this.tailBytes[2]) {
                    return false;
                }
                if (bytes[5] != this.tailBytes[1]) {
                    return false;
                }
                if (bytes[4] != this.tailBytes[0]) {
                    return false;
                }
                break;
            }
            default: {
                return this.matchesTail(bytes);
            }
        }
        return true;
    }
}
