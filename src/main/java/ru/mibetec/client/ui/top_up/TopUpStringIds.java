/*
 * Exposes the top-up flow's string resource ids as public static int fields, set once when the
 * class loads; callers read an id here and resolve the text themselves. The class is abstract and
 * has no instance members, so it serves only as a holder.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpStringIds {
  public static int topUpTitle = R.string.top_up_title;

  public static int topUpSubtitle = R.string.top_up_subtitle;

  public static int topUpHint = R.string.top_up_hint;

  public static int topUpError = R.string.top_up_error;

  public static int payButtonText = R.string.top_up_pay;

  public static int cancelButtonText = R.string.top_up_cancel;

  public static int cardsTitle = R.string.top_up_cards;

  public static int supportTitle = R.string.top_up_support;

  public static int discountTitle = R.string.top_up_discount_title;

  public static int discountLinkTitle = R.string.top_up_discount_link_title;

  /**
   * Shares its name with TopUpIdResIds.discountInfo, which holds a view id; both are ints, so
   * mixing them up still compiles.
   */
  public static int discountInfo = R.string.top_up_discount_info;

  public static int bonusTitle = R.string.top_up_bonus_title;

  /**
   * The amount ids from here through amountMax read add_balance_amount_* resources rather than
   * top_up_* ones, so search both prefixes when renaming text.
   */
  public static int amountHint = R.string.add_balance_amount_hint;

  public static int amountError = R.string.add_balance_amount_error;

  public static int amountEmpty = R.string.add_balance_amount_empty;

  public static int amountMin = R.string.add_balance_amount_min;

  public static int amountMax = R.string.add_balance_amount_max;

  public static int retryText = R.string.top_up_retry;

  /**
   * This is separate from amountMin and reads its own add_balance_amount_min_value resource, so
   * changing one text leaves the other as it was.
   */
  public static int minValueError = R.string.add_balance_amount_min_value;

  public static int discountMessage = R.string.top_up_discount_message;

  public static int discountHint = R.string.top_up_discount_hint;

  public static int emailTitle = R.string.top_up_email_title;

  public static int emailSubtitle = R.string.top_up_email_subtitle;

  public static int invalidEmailError = R.string.top_up_email_invalid;

  public static int invalidParametersError = R.string.top_up_email_invalid_parameters;

  public static int noConnectionError = R.string.top_up_no_connection;

  public static int paymentTitle = R.string.top_up_payment_title;

  public static int paymentSucceeded = R.string.top_up_payment_succeeded;

  public static int paymentFailed = R.string.top_up_payment_failed;
}
