/*
 * Parses an audio seek header that follows a frame header. A flags word says which of these are
 * present, in order: frame count, byte size, 100-entry seek table, and a four-byte field. Absent
 * values stay -1 or null. An optional trailing block supplies a segment count and size.
 * IndexSeekMap.create turns the result into a seeker.
 */
package media.seek;

import util.ParsableByteArray;
import util.Util;

import extractor.MpegAudioUtil;

final class SeekHeader {
    public final MpegAudioUtil.Header header;
    /**
     * Holds a frame count, not a time; getDurationUs converts it.
     */
    public final long duration;
    public final long totalSize;
    public final long[] seekTable;
    public final int segmentCount;
    public final int segmentSize;

    private SeekHeader(MpegAudioUtil.Header header, long duration, long totalSize, long[] seekTable, int segmentCount, int segmentSize) {
        this.header = new MpegAudioUtil.Header(header);
        this.duration = duration;
        this.totalSize = totalSize;
        this.seekTable = seekTable;
        this.segmentCount = segmentCount;
        this.segmentSize = segmentSize;
    }

    public static SeekHeader parse(MpegAudioUtil.Header header, ParsableByteArray dataCursor) {
        long duration;
        long totalSize;
        long[] seekTableOffsets;
        int segmentCount;
        int segmentSize;
        int headerFlags = dataCursor.readInt();
        // Flag bits are tested in field order, because each field that is present moves the cursor
        // past its bytes.
        if ((headerFlags & 0x00_1) != 0) {
            duration = dataCursor.readUnsignedIntToInt();
        } else {
            duration = -1;
        }
        if ((headerFlags & 0x00_2) != 0) {
            totalSize = dataCursor.readUnsignedInt();
        } else {
            totalSize = -1;
        }
        if ((headerFlags & 0x00_4) == 0x00_4) {
            seekTableOffsets = new long[100];
            for (int i = 0; i < seekTableOffsets.length; i++) {
                // Each entry is one unsigned byte, from 0 to 255.
                seekTableOffsets[i] = dataCursor.readUnsignedByte();
            }
        } else {
            seekTableOffsets = null;
        }
        if ((headerFlags & 0x00_8) != 0) {
            // These four bytes are skipped unread so that later data lines up.
            dataCursor.skipBytes(4);
        }

        segmentCount = -1;
        segmentSize = -1;
        // The extra block is read only if at least 24 bytes remain. The first 21 are skipped, then
        // a 24-bit value is split into two 12-bit fields; for example, 0x123456 gives segmentCount
        // 0x123 and segmentSize 0x456.
        if (dataCursor.bytesLeft() >= 24) {
            dataCursor.skipBytes(21);
            int extendedHeader = dataCursor.readUnsignedInt24();
            segmentSize = extendedHeader & 0x00_0fff;
            segmentCount = (extendedHeader & 0xfff_000) >> 12;
        }

        return new SeekHeader(header, duration, totalSize, seekTableOffsets, segmentCount, segmentSize);
    }

    public long getDurationUs() {
        // A missing or zero frame count returns the sentinel that IndexSeekMap.create treats as
        // having no duration.
        if (duration == -1 || duration == 0) {
            // time unset
            return -9223372036854775807L;
        }
        else {
            // Converts the total sample count, frames times samples per frame minus one, at the
            // header's sample rate.
            return Util.sampleCountToDurationUs(header.samplesPerFrame * duration - 1, header.sampleRate);
        }
    }
}
