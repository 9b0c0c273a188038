/*
 * Declares the screen commands a same-day time picker presenter sends through Moxy: loading
 * indicators for dates and intervals, lists of DateItem and IntervalItem, selection by int index,
 * a title in three parts, select button text and state, errors and dismissal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import dates.DateItem;
import intervals.IntervalItem;
import moxy.MvpView;

public interface SameDayTimePickerView extends MvpView {

  void hideDeliveryIntervalsLoading();

  void displayAvailableDeliveryIntervals(List<IntervalItem> intervals);

  void changeSelectButtonState(boolean enable);

  void selectDate(int dateIndex);

  void selectDeliveryInterval(int index);

  void dismiss(boolean dismiss);

  void displayDeliveryIntervalsLoading();

  void displayAvailableDatesLoading();

  void hideError();

  void displayTitle(String firstPart, String secondPart, String thirdPart);

  void hideAvailableDatesLoading();

  void displayAvailableDates(List<DateItem> availableDates);

  void displaySelectButtonText(String text);

  void displayError(String message);
}
