/*
 * Holds the integer resource ids of the nine views in the migration popup layout, set in a static
 * block when the class is first used.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupViewIds {
  public static int buttonView;

  public static int closeView;

  public static int containerView;

  public static int contentView;

  public static int iconView;

  public static int messageView;

  public static int progressView;

  public static int titleView;

  public static int toolbarView;

  static {
    // The ids are assigned in ascending order, not in the order the fields are declared.
    titleView = 2131362211;
    messageView = 2131362212;
    buttonView = 2131362331;
    progressView = 2131362385;
    closeView = 2131362584;
    contentView = 2131362828;
    iconView = 2131362885;
    toolbarView = 2131363051;
    containerView = 2131363412;
  }
}
