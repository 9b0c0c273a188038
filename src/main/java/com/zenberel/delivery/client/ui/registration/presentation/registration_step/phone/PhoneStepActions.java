/*
 * Phone-step contract: get, set, submit or reset the number, request a verification code as a
 * Completable, and read the FAB state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import io.reactivex.Single;

public interface PhoneStepActions
{
    String getPhoneNumber();

    void submitPhone();

    void setPhoneNumber(String phone);

    io.reactivex.Completable requestVerificationCode(String verificationCodeBody);

    Single<String> observeFabState();

    void resetPhone();
}
