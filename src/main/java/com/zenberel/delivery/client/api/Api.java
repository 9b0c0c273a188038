/*
 * Sends one ApiRequest over HttpURLConnection and turns each status code or Exception into an
 * ApiResponse, so callers get either parsed data or an Error value. The request supplies the URL,
 * query string, session and device id, and for POST also extra request properties and a single
 * string body. A 200 reply also updates shared state: the stored session and ServerClock. A 400
 * reply may start a logout, or a blocking captcha round that can replay the request once. Every
 * other outcome maps to a fixed Error.
 */
package com.zenberel.delivery.client.api;

import response.ApiResponse;

import android.text.TextUtils;

import app.state.CaptchaManager;
import app.state.Command;

import com.zenberel.delivery.client.App;
import ru.mibetec.base.utils.StreamUtils;

import io.reactivex.Single;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.mibetec.base.model.session.JsonSessionStore;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.client.model.auth.AuthProvider;

import time.ServerClock;

import static app.logging.LogKt.logDefault;
import static app.logging.LogKt.logError;
import static app.logging.LogKt.logInfo;

public abstract class Api {

    /**
     * Runs synchronously on the calling thread and can block it for the connect and read timeouts
     * plus up to five minutes of captcha waiting. On a captcha replay it mutates the request's
     * retried flag and session.
     */
    public static ApiResponse execute(ApiRequest request) {
        String url = request.buildUrl();

        String queryString = request.buildQuery();
        // An empty headers map gives an empty query, so no '?' is added; headers {"a": "x y"} give
        // url + "?a=x+y".
        if (queryString.length() > 0) {
            url += "?" + queryString;
        }

        final String finalUrl = url;
        logDefault(null, () -> "Executing request: curl " + finalUrl);

        // Declared outside the try so that every exit, including the catch blocks, can close the
        // body stream.
        OutputStream out = null;

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

            // If either limit (15 s connect, 60 s read) runs out, a SocketTimeoutException is
            // thrown; it is an IOException and becomes NO_CONNECTION below.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            conn.setDoInput(true);
            conn.setDoOutput(request.getHttpMethod() == HttpMethod.POST);

            conn.setRequestMethod(request.getHttpMethod().toString());

            String session = request.getSession();
            if (session != null) {
                conn.addRequestProperty("X-DV-Session", session);
            }

            conn.addRequestProperty("User-Agent", request.getApiConfig().getIdentifier());
            conn.addRequestProperty("X-DV-Device-Id", request.getDeviceId());

            // The headers map becomes request properties only for POST, while buildQuery already
            // put it in the query string for every method.
            switch (request.getHttpMethod()) {
                case POST:
                    for (Map.Entry<String, String> header : (Set<Map.Entry<String, String>>) request.getHeaders().entrySet()) {
                        conn.addRequestProperty(header.getKey(), header.getValue());
                    }

                    // A body is written only when there is exactly one body param and it is a
                    // StringParam; its raw value goes out as UTF-8, and any other combination
                    // sends the POST with no body.
                    if (request.getBodyParams().size() == 1 && request.getBodyParams().get(0) instanceof ApiRequest.StringParam) {
                        logDefault(null, () -> "POST param: " + request.getBodyParams().get(0).toString());

                        out = new DataOutputStream(conn.getOutputStream());

                        OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);

                        writer.write(((ApiRequest.StringParam) request.getBodyParams().get(0)).value);
                        writer.flush();
                        writer.close();
                        out.close();
                    }
                    break;
            }

            final int code = conn.getResponseCode();

