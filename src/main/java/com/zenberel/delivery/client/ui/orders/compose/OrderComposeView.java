/*
 * Declares every command a compose-order presenter can send to its screen as a Moxy MvpView:
 * loading and content states, the list of form blocks, price and footer panels, GST information,
 * the submit button and its progress, dialogs, snackbars and navigation. Many calls come in
 * opposite pairs such as show and hide, expand and collapse, or enable and disable, and some pairs
 * are declared far apart.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.FormTypeViewItem;

import java.util.List;

import moxy.MvpView;

public interface OrderComposeView extends MvpView {

    /*
    * Loading state
    */
    void showLoadingState();

    /*
     * Content
     */

    void showContent(boolean isDeliveryTypeDefined);

    void setScreenTitle(String title);

    /**
     * Its counterpart is expandFormTypesArrow; the form type items themselves arrive separately
     * through displayFormTypes.
     */
    void collapseFormTypesArrow();

    void expandFormTypesArrow();

    void showDeliveryTypeSelector();

    void displayFormTypes(List<FormTypeViewItem> formTypeViewItems);

    void setCreateOrderTitle(String title);


    /*
     ** Blocks
     */
    void enableBlockTouches();

    void disableBlockTouches();

    /**
     * Receives a whole List of blocks per call; no index or single-block variant is declared, so
     * partial changes are also sent as a full list.
     */
    void updateBlocks(List<ComposeOrderBlock> blockList);

    /**
     * Identifies the target by the block object itself, not by its position in the list.
     */
    void scrollToBlock(ComposeOrderBlock block);

    void updateGstInfoVisibility(boolean isVisible);

    /*
     * Submit order errors
     */

    void showSubmitOrderError(String errorMessage);

    void hideKeyboard();

    void showSuccessMessage(String orderId);

    /*
     * Submit button
     */
    void setSubmitButtonTitle(String submitButtonTitle);

    void showSubmitButtonOnly();

    void showSubmitButton();

    /*
    * Price
    */
    void updatePrice(ComposeOrderPriceViewModel priceViewModel, boolean isLoggedIn);

    void showPriceContainer();

    void showOrderPriceContainer();

    void hidePriceContainer();

    void hideOrderPriceContainer();

    /*
    * Bottom Panel
    */
    void showBottomPanel();

    void expandBottomPanel();


    /*
     * Gst Info Text
     */
    void showGuestUserGstInfo(String title, CharSequence iconText, String consent);

    /**
     * Takes the same arguments as showGuestUserGstInfo plus a selfAddGst string.
     */
    void showLoggedInUserGstInfo(String title, CharSequence iconText, String consent, String selfAddGst);

    /**
     * Takes CharSequence rather than String, so styled text such as Android spans can be passed
     * through unchanged.
     */
    void showGstInfoText(CharSequence text, boolean withArrow);


    /*
     * Bottom Panel Discount
     */

    void setDiscountButtonText(String text);

    void showDiscountButton();

    void hideDiscountButton();

    void showVolumeDiscount();


    /*
    * Progress
    */
    void showSubmitProgress();


    /*
     *  Price arrows
     */
    void collapsePriceArrow();

    void expandPriceArrow();

    /*
    * Price Description Overlay
    */
    void showPriceDescriptionOverlay();

    void hidePriceDescriptionOverlay();

    /*
    * Action Dialogs
    */
    void showConfirmDialog();

    void showSelfAddGstinPopup();

    void openConfirmation();

    /*
    * LocationPermission Flow
    */
    void openGeoLinkAddressFlow();

    /*
     * Navigation
     */
    void hideBottomToolbar();

    void updateBottomToolbarVisibility();

    void closeScreen();

    /*
     * Snackbars
     */
    void showSuccessSnackbar(String message);

    void showErrorSnackbar(String message);

    /**
     * Its counterpart enableSubmitButton is declared further down, among the footer methods.
     */
    void disableSubmitButton();

    /*
     * Header, modes, footer and dialogs
     */
    void showEditMode();

    void showCreateMode();

    void setHeader(String header);

    void setVehicleHeader(String header);

    void showAddressChangedMessage(String message);

    void showHint(String hint);

    void showPriceSection();

    void hidePriceSection();

    void showVehiclePriceSection();

    void hideVehiclePriceSection();

    /**
     * The isMultiPrice flag appears on both this call and hideGstTooltip, so a hide call passes
     * the same flag value as the show it undoes.
     */
    void showGstTooltip(String text, boolean isMultiPrice);

    void hideGstTooltip(boolean isMultiPrice);

    void showLoginDialog(String title, String message, String button);

    void openPaymentMethods();

    /**
     * Every label, including both button texts, comes from the caller as a String.
     */
    void showConfirmationDialog(String title, String message, String confirm, String cancel);

    void expandFooter();

    void highlightFooter();

    void showBottomSheet();

    void showIntro();

    void enableSubmitButton();

    /**
     * Counterpart of showSubmitProgress, which is declared under the progress section.
     */
    void hideSubmitProgress();

    void showBankCardRequired();

    void hideFooterDetails();

    void showCollapsedFooter();

    void showCollapsedVehicleFooter();

    void showExpandedFooter();

    void showExpandedVehicleFooter();
}
