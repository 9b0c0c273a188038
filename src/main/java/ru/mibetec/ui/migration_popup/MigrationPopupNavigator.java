/*
 * Migration popup navigation: close, open a store page or URL, show an error.
 */
package ru.mibetec.ui.migration_popup;

public interface MigrationPopupNavigator {
  void close();

  void openStore(String packageName);

  void openUrl(String url);

  void showError(String errorMsg);
}
