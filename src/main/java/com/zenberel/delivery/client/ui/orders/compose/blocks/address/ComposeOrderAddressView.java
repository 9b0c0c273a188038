/*
 * Moxy view contract for the order-address block: the presenter issues every UI action through
 * these methods, and ComposeOrderAddressViewState implements the same interface to queue and
 * replay them.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.MvpView;

import org.joda.time.LocalDateTime;

import ru.mibetec.model.brivavan.local.AddressSelectionParameters;

public interface ComposeOrderAddressView extends MvpView {

    void showDeleteAddressConfirmationDialog();

    void displayErrorMessage(String message, boolean retryable);

    /**
     * Two times are passed in this order and forwarded unchanged by the view state.
     */
    void updateTimePickerMinRequiredTime(LocalDateTime minTime, LocalDateTime secondTime);

    void openSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters);

    void openAddressSelectionScreen(AddressSelectionParameters parameters);

    void showPhoneNumberSelectionError(String message);

    void showInfo(String message);

    void openContactPicker();

    void showCourierInstructionsSettings();

    /**
     * The one call whose view state keeps it queued, so a reattached view receives the latest
     * model again.
     */
    void displayViewModel(ComposeOrderAddressViewModel model);

    void requestReadContactsPermission();

    void requestLocationPermission();

    void openPermissionJustificationDialog();

    void openPermissionSettings();

    /**
     * The caller supplies all three texts.
     */
    void showContactPermissionDeniedExplanation(String title, String message, String buttonTitle);

    void hideContactPermissionDeniedExplanation();

    void openTimePicker(TimePickerFragment.Parameters parameters);
}
