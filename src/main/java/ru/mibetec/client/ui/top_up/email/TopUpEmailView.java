/*
 * Declares the calls a presenter makes on this screen: title and subtitle text, fab show, hide and
 * reset, and an input error.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.MvpView;

public interface TopUpEmailView extends MvpView {

  void showFab();

  void setSubTitle(String subTitle);

  void setTitle(String title);

  void resetFab();

  void showInputError(String errorMessage);

  void clearInputError();

  void hideFab();
}
