package com.zenberel.delivery.client.model.phone_number_validation;

import com.zenberel.delivery.client.api.tasks.SendCodeTask.SmsRequestContext;

import io.reactivex.a_2;
import io.reactivex.x_2;

import org.joda.time.DateTime;

/**
 * Phone confirmation flow: validate the number, request an SMS code, then confirm it.
 */
public interface PhoneNumberValidator {

    x_2 validatePhoneNumber(String phoneNumber);

    a_2 sendSmsCode(String phoneNumber, SmsRequestContext smsRequestContext);

    a_2 confirmCode(String phone, String code);
    /**
     * Server clock, for comparing times against the server rather than the device.
     */
    DateTime getServerTime();
}
