/*
 * Declares the calls a survey presenter makes on its screen: title, captions, hint and button
 * texts, previous-score display, rate selection and closing.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.MvpView;

public interface NpsSurveyView extends MvpView {
    void setPreviousScoreCaption(CharSequence text);

    /**
     * The int is passed through as given; this interface checks no range.
     */
    void selectRateButton(int value);

    void hidePreviousScoreCaption();

    void setPositiveCaption(String text);

    void setCommentHint(String hint);

    void setTitle(String text);

    void exit();

    void setButtonText(String text);

    void setNegativeCaption(String text);
}
