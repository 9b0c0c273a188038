/*
 * Holds two static, non-final int identifiers named for primary and accent colors.
 */
package ru.mibetec.client.ui.onboarding;

public abstract class OnboardingColors {
    public static int primaryColor = 2131100319;
    public static int accentColor = 2131100987;
}
