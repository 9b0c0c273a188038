/*
 * Public static int fields that are not final, so each use reads them at runtime and they are
 * never inlined.
 */
package ru.mibetec.client.ui.bank_card_binding;

public abstract class BankCardBindingLayouts {
  public static int bankCardBindingLayout = 2131558573;

  public static int bankCardWebLayout = 2131558574;

  public static int bankCardSuccessLayout = 2131558575;
}
