/*
 * Builds a Picasso instance whose OkHttp client uses 15 s connect and 20 s read timeouts. Its
 * interceptor stamps every image request with the session header and a User-Agent identifier.
 */
package ru.mibetec.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import buildinfo.AppConfig;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.network.ClientAppIdentifier;
import ru.mibetec.base.model.session.JsonSessionStore;

/**
 * Helps to load images in application.
 */
public abstract class ImageLoader {

    private static synchronized ClientAppIdentifier createApiClient() {
        // A new identifier is built on each call, using whatever country is current at that
        // moment.
        return new ClientAppIdentifier(CountryProvider.getInstance().getCurrentCountry(), AppConfig.INSTANCE);
    }

    static ClientAppIdentifier getApiClient() {
        return createApiClient();
    }

    public static Picasso createPicasso(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The session header is added only when a non-empty session is stored.
                    if (!TextUtils.isEmpty(JsonSessionStore.getInstance().getSession())) {
                        request.header("X-DV-Session", JsonSessionStore.getInstance().getSession());
                    }
                    // Built per request, so a change of country shows up in later requests.
                    request.header("User-Agent", getApiClient().getIdentifier());
                    return chain.proceed(request.build());
                })
                .build();
        // Each call creates a new client and Picasso instance.
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .build();
    }
}
