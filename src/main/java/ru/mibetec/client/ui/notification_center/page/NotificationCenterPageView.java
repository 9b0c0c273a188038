/*
 * Declares the calls a notification list screen receives: refresh and load-more indicators, the
 * empty state and its caption, scroll locking, the item list, plain and error messages, and
 * navigation to a notification's details or to an order form with a promocode.
 */
package ru.mibetec.client.ui.notification_center.page;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationCenterPageView extends MvpView {

    void showRefreshing();

    void showEmpty();

    void hideEmpty();

    void onLoadingFinished();

    void openNotificationDetails(long notificationId);

    void enableScrolling();

    void setEmptyCaptionText(String captionText);

    void hideLoadingMore();

    void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode);

    void showErrorMessage(String errorMessage);

    void setItems(List<NotificationListItem> items);

    void showMessage(String message);

    void showLoadingMore();

    void disableScrolling();

    void hideRefreshing();

}
