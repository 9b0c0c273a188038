/*
 * Member injector that stores the given OtpRetriever in the receiver's otpRetriever field.
 */
package ru.mibetec.client.ui.auth;

import ru.mibetec.client.model.auth.OtpRetriever;

public abstract class SmsReceiverInjector {
    public static void injectAuthProvider(SmsBroadcastReceiver instance, OtpRetriever authProvider) {
        instance.otpRetriever = authProvider;
    }
}
