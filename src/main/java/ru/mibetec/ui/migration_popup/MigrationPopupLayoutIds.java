/*
 * Holds the integer resource id of the migration popup layout.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupLayoutIds {
  public static int layoutMigrationPopup;

  static {
    layoutMigrationPopup = 2131558733;
  }
}
