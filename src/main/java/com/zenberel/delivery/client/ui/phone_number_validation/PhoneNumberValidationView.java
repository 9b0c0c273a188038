/*
 * Extends PhoneNumberBaseView typed with PhoneNumberValidationScreen, adding calls to show bank
 * card binding data, hide progress, display a phone number and report a requested code.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingData;

import mvp.PhoneNumberBaseView;

public interface PhoneNumberValidationView extends PhoneNumberBaseView<PhoneNumberValidationScreen> {
    void showBankCardBinding(BankCardBindingData bankCardBindingData);

    void hideProgress();

    void showPhoneNumber(String phoneNumber);

    void showCodeRequested();
}
