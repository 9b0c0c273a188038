package com.zenberel.delivery.client.ui.registration.presentation;

import com.github.terrakok.cicerone.Screen;

/**
 * Each call returns a Screen rather than running the request directly.
 */
public interface RegistrationRepository {
    Screen loadSurvey();
    Screen loadRegistrationOptions();
    /**
     * promocode is a boxed Boolean, so null can be passed.
     */
    Screen register(String firstName, String lastName, String reference, Boolean promocode);
    Screen loadSupportedCountries();
    Screen loadTerms();
}
