/*
 * Builds the verification screen's presenter from injected services, together with the phone
 * number and card flag read from the given fragment, and returns it as the
 * PhoneNumberValidationView type held by the fragment's presenter field.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator
import phone.PhoneFormatUtils
import strings.StringProvider

class PhoneNumberValidationPresenterFactory {

    /**
     * The fragment must already carry the arguments set by newInstance, since reading phoneNumber
     * and shouldAddCard calls requireArguments. The presenter constructor takes otpRetriever after
     * the validator, not in this parameter order.
     */
    fun create(
        strings: StringProvider,
        phoneFormatUtils: PhoneFormatUtils,
        otpRetriever: OtpRetriever,
        appConfigProvider: AppConfigRepository,
        bankCardProvider: BankCardProviderContract,
        phoneNumberValidationProvider: PhoneNumberValidator,
        fragment: PhoneNumberValidationFragment,
        authProvider: AuthProviderContract
    ): PhoneNumberValidationView =
        PhoneNumberValidationPresenter(
            strings,
            phoneFormatUtils,
            appConfigProvider,
            bankCardProvider,
            phoneNumberValidationProvider,
            otpRetriever,
            fragment.phoneNumber,
            fragment.shouldAddCard,
            authProvider
        )
}
