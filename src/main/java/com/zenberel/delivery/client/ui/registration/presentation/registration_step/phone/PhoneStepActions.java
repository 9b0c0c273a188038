package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import io.reactivex.x_2;

/**
 * Contract the phone step uses to hold the entered number and to request a verification code.
 */
public interface PhoneStepActions
{
    String getPhoneNumber();

    void submitPhone();

    void setPhoneNumber(String phone);

    /**
     * The verification request is returned unsubscribed; nothing is sent until the caller
     * subscribes.
     */
    io.reactivex.a_2 requestVerificationCode(String verificationCodeBody);

    x_2 observeFabState();

    void resetPhone();
}
