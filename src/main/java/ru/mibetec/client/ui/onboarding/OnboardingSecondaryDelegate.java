/*
 * Builds a delegate adapter from whatever onBoardingDelegateLegacy() returns; only that source
 * differs from the primary delegate.
 */
package ru.mibetec.client.ui.onboarding;

import adapter.BaseDelegateAdapter;

public final class OnboardingSecondaryDelegate extends BaseDelegateAdapter {

    public OnboardingSecondaryDelegate() {
        super(OnBoardingDelegateKt.onBoardingDelegateLegacy());
    }
}
