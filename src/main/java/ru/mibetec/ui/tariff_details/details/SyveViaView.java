package ru.mibetec.ui.tariff_details.details;

import moxy.MvpView;

/**
 * Moxy view; its calls are routed through SyveViaViewState.
 */
public interface SyveViaView extends MvpView {

  void showSelectionButton();

  void hideSelectionButton();

  void exit();

  void setButtonText(String text);

  void initPages();
}
