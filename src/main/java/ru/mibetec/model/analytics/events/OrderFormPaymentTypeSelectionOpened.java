/*
 * Records the opening of the payment type selection screen as the
 * "orderForm_paymentTypeSelection_opened" event, sent with a list naming only the Firebase system.
 * It carries two values: the payment type that was active before the screen opened, and the
 * default payment type. Both are fixed at construction and read back through getters.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/** The screen with a payment type selection. */
public final class OrderFormPaymentTypeSelectionOpened extends Event {

  @AnalyticsParam("selected_payment_method_before_opening")
  private final OrderFormEvents.PaymentType selectedPaymentMethodBeforeOpening;

  @AnalyticsParam("default_payment_method")
  private final OrderFormEvents.PaymentType defaultPaymentMethod;

  /**
   * @param selectedPaymentMethodBeforeOpening The currently active payment type.
   * @param defaultPaymentMethod The default payment type.
   */
  public OrderFormPaymentTypeSelectionOpened(
      OrderFormEvents.PaymentType selectedPaymentMethodBeforeOpening,
      OrderFormEvents.PaymentType defaultPaymentMethod) {
    // Nothing links the two arguments. They may be the same type, or null, since the constructor
    // stores them without checks.
    super(
        "orderForm_paymentTypeSelection_opened",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null);
    this.selectedPaymentMethodBeforeOpening = selectedPaymentMethodBeforeOpening;
    this.defaultPaymentMethod = defaultPaymentMethod;
  }

  public final OrderFormEvents.PaymentType getSelectedPaymentMethodBeforeOpening() {
    return selectedPaymentMethodBeforeOpening;
  }

  public final OrderFormEvents.PaymentType getDefaultPaymentMethod() {
    return defaultPaymentMethod;
  }
}
