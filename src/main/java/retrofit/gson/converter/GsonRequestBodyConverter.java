/*
 * Serializes one value into a JSON request body. The adapter writes through a Gson JsonWriter into
 * an in-memory okio Buffer, encoding as UTF-8, and the buffered bytes become the body.
 */
package retrofit.gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter implements Converter {
    /**
     * Declares UTF-8, matching the encoding of the writer below.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer earlier could
        // miss characters still held in the writer.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds every byte written above.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
