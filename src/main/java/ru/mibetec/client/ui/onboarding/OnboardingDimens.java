/*
 * Collects six int identifiers under dimension-style names. They are plain literals and not final,
 * so a later assignment changes them for every reader.
 */
package ru.mibetec.client.ui.onboarding;

public abstract class OnboardingDimens {
    public static int marginDimen = 2131165272;
    public static int paddingDimen = 2131165433;
    public static int itemHeightDimen = 2131166185;
    public static int iconSizeDimen = 2131166208;
    public static int textSizeDimen = 2131166215;
    public static int cornerRadiusDimen = 2131166220;
}
