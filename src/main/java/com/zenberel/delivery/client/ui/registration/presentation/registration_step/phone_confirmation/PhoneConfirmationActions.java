/*
 * Contract for the phone confirmation step: a readable and settable resend cooldown in
 * milliseconds, phone and code submission, a single-value FAB state, and a last name.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import io.reactivex.Single;

public interface PhoneConfirmationActions {
    long getCooldownMillis();

    void setCooldownMillis(long time);

    void submitPhone();

    void submitCode(String code);

    Single<String> observeFabState();

    String getLastName();
}
