/*
 * Describes one client API call for Api.execute: the HTTP verb, a path format filled from path
 * segments, name-value pairs, body params, and the country, session and device id captured at
 * construction. Requests built from a Method are relative, and buildUrl prefixes them with the
 * base API URL, "api/client" and the client id. The lower-level constructors treat the formatted
 * path as the whole URL. The session and retried flag stay mutable so a captcha replay can update
 * them.
 */
package com.zenberel.delivery.client.api;

import android.text.TextUtils;

import buildinfo.AppConfig;
import device.DeviceId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.network.ApiConsts;
import ru.mibetec.base.model.network.ClientAppIdentifier;
import ru.mibetec.base.model.session.JsonSessionStore;

public class ApiRequest {

    private final Country country;
    private final ClientAppIdentifier apiConfig;
    private final HttpMethod httpMethod;
    /**
     * These name-value pairs become the query string for every method and, for POST only, request
     * properties as well.
     */
    private final HashMap headers;
    private final List pathSegments;
    private final List bodyParams;
    String path;
    private boolean absolute;
    private String session;
    private String deviceId;
    /**
     * Api.execute sets this before a captcha replay, so a request is replayed at most once.
     */
    private boolean retried;

    /**
     * A null array adds no path segments, so the Method path is used unformatted apart from format
     * escapes.
     */
    public ApiRequest(Method method) {
        this(method, (String[]) null);
        absolute = false;
    }

    public ApiRequest(Method method, String... pathSegments) {
        this(method, pathSegments == null ? null : Arrays.asList(pathSegments));
        absolute = false;
    }

    public ApiRequest(Method method, List pathSegments, String... headers) {
        this(method.getHttpMethod(), method.getPath(), pathSegments, headers);
        absolute = false;
    }

    /**
     * Country, session and device id are read from their singletons now, so later session changes
     * are seen only through setSession.
     */
    public ApiRequest(HttpMethod httpMethod, String path, List pathSegments, String... headers) {
        this(httpMethod, path, CountryProvider.getInstance().getCurrentCountry(), JsonSessionStore.getInstance().getSession(), DeviceId.getInstance().getId(), pathSegments, headers);
    }

    public ApiRequest(HttpMethod httpMethod, String path, Country country, String session, String deviceId, List pathSegments, String... headers) {
        this.path = path;
        // Defaults to absolute; the Method-based constructors reset it to false after delegating
        // here.
        absolute = true;
        this.country = country;
        apiConfig = new ClientAppIdentifier(this.country, AppConfig.INSTANCE);
        this.session = session;
        this.deviceId = deviceId;
        this.httpMethod = httpMethod;
        this.pathSegments = new ArrayList();
        this.headers = new HashMap();
        bodyParams = new ArrayList();

        if (pathSegments != null) {
            addPathSegments(((String[]) pathSegments.toArray(new String[pathSegments.size()])));
        }
        if (headers != null) {
            addHeaders(headers);
        }
    }

    public void addHeaders(String... headers) {
        // Arguments come as name, value pairs: ("a","1","b","2") stores a=1 and b=2. An odd count
        // throws, and a repeated name keeps its last value.
        if (headers.length % 2 == 1) {
            throw new RuntimeException("Invalid parameters count: " + headers.length);
        }
        for (int i = 0; i < headers.length; i+=2) {
            String f = headers[i];
            String v = headers[i + 1];
            this.headers.put(f, v);
        }
    }

    public void addBodyParam(RequestParam param) {
        bodyParams.add(param);
    }

    public void addPathSegments(String... pathSegments) {
        for (String str : pathSegments) {
            this.pathSegments.add(str);
        }
    }

    public Country getCountry() {
        return this.country;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    HashMap getHeaders() {
        return this.headers;
    }

    /**
     * Joins the pairs as name=value with '&', URL-encoding only the value as UTF-8, so {"q": "a
     * b"} gives "q=a+b". HashMap iteration leaves the parameter order unspecified.
     */
    String buildQuery() {
        StringBuilder q = new StringBuilder();
        for (String field : (Set<String>) this.headers.keySet()) {
            if (q.length() != 0) q.append("&");
            if (field != null && this.headers.get(field) != null) {
                q.append(field).append("=");
                try {
                    q.append(URLEncoder.encode((String) this.headers.get(field), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return q.toString();
    }

    List getBodyParams() {
        return bodyParams;
    }

    public String getSession() {
        return this.session;
    }

    String buildUrl() {
        // The path is a format string: "orders/%s" with segment "42" becomes "orders/42", which a
        // non-absolute request turns into basePath/api/client/clientId/orders/42.
        String formattedPath = String.format(Locale.US, this.path, pathSegments.toArray(new Object[pathSegments.size()]));

        // A non-empty global override wins over the country's own base URL.
        String basePath = ApiConsts.getBaseApiUrlOverride();
        if(TextUtils.isEmpty(basePath)) {
            basePath = this.country.getBaseApiUrl();
        }

        return !absolute ? String.format(Locale.US, "%s/%s/%s/%s", basePath, "api/client", ApiConsts.INSTANCE.getClientId(), formattedPath) : formattedPath;
    }

    public ClientAppIdentifier getApiConfig() {
        return this.apiConfig;
    }

    boolean isRetried() {
        return retried;
    }

    void setRetried(boolean retried) {
        this.retried = retried;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public static abstract class RequestParam {
        protected final String name;

        protected RequestParam(String name) {
            this.name = name;
        }
    }

    /**
     * Holds a raw body string under an empty name; Api.execute sends it as the whole POST body
     * when it is the only body param.
     */
    public static class StringParam extends RequestParam {
        protected String value;

        public StringParam(String value) {
            super("");
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
