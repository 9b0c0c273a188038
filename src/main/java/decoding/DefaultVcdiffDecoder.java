/*
 * Adapts one streaming VCDIFF decoder: addSource starts a decode against the dictionary,
 * writeTarget feeds a delta and writes the decoded bytes to the stream, and finish ends the
 * decode. Every call works on the one shared decoder field, so per delta they come in that order.
 */
package decoding;

import com.davidehrmann.vcdiff.engine.VCDiffStreamingDecoderImpl;

import delta.vcdiff.VcdiffDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * VcdiffDecoder on the vcdiff-core streaming decoder: the added source is the dictionary, the
 * delta is decoded as one chunk. Window checksums are verified whenever a delta carries them.
 */
public class DefaultVcdiffDecoder implements VcdiffDecoder {
    private final VCDiffStreamingDecoderImpl decoder = new VCDiffStreamingDecoderImpl();

    @Override
    public void setAddChecksum(boolean addChecksum) {
        // vcdiff-core checks a window's checksum whenever the delta carries one.
    }

    @Override
    public boolean setWindowSize(long windowSize) {
        // Sizes above the int range are capped, so 3000000000 becomes 2147483647 and the cast
        // never wraps to a negative size.
        return decoder.setMaximumTargetWindowSize((int) Math.min(windowSize, Integer.MAX_VALUE));
    }

    @Override
    public boolean setMaxTargetSize(int maxTargetSize) {
        return decoder.setMaximumTargetFileSize(maxTargetSize);
    }

    @Override
    public void addSource(ByteBuffer source) {
        decoder.startDecoding(source);
    }

    @Override
    public void writeTarget(ByteBuffer delta, OutputStream out) throws IOException {
        decoder.decodeChunk(delta, out);
    }

    @Override
    public void finish() throws IOException {
        decoder.finishDecoding();
    }
}
