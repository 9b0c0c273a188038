/*
 * Shared analytics event registration_resend_otp whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class RegistrationResendOtpEvent extends Event {

  public static final RegistrationResendOtpEvent instance = new RegistrationResendOtpEvent();

  private RegistrationResendOtpEvent() {
    super(
        "registration_resend_otp",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
