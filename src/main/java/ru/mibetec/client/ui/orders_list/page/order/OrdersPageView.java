package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import moxy.MvpView;

/**
 * Moxy view contract; the presenter drives the page only through these callbacks.
 */
public interface OrdersPageView extends MvpView {

    void showOrders(List orders);

    void hideFilter();

    void showFilter();

    void showProgress();

    void hideProgress();

    void showErrorView();

    void hideErrorView();

    void showEmptyState();

    void showOrderDetails();

    void showRetry();

    void hideRetry();

    void showBanner();

    void hideBanner();

    /**
     * Sets the pull-to-refresh indicator either way, while hideRefreshing only clears it.
     */
    void setRefreshing(boolean isRefreshing);

    void hideRefreshing();

    void showErrorMessage(String message);

    void clearOrders();

    void showSubtitle(String text);

    void showTitle(String text);

    void showPlaceholder();

    void scrollToTop();

  void hideContent();

  void showDialog();

  void hideDialog();

  void showName(String name);

  void showAddress(String address);

  void showPhone(String phone);

  void showEditor();

  void hideEditor();

  /**
   * The view decides how to open the URI; the presenter only passes it on.
   */
  void openUri(Uri uri);

  void showNotice(String notice);

  void dismiss();

  void showStatus(String status);

  void showDate(String date);

  void showTime(String time);

  void showOrderTitle(String orderTitle);

  void showSections(List sections);

  void showPoints(List targets);

  void showPrice(String price);

  void showCancel();

  void showPromo();

  void hideOrderDetails();

  void showMap();
}
