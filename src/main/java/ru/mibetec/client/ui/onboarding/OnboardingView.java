/*
 * Lists the calls an onboarding presenter makes on its screen: button captions, global or legacy
 * mode, item measuring, adapter content and scrolling.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;

import moxy.MvpView;

public interface OnboardingView extends MvpView {
    void setSkipCaption(String text);

    void measureItems(List<OnBoardingItem> items);

    void setGlobalMode();

    void applyItemsToAdapter(List<OnBoardingItem> images);

    void setLegacyMode();

    /**
     * The position is passed through unchanged; this interface defines no bounds.
     */
    void smoothScrollToPosition(int position);

    void setNextCaption(String text);

    void setAcceptCaption(String text);
}
