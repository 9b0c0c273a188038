/*
 * String values in mutable static fields. selectionButton is copied from the generated R.string
 * class when StringRes is initialized.
 */
package app.resource;

/**
 * Strings
 **/
public abstract class StringRes {
    public static int string0 = 2131954503;
    public static int selectionButton = com.zenberel.delivery.client.R.string.selectionButton;
    public static int string1 = 2131954574;
    public static int string2 = 2131954575;
}
