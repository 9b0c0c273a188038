/*
 * Shared analytics event subscriptionPlan_bubbleOutsideZone_tap with no parameters; all optional
 * base arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleOutsideZoneTapEvent extends Event {

  public static final SubscriptionPlanBubbleOutsideZoneTapEvent instance =
      new SubscriptionPlanBubbleOutsideZoneTapEvent();

  private SubscriptionPlanBubbleOutsideZoneTapEvent() {
    super("subscriptionPlan_bubbleOutsideZone_tap", null, null, null, 14, null);
  }
}
