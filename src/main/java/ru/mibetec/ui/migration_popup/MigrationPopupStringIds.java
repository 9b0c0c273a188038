/*
 * Holds the integer resource ids of the eleven migration popup strings, set in a static block when
 * the class is first used.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupStringIds {
  public static int stringButton;

  public static int stringCancel;

  public static int stringClose;

  public static int stringDetails;

  public static int stringError;

  public static int stringLater;

  public static int stringMessage;

  public static int stringNext;

  public static int stringRetry;

  public static int stringStore;

  public static int stringTitle;

  static {
    // The ids run consecutively from title to cancel in the order they are assigned here, not in
    // the order the fields are declared.
    stringTitle = 2131953207;
    stringMessage = 2131953208;
    stringButton = 2131953209;
    stringClose = 2131953210;
    stringError = 2131953211;
    stringRetry = 2131953212;
    stringStore = 2131953213;
    stringLater = 2131953214;
    stringDetails = 2131953215;
    stringNext = 2131953216;
    stringCancel = 2131953217;
  }
}
