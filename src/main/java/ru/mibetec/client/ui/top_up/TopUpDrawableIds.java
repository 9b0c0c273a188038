/*
 * Groups the five icon drawable ids used by the top-up screens into static int fields, so callers
 * reach every icon through one holder.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpDrawableIds {
  public static int balanceIcon = R.drawable.ic_top_up_balance_24dp;

  public static int amountIcon = R.drawable.ic_top_up_amount_24dp;

  public static int cardIcon = R.drawable.ic_top_up_card_24dp;

  public static int bonusIcon = R.drawable.ic_top_up_bonus_24dp;

  public static int promoIcon = R.drawable.ic_top_up_promo_16dp;
}
