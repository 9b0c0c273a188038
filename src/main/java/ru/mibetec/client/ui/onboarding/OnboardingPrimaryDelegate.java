/*
 * Builds a delegate adapter from whatever onBoardingDelegateGlobal() returns; the sibling class
 * uses the legacy function instead.
 */
package ru.mibetec.client.ui.onboarding;

import adapter.BaseDelegateAdapter;

public final class OnboardingPrimaryDelegate extends BaseDelegateAdapter {

    public OnboardingPrimaryDelegate() {
        super(OnBoardingDelegateKt.onBoardingDelegateGlobal());
    }
}
