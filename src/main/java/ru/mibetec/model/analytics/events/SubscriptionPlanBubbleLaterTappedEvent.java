/*
 * Shared analytics event subscriptionPlan_bubble_later_tapped with no parameters; all optional
 * base arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleLaterTappedEvent extends Event {

  public static final SubscriptionPlanBubbleLaterTappedEvent instance =
      new SubscriptionPlanBubbleLaterTappedEvent();

  private SubscriptionPlanBubbleLaterTappedEvent() {
    super("subscriptionPlan_bubble_later_tapped", null, null, null, 14, null);
  }
}
