/*
 * Shared analytics event subscriptionPlan_bubble_shown with no parameters; all optional base
 * arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleShownEvent extends Event {

  public static final SubscriptionPlanBubbleShownEvent instance = new SubscriptionPlanBubbleShownEvent();

  private SubscriptionPlanBubbleShownEvent() {
    super("subscriptionPlan_bubble_shown", null, null, null, 14, null);
  }
}
