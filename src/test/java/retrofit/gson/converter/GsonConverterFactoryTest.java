/*
 * Plain JUnit tests, with no Robolectric runner, of the Retrofit converters from
 * GsonConverterFactory. The request converter turns a map into a JSON body marked as UTF-8 JSON.
 * The response converter reads a JSON object into a map. Content after the first JSON document is
 * rejected even when the Gson is lenient.
 */
package retrofit.gson.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;

public class GsonConverterFactoryTest {
    private final GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
    /**
     * Retrofit passes parameter and method annotations to the converters. These tests pass none,
     * so only the type shapes the conversion.
     */
    private final Annotation[] none = new Annotation[0];

    @Test
    public void writesJsonBodiesAndReadsJsonResponses() throws IOException {
        // The Retrofit argument is null. The test shows these converters can be built without it.
        Converter toBody = factory.requestBodyConverter(Map.class, none, none, null);
        RequestBody body = (RequestBody) toBody.convert(Collections.singletonMap("phone", "+91"));
        Buffer sink = new Buffer();
        // Writing the body into an Okio Buffer gives back the exact bytes that would be sent.
        body.writeTo(sink);
        assertEquals("{\"phone\":\"+91\"}", sink.readUtf8());
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());

        Converter fromBody = factory.responseBodyConverter(Map.class, none, null);
        Map<?, ?> read = (Map<?, ?>) fromBody.convert(ResponseBody.create(MediaType.get("application/json"), "{\"id\":\"7\"}"));
        // "7" is a JSON string in the body, so the map holds the String "7".
        assertEquals("7", read.get("id"));
    }

    @Test
    public void trailingContentAfterTheDocumentIsAnError() {
        // A lenient Gson reads past the first document, so the converter's own check applies.
        Converter fromBody = GsonConverterFactory.create(new GsonBuilder().setLenient().create()).responseBodyConverter(Map.class, none, null);
        // "{} {}" holds two documents. The first one reads fine, and the second must raise
        // JsonIOException.
        assertThrows(JsonIOException.class,
                () -> fromBody.convert(ResponseBody.create(MediaType.get("application/json"), "{} {}")));
    }
}
