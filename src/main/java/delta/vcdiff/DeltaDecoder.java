/*
 * Wraps a VcdiffDecoder so a target can be rebuilt from a source and a delta in one call: the
 * source is fed first, then the delta, then decoding is finished.
 */
package delta.vcdiff;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class DeltaDecoder {
    private final VcdiffDecoder decoder;

    public DeltaDecoder(VcdiffDecoder decoder) {
        this.decoder = com.davidehrmann.vcdiff.util.Objects.requireNotNull(decoder, "decoder was null");
    }

    public void decode(ByteBuffer source, ByteBuffer delta, OutputStream target)
            throws IOException {
        // The source must be registered before the delta is applied, because the delta's
        // instructions are decoded against it.
        decoder.addSource(source);
        decoder.writeTarget(delta, target);
        decoder.finish();
    }

    public void decode(byte[] source, byte[] delta, OutputStream target)
            throws IOException {
        decode(ByteBuffer.wrap(source), ByteBuffer.wrap(delta), target);
    }
}
