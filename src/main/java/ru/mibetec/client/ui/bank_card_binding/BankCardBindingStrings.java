/*
 * Named int constants held in public static fields that are not final. Every use reads the current
 * field value rather than a copy inlined at compile time.
 */
package ru.mibetec.client.ui.bank_card_binding;

public abstract class BankCardBindingStrings {
  public static int bindingTitleString = 2131951862;

  public static int bindingCancelString = 2131951875;

  public static int bindingSuccessString = 2131951873;

  public static int bindingErrorString = 2131951872;

  public static int bindingSubtitleString = 2131951863;

  public static int bindingHintString = 2131954185;

  public static int bindingRetryString = 2131951874;
}
