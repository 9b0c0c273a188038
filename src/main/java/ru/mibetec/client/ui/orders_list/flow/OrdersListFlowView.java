/*
 * Screen operations a presenter drives in the orders-list flow: dialing a number, opening a link,
 * showing or hiding maintenance, cancel and menu screens on a BaseFlowHost, and showing messages
 * or refund details.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.MvpView;

import ru.mibetec.base.ui.base.BaseFlowHost;

public interface OrdersListFlowView extends MvpView {
   void callPhone(String phoneNumber);

   void hideMaintenance();

   void hideOrderCancel();

   void hideOrderMenu();

   void openExternal(String url);

   void showFailMessage(String message);

   void showMaintenance(BaseFlowHost host);

   void showOrderCancel(BaseFlowHost host);

   void showOrderMenu(BaseFlowHost host);

   void showRefundInfo(String amount, String currency, String reason);

   void showSuccessMessage(String message);
}
