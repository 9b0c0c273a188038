/*
 * Holds the view ids of the top-up screens as public static ints set when the class loads; because
 * they are plain ints, a string or layout id from the sibling holders would still compile in their
 * place.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpIdResIds {
  public static int amountField = R.id.amountField;

  public static int payButton = R.id.payButton;

  public static int cancelButton = R.id.cancelButton;

  public static int titleView = R.id.titleView;

  public static int subtitleView = R.id.subtitleView;

  public static int progressView = R.id.progressView;

  public static int cardsList = R.id.cardsList;

  public static int hintView = R.id.hintView;

  public static int errorView = R.id.errorView;

  public static int toolbar = R.id.toolbar;

  public static int inputLayout = R.id.inputLayout;

  public static int inputEdit = R.id.inputEdit;

  public static int footerView = R.id.footerView;

  public static int bonusView = R.id.bonusView;

  public static int discountView = R.id.discountView;

  /**
   * This is a view id, not an image; TopUpAmountView.setDiscountIcon receives a separate int named
   * drawableId.
   */
  public static int discountIcon = R.id.discountIcon;

  public static int discountLink = R.id.discountLink;

  public static int discountInfo = R.id.discountInfo;

  public static int fabButton = R.id.fabButton;
}
