/*
 * Callbacks for an SMS code prompt: code entry, retry, resend, close, code sending and
 * network-error classification.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

public interface SmsCodePromptActions {

    void onCodeEntered(String code);
    void onRetryClicked();
    void onResendClicked();
    void onCloseClicked();

    io.reactivex.Completable sendCode(String code);

    boolean isNetworkError(Throwable error);

}
