/*
 * Callback receiving an order form type together with an order client id.
 */
package ru.mibetec.client.ui.notification_center;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationActionListener {
	void onOrderFormAction(OrderFormType formType, String orderClientId);
}
