/*
 * Shared analytics event subscriptionPlan_bubble_show_tapped with no parameters; all optional base
 * arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleShowTappedEvent extends Event {

  public static final SubscriptionPlanBubbleShowTappedEvent instance =
      new SubscriptionPlanBubbleShowTappedEvent();

  private SubscriptionPlanBubbleShowTappedEvent() {
    super("subscriptionPlan_bubble_show_tapped", null, null, null, 14, null);
  }
}
