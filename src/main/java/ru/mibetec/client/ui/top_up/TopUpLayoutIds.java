/*
 * Holds the four top-up layout resource ids, one activity layout and three others, as static ints
 * set when the class loads.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpLayoutIds {
  public static int layoutTopUp = R.layout.activity_top_up;

  public static int layoutTopUpAmount = R.layout.fragment_top_up_amount;

  public static int layoutTopUpCards = R.layout.fragment_top_up_cards;

  public static int layoutTopUpSupport = R.layout.top_up_support_view;
}
