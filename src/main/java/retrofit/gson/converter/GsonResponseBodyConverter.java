/*
 * Parses a Retrofit response body with a Gson TypeAdapter, requires the JSON to end after one
 * value, and closes the body whether parsing succeeds or fails.
 */
package retrofit.gson.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter implements Converter {
    private final Gson gson;
    private final TypeAdapter adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        // Retrofit passes the raw body here; the cast hands it to convertBody.
        return convertBody((ResponseBody) value);
    }

    public Object convertBody(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            Object result = adapter.read(jsonReader);
            // Trailing content fails the call rather than being ignored; for example,
            // {"a":1}{"b":2} does not return the first object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on every exception, releasing the body's stream.
            value.close();
        }
    }
}
