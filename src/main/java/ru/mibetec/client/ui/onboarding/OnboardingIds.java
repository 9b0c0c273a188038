/*
 * Collects the int identifiers used by the onboarding screen under readable names, covering
 * buttons, pager, texts, indicator, list, image, container and toolbar. The fields are static and
 * not final, so code elsewhere can reassign them.
 */
package ru.mibetec.client.ui.onboarding;

public abstract class OnboardingIds {
    public static int skipButtonId = 2131361811;
    public static int nextButtonId = 2131361963;
    public static int acceptButtonId = 2131361966;
    public static int pagerId = 2131361992;
    public static int titleId = 2131362639;
    public static int descriptionId = 2131362877;
    public static int indicatorId = 2131362895;
    public static int recyclerId = 2131363139;
    public static int imageId = 2131363257;
    public static int containerId = 2131363361;
    public static int toolbarId = 2131363409;
}