            if (code == 200) {
                final String response = StreamUtils.readAll(conn.getInputStream());
                logInfo(null, () -> "Server responded with status code " + code + " response size: " + response.length());

                logDefault(null, () -> response);

                ApiResponse apiResponse = new ApiResponse(code, response);
                SessionProviderContract sessionStore = JsonSessionStore.getInstance();
                // The session is saved only when the request's country is the store's country
                // (compared with ==) and the reply carries a non-empty session, so a request for
                // another country never overwrites it.
                if (request.getCountry() == sessionStore.getCountry() && !TextUtils.isEmpty(apiResponse.getSession())) {
                    sessionStore.saveSession(apiResponse.getSession());
                }
                // Keeps ServerClock aligned with the server time whenever the response carries one.
                if (apiResponse.getServerDateTime() != null) {
                    ServerClock.updateServerTime(apiResponse.getServerDateTime());
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }

                return apiResponse;
            } else if (code == 400) {
                logError(null, null, () -> "Request failed with status code 400");
                // A 400 body comes from the error stream and is parsed like a success body, so its
                // errors list can be checked.
                String response = StreamUtils.readAll(conn.getErrorStream());
                if (response != null) {
                    logDefault(null, () -> response);
                }

                ApiResponse apiResponse = new ApiResponse(code, response);
                if (apiResponse.getErrors() != null && apiResponse.getErrors().contains(Error.NOT_LOGGED_IN)) {
                    // Logout is posted to the app's Handler rather than run here, and its result
                    // is ignored; the 400 response is returned at once.
                    App.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            AuthProvider.getContract().logout().subscribe();
                        }
                    });
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                    return apiResponse;
                }
                if (apiResponse.getErrors() != null && apiResponse.getErrors().contains(Error.REQUIRED_CAPTCHA)) {
                    CaptchaManager captchaManager = CaptchaManager.getProvider();
                    Command command = captchaManager.getState().getValue();

                    // A new MethodCall is published only when none is already active, so a request
                    // arriving mid-round waits on that round instead of starting another.
                    if (!(command instanceof Command.MethodCall)) {
                        captchaManager.getState().onNext(new Command.MethodCall(request.path));
                    }

                    // Waits up to five minutes for the captcha flow to leave the method-call state
                    Single observer = captchaManager.getState()
                            .filter(command1 -> !(command1 instanceof Command.MethodCall))
                            .firstOrError()
                            .timeout(5, TimeUnit.MINUTES);

                    // A timeout error is turned into Command.Empty, so five minutes without an
                    // answer falls through to the REQUIRED_CAPTCHA result.
                    command = (Command) observer.onErrorReturnItem(Command.Empty.INSTANCE).blockingGet();

                    // A Pending command leads to one replay with the session now in the store.
                    // Because retried is set first, a replay that hits a captcha again ends with
                    // REQUIRED_CAPTCHA instead of looping.
                    if (command instanceof Command.Pending && !request.isRetried()) {
                        request.setRetried(true);
                        request.setSession(JsonSessionStore.getInstance().getSession());

                        ApiResponse retryResponse = execute(request);
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception ignored) {
                            }
                        }
                        return retryResponse;
                    }

                    // For any other outcome the shared state is reset to Empty, so the next
                    // captcha demand starts a fresh round.
                    if (!(command instanceof Command.Empty)) {
                        captchaManager.getState().onNext(Command.Empty.INSTANCE);
                    }

                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }

                    return new ApiResponse(Error.REQUIRED_CAPTCHA);
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }

                return apiResponse;
            } else if (code >= 500) {
                logError(null, null, () -> "Request failed with status code 500");
                String response = StreamUtils.readAll(conn.getErrorStream());
                if (null != response) {
                    logDefault(null, () -> response);
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }

                return new ApiResponse(Error.SERVICE_ERROR);
            } else {
                logError(null, null, () -> "Request " + finalUrl + " failed with status code " + code);

                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }

                return new ApiResponse(Error.UNEXPECTED_ERROR);
            }
        } catch (IOException e) {
            logError(e, null, () -> "Failed to perform " + finalUrl + " request");
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }

            return new ApiResponse(Error.NO_CONNECTION);
        } catch (Exception e) {
            logError(e, null, () -> "Failed to perform " + finalUrl + " request");
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }

            return new ApiResponse(Error.UNEXPECTED_ERROR);
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
    }
}
