// Stand-in for the push message of HMS push (com.huawei.hms:push), which no registry serves: the
// data payload of a message as a map.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }
}
