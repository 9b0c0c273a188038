/*
 * Connects Gson to Retrofit. For any request or response body type, it fetches Gson's TypeAdapter
 * for that type and wraps it in a request or response converter that shares the same Gson
 * instance. Instances come only from create, which rejects a null Gson.
 */
package retrofit.gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        // Fails at construction instead of at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter requestBodyConverter(Type type,
                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                    Retrofit retrofit) {
        // Parameter and method annotations are ignored and every type gets an adapter, so this
        // method never returns null, and Retrofit never reaches factories added after this one for
        // request bodies.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations,
                                                     Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        // As with requests, never returns null, so factories added after this one are not
        // consulted for response bodies.
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
