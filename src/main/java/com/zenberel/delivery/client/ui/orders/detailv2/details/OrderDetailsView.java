/*
 * Moxy view contract for the order details screen. Through these commands the presenter controls
 * the courier block, the call, WhatsApp and copy-phone buttons, rating, the repeat and edit
 * buttons, order info, preassigned couriers, the tracking link, documents and the address list.
 * Most elements come as a show/set method paired with a hide method.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentItem;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem;
import moxy.MvpView;

import ru.mibetec.base.utils.LabeledText;

public interface OrderDetailsView extends MvpView {
    void hideCallButton();
    void openDial(String phone);
    void hideAdditionalActionsButton();
    void hideRateLabel();
    void hidePreassignedCouriers();
    void setReturnInProgress(String text);
    void setCourierAvatar(String url);
    /**
     * Takes a boxed Integer, so a caller may pass null; setNoActivePoint is the separate call for
     * the case with no point.
     */
    void setActivePoint(Integer pointIndex);
    void hideCopyPhoneButton();
    void showCallButton();
    void measureTopSectionHeight();
    /**
     * Paired with setNoEstimatedTime, which takes no argument, for the case without an estimate.
     */
    void setEstimatedTime(LabeledText time);
    void hideCourierName();
    void setCourierLabel(String text);
    void setCurrentAddress(String address);
    void hideCurrentAddress();
    /**
     * Receives the document items themselves, whereas showDownloadDocumentsButton only gets a
     * label for the entry point.
     */
    void showDownloadDocumentsDialog(List<DownloadDocumentItem> documents);
    void setCourierPhoneHint(String hint);
    void setNoActivePoint();
    void showDocumentLoadingProgress();
    void expandOrderInfo();
    void showCourierAvatarPlaceholder();
    void hideCourierAvatar();
    void hideDocumentLoadingProgress();
    void collapseOrderInfo();
    void appendAdditionalActionsButton();
    /**
     * Receives the rows and a section label together. expandOrderInfo and collapseOrderInfo take
     * no arguments, so they change the section's state without resending items.
     */
    void showOrderInfo(List<OrderInfoItem> items, String label);
    void hideOrderInfo();
    void setCourierPhone(String phone);
    void setCourierName(String name);
    void hideCourierPhone();
    void setNoEstimatedTime();
    void appendRepeatButton(String title);
    void hideRepeatButton();
    void hideOrderNumber();
    void setOrderNumber(String number);
    void setOrderPrice(String price);
    /**
     * Passes the display text together with an int status code, so the view has the raw code
     * alongside the text.
     */
    void setOrderStatus(String status, int statusCode);
    void showCourierNotAssignedLabel(String text);
    void hideCourierNotAssignedLabel();
    void hideCourierLabel();
    void showWhatsappButton();
    void openWhatsApp(String phone);
    void hideWhatsAppButton();
    void showCopyPhoneButton();
    void appendEditButton(String title);
    void hideEditButton();
    void showWillAssignDateTime(String dateTime);
    void hideWillAssignDateTime();
    void showWillAssignLabel(String text);
    void hideWillAssignLabel();
    void showPreassignedCouriersLabel(String text);
    void hidePreassignedCouriersLabel();
    /**
     * Receives the courier names and a section label in one call, like showOrderInfo.
     */
    void showPreassignedCouriers(List<String> couriers, String label);
    void showShareTrackingLinkButton(String text);
    void hideShareTrackingLinkButton();
    void showDownloadDocumentsButton(String label);
    void hideDownloadDocumentsButton();
    void refreshAddressSection(List<AddressViewItem> addresses);
    void showDeafMuteIcon();
    void hideDeafMuteIcon();
    void showRateButton(String text);
    void hideRateButton();
    void showRateLabel(String text);
}
