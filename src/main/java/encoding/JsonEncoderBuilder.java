/*
 * Builds a DataEncoder that writes objects as JSON, using a registry of per-class object and value
 * encoders, a fallback for classes with no entry, and a null-handling flag. The registerEncoder
 * overloads and configure fill the registry. build returns an encoder that, on every encode call,
 * hands the builder's current maps and settings to a fresh JsonValueEncoder, so registrations made
 * after build still apply to later calls. String, Boolean and Date get value encoders by default.
 */
package encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderConfig {
    /**
     * Default fallback: it rejects a value whose class has no registered encoder by throwing
     * EncodingException with that class's canonical name.
     */
    private static final ObjectEncoder unsupportedEncoder = (o, ctx) -> unsupportedType(o, (ObjectEncoderContext) ctx);

    private static final ValueEncoder stringEncoder = (o, ctx) -> encodeString((String) o, (ValueEncoderContext) ctx);

    private static final ValueEncoder booleanEncoder = (o, ctx) -> encodeBoolean((Boolean) o, (ValueEncoderContext) ctx);

    private static final DateEncoder dateEncoder = new DateEncoder();

    /**
     * A class sits in at most one of this map and valueEncoders, because each registerEncoder
     * overload removes the class from the other map.
     */
    private final Map objectEncoders = new HashMap();

    private final Map valueEncoders = new HashMap();

    private ObjectEncoder fallbackEncoder = unsupportedEncoder;

    /**
     * Passed unchanged to each JsonValueEncoder, and false unless setIgnoreNullValues is called.
     */
    private boolean ignoreNullValues = false;

    /**
     * Defaults are registered first, so a later registerEncoder call for String, Boolean or Date
     * replaces them.
     */
    public JsonEncoderBuilder() {
        registerEncoder(String.class, stringEncoder);
        registerEncoder(Boolean.class, booleanEncoder);
        registerEncoder(Date.class, dateEncoder);
    }

    private static void unsupportedType(Object o, ObjectEncoderContext ctx) {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }

    private static void encodeString(String s, ValueEncoderContext ctx) throws IOException {
        ctx.add(s);
    }

    private static void encodeBoolean(Boolean b1, ValueEncoderContext ctx) throws IOException {
        ctx.add(b1);
    }

    public DataEncoder build() {
        return new DataEncoder() {
            @Override // com.google.firebase.encoders.DataEncoder
            public void encode(Object o, Writer writer) throws IOException {
                // Built per call from the builder's fields as they are now, so encoders registered
                // or flags changed after build() take effect on the next encode.
                JsonValueEncoder encoder = new JsonValueEncoder(writer, JsonEncoderBuilder.this.objectEncoders, JsonEncoderBuilder.this.valueEncoders, JsonEncoderBuilder.this.fallbackEncoder, JsonEncoderBuilder.this.ignoreNullValues);
                encoder.encodeObject(o, false);
                encoder.flush();
            }

            @Override // com.google.firebase.encoders.DataEncoder
            public String encode(Object o) {
                // Any IOException is swallowed, so the returned string holds only what was written
                // before the failure.
                StringWriter writer = new StringWriter();
                try {
                    encode(o, writer);
                } catch (IOException e) {
                }
                return writer.toString();
            }
        };
    }

    /**
     * Hands this builder to the Configurator through the EncoderConfig interface so it can
     * register encoders, then returns this for chaining.
     */
    public JsonEncoderBuilder configure(Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public JsonEncoderBuilder setIgnoreNullValues(boolean ignore) {
        this.ignoreNullValues = ignore;
        return this;
    }

    @Override // com.google.firebase.encoders.config.EncoderConfig
    public JsonEncoderBuilder registerEncoder(Class clazz, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(clazz, objectEncoder);
        // Removing the class from the other map makes the newest registration win; for example,
        // registering an ObjectEncoder for String replaces the default stringEncoder.
        this.valueEncoders.remove(clazz);
        return this;
    }

    public JsonEncoderBuilder registerEncoder(Class clazz, ValueEncoder valueEncoder) {
        this.valueEncoders.put(clazz, valueEncoder);
        this.objectEncoders.remove(clazz);
        return this;
    }

    private static final class DateEncoder implements ValueEncoder {
        /**
         * Shared formatter that yields UTC timestamps with milliseconds and a literal Z; for
         * example, the epoch instant becomes 1970-01-01T00:00:00.000Z.
         */
        private static final DateFormat dateFormat;

        static {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat = simpleDateFormat;
            // Setting UTC makes the literal Z correct; without it the JVM's default time zone
            // would shape the output.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override // com.google.firebase.encoders.ValueEncoder
        public void encode(Object obj, Object obj2) throws IOException {
            encodeDate((Date) obj, (ValueEncoderContext) obj2);
        }

        public void encodeDate(Date date, ValueEncoderContext ctx) throws IOException {
            ctx.add(dateFormat.format(date));
        }
    }
}
