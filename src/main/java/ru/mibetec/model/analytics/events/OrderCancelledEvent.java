/*
 * Analytics event order_cancelled with a FIREBASE-only system list and three string parameters:
 * form_type, order_source and reason_code. The values are stored as given, with no null or empty
 * checks, and read back through getters.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OrderCancelledEvent extends Event {

  @AnalyticsParam("form_type")
  private final String formType;
  @AnalyticsParam("order_source")
  private final String orderSource;
  @AnalyticsParam("reason_code")
  private final String reasonCode;

  public OrderCancelledEvent(String formType, String orderSource, String reasonCode) {
    super(
        "order_cancelled",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
    // The fields are assigned after super returns, so they still hold null while the base
    // constructor runs.
    this.formType = formType;
    this.orderSource = orderSource;
    this.reasonCode = reasonCode;
  }

  public final String getFormType() {
    return formType;
  }

  public final String getOrderSource() {
    return orderSource;
  }

  public final String getReasonCode() {
    return reasonCode;
  }
}
