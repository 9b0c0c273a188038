/*
 * Named int constants in public static fields that are not final. Because they are not final, each
 * reference reads the field at runtime instead of an inlined value.
 */
package ru.mibetec.client.ui.bank_card_binding;

public abstract class BankCardBindingViewIds {
  public static int container = 2131363505;

  public static int cardNumberField = 2131361963;

  public static int toolbar = 2131363420;

  public static int titleText = 2131363078;

  public static int errorView = 2131363169;

  public static int webContainer = 2131363091;

  public static int progressBar = 2131362574;

  public static int saveButton = 2131362518;

  public static int webView = 2131363424;
}
