/*
 * Single shared "profile_paymentMethods_tapped" event; its private constructor keeps every caller
 * on this one instance.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Payment methods. */
public final class ProfilePaymentMethodsTapped extends Event {

  public static final ProfilePaymentMethodsTapped instance = new ProfilePaymentMethodsTapped();

  private ProfilePaymentMethodsTapped() {
    super("profile_paymentMethods_tapped", null, null, null, 14, null);
  }
}
