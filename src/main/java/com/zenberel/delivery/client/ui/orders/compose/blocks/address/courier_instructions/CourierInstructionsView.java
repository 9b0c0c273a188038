/*
 * Declares the display commands a courier instructions presenter can issue through Moxy:
 * instruction text, title, hint and placeholder, keyboard control, save button state, errors,
 * warnings, progress, empty state and leaving the screen. Every method returns void, so each is a
 * one-way command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.MvpView;

/**
 * This is View interface of MVP architecture.
 */
public interface CourierInstructionsView extends MvpView {
  void clearInstructions();

  void showInstructionsText(String instructionsText);

  void showHint(String hint, boolean showKeyboard);

  void showTitle(String title);

  void hideKeyboard();

  void showKeyboard();

  void closeScreen();

  void showPlaceholder(String placeholderText);

  void showEmptyState();

  void showAlert(String title, String message);

  void enableSaveButton();

  void showErrorMessage(String message);

  void showMessage(String message);

  void hideError();

  void showWarning(String warningText);

  void hideProgress();

  void showSubtitle(String subtitle);

  void showLoading();

  void showHelperText(String helperText);

  void disableSaveButton();

  void hideWarning();

  void finishScreen();

  void showNoInstructions();

  void hideEmptyState();

  void resetInstructions();

  void navigateBack();
}
