/*
 * Declares the commands a presenter sends to the amount-entry screen: texts for the title,
 * subtitle and discount block, the input and its error, keyboard and fab control, error messages,
 * and exit.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.MvpView;

public interface TopUpAmountView extends MvpView {
  void setTitle(String title);

  void setSubtitle(String subtitle);

  void setDiscountLinkTitle(String discountLinkTitle);

  void setDiscountInfo(String discountInfo);

  void setDiscountIcon(int drawableId);

  void showDiscountInfo();

  void setUserInput(String input);

  void showInputError(String error);

  void clearInputError();

  void hideKeyboard();

  void showFab();

  void hideFab();

  void collapseFab();

  void showErrorMessage(String message);

  void exit();
}
