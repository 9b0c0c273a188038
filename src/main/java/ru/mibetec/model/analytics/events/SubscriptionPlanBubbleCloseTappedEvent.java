/*
 * Shared analytics event subscriptionPlan_bubble_close_tapped with no parameters; all optional
 * base arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleCloseTappedEvent extends Event {

  public static final SubscriptionPlanBubbleCloseTappedEvent instance =
      new SubscriptionPlanBubbleCloseTappedEvent();

  private SubscriptionPlanBubbleCloseTappedEvent() {
    super("subscriptionPlan_bubble_close_tapped", null, null, null, 14, null);
  }
}
