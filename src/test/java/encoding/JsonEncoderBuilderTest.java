/*
 * Tests JsonEncoderBuilder through the Firebase encoders API. A registered ObjectEncoder for Order
 * writes a nested object and several kinds of value, and the tests fix the exact JSON: fields in
 * the order written, dates as UTC ISO-8601 with milliseconds, NumberHolder enums as their number,
 * int arrays as JSON arrays, and nulls kept unless setIgnoreNullValues is on.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonEncoderBuilderTest {
    /**
     * The expected JSON shows "level":7, not the enum's name, so a NumberHolder is written through
     * getNumber.
     */
    enum Level implements NumberHolder {
        HIGH;

        @Override
        public int getNumber() {
            return 7;
        }
    }

    /**
     * Order has no fields, so all of its JSON comes from the ORDER encoder.
     */
    static final class Order {
    }

    private static final ObjectEncoder<Order> ORDER = (order, ctx) -> {
        // The nested object is opened before the other fields, so "box" comes first in the
        // expected output.
        ctx.nested("box").add("w", 2);
        // Date(0) is the epoch, written in UTC with milliseconds. The null "note" shows up as null
        // unless nulls are ignored.
        ctx.add("name", "tea").add("at", new Date(0)).add("note", null)
                .add("level", Level.HIGH).add("sizes", new int[] {1, 2});
    };

    @Test
    public void encodesRegisteredObjectAsJson() {
        DataEncoder encoder = new JsonEncoderBuilder().registerEncoder(Order.class, ORDER).build();
        assertEquals("{\"box\":{\"w\":2},\"name\":\"tea\",\"at\":\"1970-01-01T00:00:00.000Z\","
                + "\"note\":null,\"level\":7,\"sizes\":[1,2]}", encoder.encode(new Order()));
    }

    @Test
    public void ignoresNullsWhenAskedAndRejectsUnknownTypesAndKeys() {
        DataEncoder encoder = new JsonEncoderBuilder().registerEncoder(Order.class, ORDER)
                .setIgnoreNullValues(true).build();
        assertEquals("{\"box\":{\"w\":2},\"name\":\"tea\",\"at\":\"1970-01-01T00:00:00.000Z\","
                + "\"level\":7,\"sizes\":[1,2]}", encoder.encode(new Order()));
        // A plain Object has no registered encoder. A map with an Integer key cannot be written as
        // JSON keys, which must be strings. Both throw EncodingException.
        assertThrows(EncodingException.class, () -> encoder.encode(new Object()));
        assertThrows(EncodingException.class, () -> encoder.encode(Collections.singletonMap(1, "x")));
    }
}
