/*
 * Factory that wires an ApiFactory and an OtpRetriever into a new PhoneNumberValidationProvider
 * and exposes it only as a PhoneNumberValidator.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.OtpRetriever

class PhoneNumberValidatorModule {

    fun createPhoneNumberValidationProvider(
        apiBuilder: ApiFactory,
        otpRetriever: OtpRetriever
    ): PhoneNumberValidator = PhoneNumberValidationProvider(apiBuilder, otpRetriever)
}
