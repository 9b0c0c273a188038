/*
 * Analytics event orderDetails_active_cancelPopup_shown. It passes a FIREBASE-only system list and
 * carries the form_type and order_source strings.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OrderDetailsActiveCancelPopupShownEvent extends Event {

  @AnalyticsParam("form_type")
  private final String formType;
  @AnalyticsParam("order_source")
  private final String orderSource;

  public OrderDetailsActiveCancelPopupShownEvent(String formType, String orderSource) {
    super(
        "orderDetails_active_cancelPopup_shown",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
    // Both strings are kept exactly as passed; null is not rejected here.
    this.formType = formType;
    this.orderSource = orderSource;
  }

  public final String getFormType() {
    return formType;
  }

  public final String getOrderSource() {
    return orderSource;
  }
}
