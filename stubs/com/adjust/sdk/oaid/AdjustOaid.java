// Stands in for the Adjust OAID plugin (com.adjust.sdk:adjust-android-oaid), which no registry
// serves. The plugin reads a device's Open Anonymous Device ID through Huawei's services; on this
// stand-in, as on a device without them, there is no OAID to read and the SDK goes without one.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private AdjustOaid() {}

    public static void readOaid(Context context) {}
}
