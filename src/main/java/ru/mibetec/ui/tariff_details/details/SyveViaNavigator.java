/*
 * Navigation from this screen to the order form of a given type.
 */
package ru.mibetec.ui.tariff_details.details;

import ru.mibetec.base.model.order.OrderFormType;

public interface SyveViaNavigator {

  void openOrderForm(OrderFormType formType);
}
