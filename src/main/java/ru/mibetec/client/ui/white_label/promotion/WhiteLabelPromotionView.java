/*
 * Declares the single-string text setters a promotion screen exposes, for presenters to call
 * through Moxy.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.MvpView;

public interface WhiteLabelPromotionView extends MvpView {
    void setExampleMessage(String text);
    void setExampleCaption(String text);
    void setExampleTitle(String text);
    void setTitle(String text);
    void setText(String text);
    void setCancelButtonText(String text);
    void setOkButtonText(String text);
}
