/*
 * Maps between playback time and byte position in an audio stream using a table of values from 0
 * to 255. For each percent of the duration, the table gives how far into the data that point lies,
 * in 256ths. Despite its name, dataSize holds the duration in microseconds, while segmentLength
 * holds the byte length of the data after startOffset. Both directions interpolate linearly
 * between neighbouring entries, treating 256 as the value past entry 99. Without a table the map
 * is not seekable: seeks go just past the first frame and every position maps to time zero.
 */
package media.seek;

import extractor.SeekMap;
import extractor.SeekPoint;
import util.Assertions;
import util.Util;

final class IndexSeekMap implements Seeker {
    private final long startOffset;
    private final int minOffset;
    private final long dataSize;
    private final int bitrate;
    private final long segmentLength;
    private final long[] seekTable;
    private final long endPosition;

    /**
     * Builds a non-seekable map with no table and a segment length of -1, which leaves the end
     * position unknown.
     */
    private IndexSeekMap(long startOffset, int minOffset, long dataSize, int bitrate) {
        this(startOffset, minOffset, dataSize, bitrate, -1, null);
    }

    public static IndexSeekMap create(SeekHeader seekHeader, long startOffset) {
        long durationUs = seekHeader.getDurationUs();
        // time unset
        if (durationUs == -9223372036854775807L) {
            // Without a usable duration no seeker is built, and callers get null.
            return null;
        }

        // Seeking needs both the byte size and the table; if either is missing the map is built
        // without a table.
        if (seekHeader.totalSize != -1 && seekHeader.seekTable != null) {
            return new IndexSeekMap(startOffset, seekHeader.header.frameSize,
                    durationUs, seekHeader.header.bitrate,
                    seekHeader.totalSize, seekHeader.seekTable);
        }
        else {
            return new IndexSeekMap(startOffset, seekHeader.header.frameSize, durationUs, seekHeader.header.bitrate);
        }
    }

    private long segmentOffset(int index) {
        // Gives the time at the given percent of the duration; for example, index 25 of a
        // 10,000,000 µs stream gives 2,500,000.
        return (dataSize * index) / 100;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // When the map is not seekable, the only seek point is time 0 at startOffset plus
            // minOffset.
            return new SeekMap.SeekPoints(new SeekPoint(0, startOffset + minOffset));
        }

        timeUs = Util.constrainValue(timeUs, 0, dataSize);

        // Position within the duration as a percentage, from 0 to 100 after the clamp.
        double point = timeUs * 100d / dataSize;
        double offsetFraction = 0;
        if (point <= 0) {
            offsetFraction = 0;
        }
        else if (point >= 100) {
            offsetFraction = 256;
        }
        else {
            int pointInt = (int) point;
            long[] seekTable = (long[]) Assertions.checkNotNull(this.seekTable);
            // Width of this one-percent step in 256ths. Entry 99 has no successor, so 256 stands
            // for the end of the data.
            double dx = ((pointInt == 99) ? 256 : seekTable[pointInt + 1]) - seekTable[pointInt];
            // Example: point 25.5 with seekTable[25] = 64 and seekTable[26] = 66 gives dx = 2 and
            // offsetFraction = 65.
            offsetFraction = seekTable[pointInt] + ((point - pointInt) * dx);
        }

        // Scales 256ths to bytes: with segmentLength 25600, the value 65 becomes 6500. The clamp
        // keeps the seek at or past minOffset and inside the data.
        long segmentSeekOffset = Util.constrainValue(Math.round(offsetFraction / 256 * segmentLength), minOffset, segmentLength - 1);

        return new SeekMap.SeekPoints(new SeekPoint(timeUs, startOffset + segmentSeekOffset));
    }

    @Override
    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getTimeUsForPosition(long position) {
        position -= startOffset;
        // Positions at or before minOffset map to time zero, as does every position when there is
        // no table.
        if (!isSeekable() || position <= minOffset) {
            return 0;
        }
        long[] seekTable = (long[]) Assertions.checkNotNull(this.seekTable);
        // Inverse of the seek mapping, turning bytes back into 256ths; for example, 6500 of 25600
        // bytes gives 65.
        double offsetFraction = (256 * (double) position) / segmentLength;
        // Picks the table index to interpolate from; with 64 at index 25 and 66 at index 26, an
        // offsetFraction of 65 would give index 25.
        int segment = Util.binarySearchFloor(seekTable, ((long) offsetFraction), true, true);
        long segmentSeekOffset = segmentOffset(segment);
        long currentSegmentOffset = seekTable[segment];
        long nextSegmentOffset = segmentOffset(segment + 1);
        long nextSegmentIndex = segment == 99 ? 256 : seekTable[segment + 1];
        // Equal neighbouring entries make a zero-width step, so the fraction is set to 0 instead
        // of dividing by zero.
        double fraction = currentSegmentOffset == nextSegmentIndex ? 0 : ((offsetFraction - currentSegmentOffset) / (nextSegmentIndex - currentSegmentOffset));

        // Continuing the example, the fraction is (65 - 64) / 2 = 0.5, so the time lands halfway
        // between 25% and 26% of the duration.
        return segmentSeekOffset + Math.round(fraction * (nextSegmentOffset - segmentSeekOffset));
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public long getDataSize() {
        return dataSize;
    }

    private IndexSeekMap(long startOffset, int minOffset, long dataSize, int bitrate, long segmentLength, long[] seekTable) {
        this.startOffset = startOffset;
        this.minOffset = minOffset;
        this.dataSize = dataSize;
        this.bitrate = bitrate;
        this.segmentLength = segmentLength;
        this.seekTable = seekTable;

        // The end position is known only when a byte length was given.
        this.endPosition = segmentLength != -1L ? startOffset + segmentLength : -1;
    }
}
