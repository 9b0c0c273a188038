/*
 * Single shared "profile_subscriptionPlan_tapped" event, created once at class initialization and
 * reused by every caller.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Subscription plan. */
public final class ProfileSubscriptionPlanTapped extends Event {

  public static final ProfileSubscriptionPlanTapped instance = new ProfileSubscriptionPlanTapped();

  private ProfileSubscriptionPlanTapped() {
    super("profile_subscriptionPlan_tapped", null, null, null, 14, null);
  }
}
