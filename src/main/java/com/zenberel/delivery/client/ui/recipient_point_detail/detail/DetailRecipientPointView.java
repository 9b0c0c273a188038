/*
 * Moxy view for the recipient point detail screen, driven by a presenter. It has show and hide
 * calls for the courier details, the call, copy-phone and WhatsApp buttons, the order id, the
 * status and the order info. Its actions start a courier call or open WhatsApp with a String.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.MvpView;

public interface DetailRecipientPointView extends MvpView {
    void applyTopBlockOffset();

    void callCourier(String str);

    void collapseOrderInfo();

    void expandOrderInfo();

    void hideCallButton();

    void hideCopyPhoneButton();

    void hideCourierAssignmentPhotos();

    void hideCourierAssignmentPrecision();

    void hideCourierDeafMute();

    void hideCourierImage();

    void hideCourierLabel();

    void hideCourierName();

    void hideCourierNotAssignedLabel();

    void hideCourierPhone();

    void hideDetailsHeader();

    void hideFoundCouriersLabel();

    void hideOrderId();

    void hideWhatsappButton();

    void hideWillAssignCourierLabel();

    void openWhatsApp(String str);

    void showCallButton();

    void showCopyPhoneButton();

    void showCourierAvatar(String str);

    void showCourierDeafMute();

    void showCourierLabel(String str);

    void showCourierName(String str);

    void showCourierNotAssigned(String str);

    void showCourierPhone(String str);

    void showDefaultCourierImage();

    void showOrderId(String str);

    /**
     * The rows arrive as List<Object>, so the view must handle whatever element types the caller
     * puts in it.
     */
    void showOrderInfo(List<Object> list, String str);

    void showStatus(String str, int i);

    void showWhatsappButton();
}
