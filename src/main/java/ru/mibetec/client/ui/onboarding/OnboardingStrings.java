/*
 * Gathers nine int identifiers under names for onboarding texts such as skip, next, accept, title,
 * error and retry. Like the other holders, each field is static and not final.
 */
package ru.mibetec.client.ui.onboarding;

public abstract class OnboardingStrings {
    public static int skipString = 2131953409;
    public static int nextString = 2131953411;
    public static int acceptString = 2131953412;
    public static int titleString = 2131953413;
    public static int descriptionString = 2131953425;
    public static int welcomeString = 2131953426;
    public static int finishString = 2131953427;
    public static int errorString = 2131953440;
    public static int retryString = 2131953441;
}
