// Stand-in for GrsApp of the HMS route service (com.huawei.hms:network-grs), which no registry
// serves: the brand folder that prefixes GRS asset paths. No brand is set, so the prefix is empty.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}
