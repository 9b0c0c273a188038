// Stand-in for HmsInstanceId of HMS push (com.huawei.hms:push), which no registry serves. HMS is
// not on this host, so a token request fails as it does on a device without HMS.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * This stub throws a plain Exception. The real method throws ApiException.
     */
    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("Huawei Mobile Services are missing");
    }

    public void deleteToken(String appId, String scope) throws Exception {
        throw new Exception("Huawei Mobile Services are missing");
    }
}
