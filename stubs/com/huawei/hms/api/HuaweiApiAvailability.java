// Stand-in for HuaweiApiAvailability of Huawei Mobile Services (com.huawei.hms:base), which no
// registry serves. HMS is an outside service that is not on this host: it always answers that the
// services are missing, so the app takes its non-Huawei paths.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
