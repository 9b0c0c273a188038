/*
 * Operations a presenter drives on the SMS code screen: texts, expected code length, loading,
 * errors, resend and submit availability, and the code field.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.MvpView;

public interface SmsCodePromptView extends MvpView {
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setTargetCodeLength(int length);

    void showLoading();
    void hideLoading();
    void showErrorMessage(String error);
    void showInputError(String error);
    void hideInputError();

    void enableResend();
    void disableResend();
    void setResendText(String text);

    void enableSubmit();
    void disableSubmit();

    void clearCode();

    void setCode(String code);
}
