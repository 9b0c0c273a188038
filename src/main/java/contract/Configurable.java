/*
 * Joins Decoder and CompositeDecoder and adds getters for a Source and an IntroCoordinator.
 */
package contract;

import encoding.CompositeDecoder;
import encoding.Decoder;

public interface Configurable extends Decoder, CompositeDecoder {
    Source getSource();

    IntroCoordinator getOptions();
}
