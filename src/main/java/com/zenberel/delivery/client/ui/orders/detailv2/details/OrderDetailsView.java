package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.LabeledText;

/**
 * Contract the details screen implements. Each method only pushes state to the UI and returns
 * nothing, so the presenter keeps the data itself.
 */
public interface OrderDetailsView extends MvpView {
    void showLabel(String text);
    void showOrderNumber(String text);
    void showCustomerName(String text);
    void showAddress(String text);
    void showVehicle(String text);
    void showPrice(String text);
    void showDistance(String text);
    /**
     * Raw list type, so element types are not checked at compile time.
     */
    void showTags(List tags);
    void showPickupTime(String text);
    void showDeliveryTime(String text);
    void showStatus(String text);
    void showComment(String text);
    void showNote(String text);
    void showPaymentInfo(String text);
    void showEmail(String text);
    void showRouteNote(String text);
    void showPhone(String text);
    void showRecipient(String text);
    /**
     * Distinct from the no-argument showRating below, which only toggles visibility.
     */
    void showRating(Integer ratingPoints);
    /**
     * The message is shown together with the attachment list, not on its own.
     */
    void showAttachments(List attachments, String deliveryPhotosMessage);
    void showDocuments(List documents, String title);
    void showPhotos(List photos);
    void showCancelDialog();
    void showConfirmDialog();
    void openMap();

    void showContent();
    void hideContent();

    void showLoading();
    void hideProgress();

    void showRefreshError();
    void showError(LabeledText info);
    void hideError();

    void showRouteButton();
    void showCallButton();
    void hideRouteButton();

    void showFooter();
    void hideFooter();

    void showSwipe();
    void hideSwipe();

    void showEmptyState();
    void hideEmptyState();

    void showDisclaimer();
    void hideDisclaimer();

    void closeScreen();

    void showSuccess();
    void showWarning(String message);

    void showMap();
    void hideMap();

    void hideKeyboard();

    void showReportForm();

    void showPhotoPicker();
    void hidePhotoPicker();
    void showBackButton();
    void showRetryButton();
    void hideDialog();
    void showMenu();
    void hideMenu();
    /**
     * actionType is a plain int, so the set of allowed values is not enforced by the type.
     */
    void showPhoneAction(String phone, int actionType);
    void showSupportChat();

    void showHint(String phone);
    void showTitle(String title);
    void showSubtitle(String subtitle);

    void showRating();
    void hideRating();
}
