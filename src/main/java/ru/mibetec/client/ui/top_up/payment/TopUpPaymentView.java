/*
 * Declares what a presenter can do on this screen: set a title, load a url, show success or
 * failure messages.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.MvpView;

public interface TopUpPaymentView extends MvpView {

  void showFailureMessage(String message);

  void setTitle(String title);

  void showSuccessMessage(String message);

  void loadUrl(String url);
}
