/*
 * Holds the integer resource ids of three popup colors, assigned once when the class initializes.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupColorIds {
  public static int colorAccent;

  public static int colorPrimary;

  public static int colorText;

  static {
    colorPrimary = 2131099690;
    colorAccent = 2131101006;
    colorText = 2131101017;
  }
}
