/*
 * Holds string resource ids in public static, non-final int fields: the numbered ones start at the
 * number in their names, and the named ones copy ids from the generated R.string class of another
 * package when this class is initialized.
 */
package ru.mibetec.client.ui.white_label;

import com.zenberel.delivery.client.R;

// String resources of this module.
public abstract class WhiteLabelStringResources {
  public static int string2131952410 = 2131952410;
  public static int string2131954374 = 2131954374;
  public static int string2131954654 = 2131954654;
  public static int string2131954655 = 2131954655;
  public static int string2131954656 = 2131954656;
  public static int string2131954662 = 2131954662;
  public static int string2131954663 = 2131954663;
  public static int string2131954664 = 2131954664;
  public static int string2131954665 = 2131954665;
  public static int string2131954666 = 2131954666;
  public static int string2131954667 = 2131954667;
  public static int string2131954668 = 2131954668;
  public static int string2131954669 = 2131954669;
  public static int string2131954670 = 2131954670;
  public static int string2131954671 = 2131954671;
  /**
   * These copies are read once at class initialization; reassigning one of these fields changes
   * only the copy here, not the value in R.string.
   */
  public static int EXAMPLE_CAPTION = R.string.white_label_promotion_example_caption;
  public static int EXAMPLE_TITLE = R.string.white_label_promotion_example_title;
  public static int EXAMPLE_MESSAGE = R.string.white_label_promotion_example_message;
  public static int TITLE = R.string.white_label_promotion_title;
  public static int TEXT = R.string.white_label_promotion_text;
  public static int OK_BUTTON = R.string.white_label_promotion_ok_button;
  public static int CANCEL_BUTTON = R.string.white_label_promotion_cancel_button;
}
