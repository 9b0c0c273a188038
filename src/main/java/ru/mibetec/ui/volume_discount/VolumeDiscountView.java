/*
 * Declares what a presenter can tell the discount screen: show or hide everything, set the title,
 * show or hide a completed or pending step, and show a tooltip.
 */
package ru.mibetec.ui.volume_discount;

import moxy.MvpView;

public interface VolumeDiscountView extends MvpView {
    void showEntireView();

    void hideEntireView();

    void setTitle(CharSequence title);

    void showCompletedStep( CharSequence stepTitle, CharSequence stepDescription);

    void showPendingStep( CharSequence stepTitle, CharSequence stepDescription, float stepProgress);

    void hidePendingStep();

    void hideCompletedStep();

    void showDescriptionTooltip( CharSequence tooltipTitle, CharSequence tooltipText);
}
