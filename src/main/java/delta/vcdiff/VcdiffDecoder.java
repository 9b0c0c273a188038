package delta.vcdiff;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Stateful decoder. DeltaDecoder calls addSource, then writeTarget, then finish on it.
 */
public interface VcdiffDecoder {
    void setAddChecksum(boolean addChecksum);

    /**
     * Sets the window size limit used while decoding.
     *
     * @param windowSize - window size in bytes
     */
    boolean setWindowSize(long windowSize);

    /**
     * Sets the target size limit used while decoding.
     *
     * @param maxTargetSize - target size in bytes
     */
    boolean setMaxTargetSize(int maxTargetSize);

    /**
     * Adds a source for delta decoding.
     *
     * @param source - source to be added for delta
     */
    void addSource(ByteBuffer source);

    /**
     * Decodes the delta against the added source and writes the result to out.
     */
    void writeTarget(ByteBuffer delta, OutputStream out) throws IOException;

    /**
     * Finishes decoding after the target has been written.
     */
    void finish() throws IOException;
}
