/*
 * Contract for phone verification: checking a number asynchronously, sending an SMS code with a
 * request context, confirming a received code, and reading the server time synchronously.
 */
package com.zenberel.delivery.client.model.phone_number_validation;

import com.zenberel.delivery.client.api.tasks.SendCodeTask.SmsRequestContext;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.DateTime;

import response.ValidationResult;

public interface PhoneNumberValidator {

    Single<ValidationResult> validatePhoneNumber(String phoneNumber);

    Completable sendSmsCode(String phoneNumber, SmsRequestContext smsRequestContext);

    Completable confirmCode(String phone, String code);
    DateTime getServerTime();
}
