/*
 * Holds three static, non-final int identifiers named for a screen, a page and an item.
 */
package ru.mibetec.client.ui.onboarding;

public abstract class OnboardingLayouts {
    public static int screenLayout = 2131558792;
    public static int pageLayout = 2131558794;
    public static int itemLayout = 2131558795;
}
