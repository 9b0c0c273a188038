/*
 * Holds the integer resource id of the migration popup theme.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupThemeIds {
  public static int themeMigrationPopup;

  static {
    themeMigrationPopup = 2132017165;
  }
}
