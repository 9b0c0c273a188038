package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import moxy.MvpView;

import ui.timepicker.dates.DateViewModel;

public interface TimePickerView extends MvpView {
    /**
     * Sets the date title.
     */
    void setDateTitle(String dateTitle);

    /**
     * Sets the start time title.
     */
    void setStartTimeTitle(String startTimeTitle);

    /**
     * Sets the end time title.
     */
    void setEndTimeTitle(String endTimeTitle);

    /**
     * Sets up items for the picker wheels.
     */
    void setViewModel(List<DateViewModel> hours, List<DateViewModel> minutes, List<DateViewModel> separator);

    /**
     * Change state of the confirm button.
     */
    void setButtonState(boolean enabled);

    /**
     * Set the text for the confirm button.
     */
    void setButtonText(String text);

    /**
     * Set error message.
     */
    void showError(String errorMsg);

    /**
     * Hide error message.
     */
    void hideError();

    /**
     * Set the title of the dialog.
     */
    void setTitle(String title);

    /**
     * Vibrate device.
     */
    void vibrate();

    /**
     * The implementation names this argument animated, not fromUser; both pass the same boolean
     * straight through.
     */
    void dismiss(boolean fromUser);

    /**
     * The three positions follow the same order as the lists in setViewModel: hours, minutes,
     * separator.
     */
    void setSelectedPositions(
        Integer hourPositions,
        Integer minutePositions,
        Integer separatorPositions
    );
}
