/*
 * Supplies the HTTPS pieces for requests: one shared hostname verifier and a socket factory whose
 * trust store is a keystore file read from the app assets. Both accessors are static and keep no
 * per-call state beyond the verifier created once at class load.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import crypto.RandomFactory;

import hostname.HostnameChecker;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import ssl.KeyStoreSocketFactory;
import ssl.KeyStoreTrustManager;

public class a_2 {
    /**
     * Built once when the class loads; every call to a() returns this same instance.
     */
    private static final HostnameVerifier a = new HostnameChecker();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            // Trust store bundled in the assets, prefixed by the brand folder
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            KeyStoreTrustManager trustManager = new KeyStoreTrustManager(inputStream, "");
            return new KeyStoreSocketFactory(trustManager, RandomFactory.create());
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException exception) {
            // Checked failures are rethrown as AssertionError, which is an Error, so callers
            // catching Exception will not see it.
            throw new AssertionError(exception);
        }
    }
}
