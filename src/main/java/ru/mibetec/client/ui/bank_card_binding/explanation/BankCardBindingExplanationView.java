/*
 * Declares the view calls for showing a button, setting two texts and hiding the keyboard.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.MvpView;

public interface BankCardBindingExplanationView extends MvpView{
  void showButton();

  void setText(String text);

  void setButtonText(String text);

  void hideKeyboard();
}
