package ru.mibetec.client.ui.white_label;

// Layout resources of this module.
public abstract class WhiteLabelLayoutResources {
  public static int layout2131558628 = 2131558628;
  public static int layout2131558629 = 2131558629;
}
