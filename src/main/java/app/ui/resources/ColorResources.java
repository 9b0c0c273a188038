/*
 * Holds named color entries as public static int fields with literal values; none is final, so any
 * code can read or reassign them.
 */
package app.ui.resources;

public abstract class ColorResources {

    public static int colorPrimary = 2131099682;
    public static int colorSecondary = 2131099701;
    public static int colorSurface = 2131099820;
    public static int colorBackground = 2131100595;
    public static int colorError = 2131100596;
    public static int colorText = 2131100597;
    public static int colorDivider = 2131101005;
    public static int colorAccentSoft = 2131101006;


}
