// Stand-in for the push receiving service of HMS push (com.huawei.hms:push), which no registry
// serves: a service whose subclass is told of new tokens and incoming messages. Without HMS on
// the host nothing delivers either.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
