/*
 * Streams values into one JsonWriter through a chain of contexts that share the writer and the
 * encoder maps. encodeObject picks the JSON shape in a fixed order: null, numbers, byte arrays as
 * Base64, arrays and collections, String-keyed maps, registered object encoders, value encoders,
 * enums, and lastly the fallback encoder. nested writes a name, opens an object and hands back a
 * child context. The parent closes that object lazily, in maybeUnNest, the next time it writes or
 * flushes, so flush has to run once writing ends.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Writes one value as JSON, looking encoders up by the value's class. A nested context ends when
 * its parent is written to again; using it after that throws IllegalStateException.
 */
final class JsonValueEncoder implements ObjectEncoderContext, ValueEncoderContext {
    private final JsonWriter jsonWriter;
    /**
     * Keyed by exact class. Lookups use getClass(), so an encoder registered for a supertype is
     * not found for its subclasses.
     */
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    /**
     * When set, a null passed to add(String, Object) drops the field, name and all. Other null
     * paths still write null.
     */
    private final boolean ignoreNullValues;
    private JsonValueEncoder childContext = null;
    /**
     * Cleared by the parent when it closes this context; every write checks it first.
     */
    private boolean active = true;

    JsonValueEncoder(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Children share the parent's writer and settings, so their fields land inside the object the
     * parent opened for them.
     */
    private JsonValueEncoder(JsonValueEncoder parent) {
        this.jsonWriter = parent.jsonWriter;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    @Override
    public ObjectEncoderContext add(String name, Object o) throws IOException {
        // The skip happens before maybeUnNest, so a dropped null leaves an open child object open
        // for the next write to close.
        if (o == null && ignoreNullValues) {
            return this;
        }
        maybeUnNest();
        jsonWriter.name(name);
        return encodeObject(o, false);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        maybeUnNest();
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        maybeUnNest();
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        maybeUnNest();
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        maybeUnNest();
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object o) throws IOException {
        return add(field.getName(), o);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // Floats widen to double, so 0.1f is written as 0.10000000149011612.
        return add(field.getName(), (double) value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext inline(Object o) throws IOException {
        // Inline writes the encoder's fields into the object already open and adds no braces of
        // its own.
        return encodeObject(o, true);
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        // Order matters: close any previous child, name the field, then open the object the new
        // child writes into.
        maybeUnNest();
        childContext = new JsonValueEncoder(this);
        jsonWriter.name(name);
        jsonWriter.beginObject();
        return childContext;
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    @Override
    public JsonValueEncoder add(String value) throws IOException {
        maybeUnNest();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonValueEncoder add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    public JsonValueEncoder add(double value) throws IOException {
        maybeUnNest();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonValueEncoder add(int value) throws IOException {
        // Ints go through the long path, so 7 is written as 7, not 7.0.
        return add((long) value);
    }

    @Override
    public JsonValueEncoder add(long value) throws IOException {
        maybeUnNest();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonValueEncoder add(boolean value) throws IOException {
        maybeUnNest();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonValueEncoder add(byte[] bytes) throws IOException {
        maybeUnNest();
        if (bytes == null) {
            jsonWriter.nullValue();
        } else {
            // NO_WRAP keeps the text on one line, so the bytes 1, 2, 3 become "AQID".
            jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        return this;
    }

    JsonValueEncoder encodeObject(Object o, boolean inline) throws IOException {
        // Inline needs an object whose encoder writes fields. These kinds have no fields to merge,
        // so they are rejected before anything is written.
        if (inline && (o == null || o.getClass().isArray() || o instanceof Collection
                || o instanceof Date || o instanceof Enum || o instanceof Number)) {
            throw new EncodingException((o == null ? null : o.getClass()) + " cannot be encoded inline");
        }
        if (o == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Numbers are handled before any lookup, so an encoder registered for Integer or Long is
        // never reached.
        if (o instanceof Number) {
            jsonWriter.value((Number) o);
            return this;
        }
        // Checked ahead of the array branch, so a byte array becomes one Base64 string rather than
        // an array of numbers.
        if (o instanceof byte[]) {
            return add((byte[]) o);
        }
        if (o.getClass().isArray() || o instanceof Collection) {
            // A primitive array such as int[] cannot be cast to Iterable, so arrayItems boxes its
            // elements by reflection.
            Iterable items = o instanceof Collection ? (Collection) o : arrayItems(o);
            jsonWriter.beginArray();
            for (Object item : items) {
                encodeObject(item, false);
            }
            jsonWriter.endArray();
            return this;
        }
        if (o instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) o).entrySet()) {
                Object key = ((Map.Entry) entry).getKey();
                // A non-String key throws only after the opening brace and any earlier entries
                // have been written.
                if (!(key instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got " + key + " of type " + (key == null ? null : key.getClass()));
                }
                // Entries go through add(String, Object), so with ignoreNullValues a null value
                // drops its whole entry.
                add((String) key, ((Map.Entry) entry).getValue());
            }
            jsonWriter.endObject();
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            return encodeWith(objectEncoder, o, inline);
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        if (o instanceof Enum) {
            // Enums that implement NumberHolder are written as their number and the rest by
            // constant name, so a constant RED becomes "RED".
            return o instanceof NumberHolder ? add(((NumberHolder) o).getNumber()) : add(((Enum) o).name());
        }
        return encodeWith(fallbackEncoder, o, inline);
    }

    /**
     * Closes only this context's pending child objects. Objects opened by encodeWith are closed by
     * that call itself.
     */
    void flush() throws IOException {
        maybeUnNest();
        jsonWriter.flush();
    }

    private JsonValueEncoder encodeWith(ObjectEncoder encoder, Object o, boolean inline) throws IOException {
        if (!inline) {
            jsonWriter.beginObject();
        }
        encoder.encode(o, this);
        if (!inline) {
            jsonWriter.endObject();
        }
        return this;
    }

    private static Iterable arrayItems(Object array) {
        int length = java.lang.reflect.Array.getLength(array);
        java.util.List items = new java.util.ArrayList(length);
        for (int i = 0; i < length; i++) {
            items.add(java.lang.reflect.Array.get(array, i));
        }
        return items;
    }

    /**
     * Recursion closes the deepest object first. With root, A and B nested in turn, B's brace is
     * written while A unnests, then A's, and both children turn inactive.
     */
    private void maybeUnNest() throws IOException {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
        if (childContext != null) {
            childContext.maybeUnNest();
            childContext.active = false;
            childContext = null;
            jsonWriter.endObject();
        }
    }
}
