// Stand-in for the open advertising id client of HMS ads (com.huawei.hms:ads-identifier), which
// no registry serves. HMS is not on this host, so the query fails as on a device without HMS.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Huawei Mobile Services are missing");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
