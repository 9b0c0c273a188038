package ru.mibetec.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import buildinfo.AppConfig;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.network.ClientAppIdentifier;
import ru.mibetec.base.model.session.JsonSessionStore;

/**
 * Helps to load images in application.
 */
public abstract class ImageLoader {

    /**
     * Builds a new identifier on each call from the current country, so the User-Agent follows
     * country changes.
     */
    private static synchronized ClientAppIdentifier createApiClient() {
        return new ClientAppIdentifier(CountryProvider.getInstance().getCurrentCountry(), AppConfig.APP_BUSINESS);
    }

    static ClientAppIdentifier getApiClient() {
        return createApiClient();
    }

    /**
     * Each call builds a separate Picasso instance with this downloader.
     */
    public static Picasso createPicasso(Context context) {
        return new Picasso.Builder(context)
                .downloader(new UrlConnectionDownloader(context) {
                    @Override
                    protected HttpURLConnection openConnection(Uri uri) throws IOException {
                        URL url = new URL(uri.toString());
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // 15 s to connect, 20 s between reads.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(20000);
                        connection.setDoInput(true);
                        // The session header is sent only when a non-empty session is stored.
                        if (!TextUtils.isEmpty(JsonSessionStore.getInstance().getSession())) {
                            connection.setRequestProperty("X-DV-Session", JsonSessionStore.getInstance().getSession());
                        }
                        // The app identifier replaces the default User-Agent of the connection.
                        connection.setRequestProperty("User-Agent", getApiClient().getIdentifier());
                        return connection;
                    }
                })
                .build();
    }
}
