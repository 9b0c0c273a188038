package com.zenberel.delivery.client.ui.registration.presentation;

import request.NetworkRequest2;

/**
 * Each call returns a NetworkRequest2 rather than running the request directly.
 */
public interface RegistrationRepository {
    NetworkRequest2 loadSurvey();
    NetworkRequest2 loadRegistrationOptions();
    /**
     * promocode is a boxed Boolean, so null can be passed.
     */
    NetworkRequest2 register(String firstName, String lastName, String reference, Boolean promocode);
    NetworkRequest2 loadSupportedCountries();
    NetworkRequest2 loadTerms();
}
