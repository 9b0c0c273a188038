/*
 * Analytics event orderDetails_cancelWarning_accept_tapped with a FIREBASE-only system list. It
 * carries four parameters: form_type, order_source, a penalty flag and warning_code.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OrderDetailsCancelWarningAcceptTappedEvent extends Event {

  @AnalyticsParam("form_type")
  private final String formType;
  @AnalyticsParam("order_source")
  private final String orderSource;
  @AnalyticsParam("penalty")
  private final boolean penalty;
  @AnalyticsParam("warning_code")
  private final String warningCode;

  public OrderDetailsCancelWarningAcceptTappedEvent(
      String formType,
      String orderSource,
      boolean penalty,
      String warningCode
  ) {
    super(
        "orderDetails_cancelWarning_accept_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
    // Each value is stored as passed, with no validation, after the base constructor has finished.
    this.formType = formType;
    this.orderSource = orderSource;
    this.penalty = penalty;
    this.warningCode = warningCode;
  }

  public final String getFormType() {
    return formType;
  }

  public final String getOrderSource() {
    return orderSource;
  }

  public final boolean getPenalty() {
    return penalty;
  }

  public final String getWarningCode() {
    return warningCode;
  }
}
