/*
 * Holds named style entries as public static int fields: three literal values and two read from
 * R.style under names that differ from their fields.
 */
package app.ui.resources;

public abstract class StyleResources {

    public static int AppTheme_BaseBottomSheetDialog = 2132017453;
    public static int Widget_BaseButton = 2132017681;
    public static int Widget_BaseButton_Flat = 2132017682;

  // Orders list: tab captions.
  public static int selectedTabTextStyle = com.zenberel.delivery.client.R.style.OrdersTabSelected;
  public static int unselectedTabTextStyle = com.zenberel.delivery.client.R.style.OrdersTabUnselected;
}
