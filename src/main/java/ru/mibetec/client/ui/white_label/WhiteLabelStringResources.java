package ru.mibetec.client.ui.white_label;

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
}
