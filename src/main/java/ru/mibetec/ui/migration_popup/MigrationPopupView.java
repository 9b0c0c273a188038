/*
 * Display operations for the migration popup: progress, title, message, button text, content, a
 * dialog and closing.
 */
package ru.mibetec.ui.migration_popup;

public interface MigrationPopupView {

  void showProgress();

  void hideProgress();

  void finishView();

  void showTitle(CharSequence text);

  void showMessage(String text);

  void showButtonText(CharSequence text);

  void showContent();

  void showDialog(String title, String text);
}
