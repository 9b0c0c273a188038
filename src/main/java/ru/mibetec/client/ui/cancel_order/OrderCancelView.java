/*
 * Declares the calls the order-cancel view receives: the reasons list, title and texts, OK button
 * enabling and visibility, and loading display.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import moxy.MvpView;

public interface OrderCancelView extends MvpView{
  void clearReasons();

  void setCancelText(String text);

  void enableOk();

  void setTitle(String title);

  void disableOk();

  void hideLoading();

  void setText(String text);

  void hideText();

  void setOkVisibility(String visible);

  void setReasons(List<String> reasons);

  void showOkVisibility();

  void showLoading();
}
