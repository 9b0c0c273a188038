/*
 * Joins Encoder and CompositeEncoder and adds a getter for a Source.
 */
package contract;

import encoding.CompositeEncoder;
import encoding.Encoder;

public interface Readable extends Encoder, CompositeEncoder {
    Source getSource();
}
