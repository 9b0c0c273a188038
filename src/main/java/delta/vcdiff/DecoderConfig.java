package delta.vcdiff;

import decoding.DefaultVcdiffDecoder;

/**
 * Decoder settings. A negative windowSize or maxTargetSize leaves the decoder's own limit in
 * place.
 */
public class DecoderConfig {
    protected long windowSize = -1;
    protected int maxTargetSize = -1;
    protected boolean addChecksum = true;

    protected DecoderConfig() {
    }

    /**
     * Creates a new instance of {@link DecoderConfig}.
     *
     * @return the {@link DecoderConfig} instance
     */
    public static DecoderConfig create() {
        return new DecoderConfig();
    }

    /**
     * Builds a delta decoder using this configuration
     *
     * @return a new {@link DeltaDecoder} configured with the options in this object
     */
    public DeltaDecoder build() {
        return new DeltaDecoder(createDecoder());
    }

    /**
     * Creates a new {@link VcdiffDecoder} configured with the options in this object.
     *
     * @return a new {@link VcdiffDecoder}
     */
    public VcdiffDecoder createDecoder() {
        // Each call returns a new decoder.
        return configure(new DefaultVcdiffDecoder());
    }

    /**
     * Utility method to configure any {@link VcdiffDecoder} with this vcdiff config. It will only be
     * configured with the settings in this object.
     *
     * @param decoder the decoder that needs to be configured
     * @return the configured decoder, for easier method chaining
     */
    public synchronized VcdiffDecoder configure(VcdiffDecoder decoder) {
        // Only non-negative limits are applied. The -1 default skips the call, and the boolean
        // results are not checked.
        if (windowSize >= 0) {
            decoder.setWindowSize(windowSize);
        }
        if (maxTargetSize >= 0) {
            decoder.setMaxTargetSize(maxTargetSize);
        }
        // The checksum flag is always set, and it is true unless changed.
        decoder.setAddChecksum(addChecksum);
        return decoder;
    }
}
