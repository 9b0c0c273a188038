/*
 * Stands in for SameDayTimePickerView on the presenter side: each interface call becomes a command
 * object that is queued in viewCommands and also forwarded to every attached view. All commands
 * use AddToEndSingleStrategy, so the queue keeps at most one command of each class, the newest, at
 * its end. A view that attaches later is therefore replayed the latest state rather than the full
 * call history. Each command stores the call's arguments and replays them through apply, which
 * calls callView. When no view is attached, calls are only queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

@SuppressWarnings("all")
public class SameDayTimePickerViewState extends MvpViewState<SameDayTimePickerView> implements SameDayTimePickerView {

  /**
   * Every method below follows the same order: it queues the command first, then returns early
   * when no view is attached, so a call made while detached is still replayed once a view
   * attaches.
   */
  @Override
  public void hideDeliveryIntervalsLoading() {
    HideDeliveryIntervalsLoadingCommand command = new HideDeliveryIntervalsLoadingCommand();
    // AddToEndSingleStrategy removes any queued HideDeliveryIntervalsLoadingCommand and appends
    // this one.
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    // Each attached view receives the call directly; queued commands serve views attached later.
    for (SameDayTimePickerView view : views) {
      view.hideDeliveryIntervalsLoading();
    }
    // Skipped when no view is attached, because of the early return.
    viewCommands.afterApply(command);
  }

  @Override
  public void displayAvailableDeliveryIntervals(List intervals) {
    DisplayAvailableDeliveryIntervalsCommand command
        = new DisplayAvailableDeliveryIntervalsCommand(intervals);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayAvailableDeliveryIntervals(intervals);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void changeSelectButtonState(boolean enable) {
    ChangeSelectButtonStateCommand command = new ChangeSelectButtonStateCommand(enable);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.changeSelectButtonState(enable);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void selectDate(int dateIndex) {
    SelectDateCommand command = new SelectDateCommand(dateIndex);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.selectDate(dateIndex);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void selectDeliveryInterval(int index) {
    SelectDeliveryIntervalCommand command = new SelectDeliveryIntervalCommand(index);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.selectDeliveryInterval(index);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void dismiss(boolean enable) {
    DismissCommand command = new DismissCommand(enable);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.dismiss(enable);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displayDeliveryIntervalsLoading() {
    DisplayDeliveryIntervalsLoadingCommand command = new DisplayDeliveryIntervalsLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayDeliveryIntervalsLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displayAvailableDatesLoading() {
    DisplayAvailableDatesLoadingCommand command = new DisplayAvailableDatesLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayAvailableDatesLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideError() {
    HideErrorCommand command = new HideErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.hideError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displayTitle(String firstPart, String secondPart, String thirdPart) {
    // All three parts travel in one command, so a new title replaces all of them together.
    DisplayTitleCommand command = new DisplayTitleCommand(firstPart, secondPart, thirdPart);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayTitle(firstPart, secondPart, thirdPart);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideAvailableDatesLoading() {
    HideAvailableDatesLoadingCommand command = new HideAvailableDatesLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.hideAvailableDatesLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displayAvailableDates(List availableDates) {
    DisplayAvailableDatesCommand command = new DisplayAvailableDatesCommand(availableDates);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayAvailableDates(availableDates);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displaySelectButtonText(String text) {
    // Only the newest button text stays queued.
    DisplaySelectButtonTextCommand command = new DisplaySelectButtonTextCommand(text);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displaySelectButtonText(text);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void displayError(String message) {
    // A later displayError replaces the queued message; a null message is stored and forwarded as
    // is.
    DisplayErrorCommand command = new DisplayErrorCommand(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SameDayTimePickerView view : views) {
      view.displayError(message);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Non-static inner class, so each command also holds its SameDayTimePickerViewState. The tag
   * string passed to super names the view method, and the strategy class decides how the queue
   * treats repeats.
   */
  public class HideDeliveryIntervalsLoadingCommand extends ViewCommand<SameDayTimePickerView> {
    HideDeliveryIntervalsLoadingCommand() {
      super("hideDeliveryIntervalsLoading", AddToEndSingleStrategy.class);
    }

    public void callView(SameDayTimePickerView view) {
      view.hideDeliveryIntervalsLoading();
    }

    /**
     * Called by the queue when restoring a view; it only forwards to callView.
     */
    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class DisplayAvailableDeliveryIntervalsCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Kept by reference, so the replayed list is whatever that list holds at replay time.
     */
    public final List intervals;

    DisplayAvailableDeliveryIntervalsCommand(List intervals) {
      super("displayAvailableDeliveryIntervals", AddToEndSingleStrategy.class);
      this.intervals = intervals;
    }

    public void callView(SameDayTimePickerView view) {
      view.displayAvailableDeliveryIntervals(intervals);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class ChangeSelectButtonStateCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Final, so a queued command always replays the value of its original call.
     */
    public final boolean enable;

    ChangeSelectButtonStateCommand(boolean enable) {
      super("changeSelectButtonState", AddToEndSingleStrategy.class);
      this.enable = enable;
    }

    public void callView(SameDayTimePickerView view) {
      view.changeSelectButtonState(enable);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class SelectDateCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Index exactly as passed to selectDate; not validated here.
     */
    public final int dateIndex;

    SelectDateCommand(int dateIndex) {
      super("selectDate", AddToEndSingleStrategy.class);
      this.dateIndex = dateIndex;
    }

    public void callView(SameDayTimePickerView view) {
      view.selectDate(dateIndex);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class SelectDeliveryIntervalCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Replayed unchanged even if the interval list has since been replaced by a newer command.
     */
    public final int index;

    SelectDeliveryIntervalCommand(int index) {
      super("selectDeliveryInterval", AddToEndSingleStrategy.class);
      this.index = index;
    }

    public void callView(SameDayTimePickerView view) {
      view.selectDeliveryInterval(index);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class DismissCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Named enable here although the interface calls the parameter dismiss; the value is forwarded
     * unchanged.
     */
    public final boolean enable;

    DismissCommand(boolean enable) {
      super("dismiss", AddToEndSingleStrategy.class);
      this.enable = enable;
    }

    public void callView(SameDayTimePickerView view) {
      view.dismiss(enable);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  /**
   * Carries no arguments; only its position in the queue matters on replay.
   */
  public class DisplayDeliveryIntervalsLoadingCommand extends ViewCommand<SameDayTimePickerView> {
    DisplayDeliveryIntervalsLoadingCommand() {
      super("displayDeliveryIntervalsLoading", AddToEndSingleStrategy.class);
    }

    public void callView(SameDayTimePickerView view) {
      view.displayDeliveryIntervalsLoading();
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  /**
   * Like the interval loading command, it takes no arguments and is replaced rather than
   * duplicated.
   */
  public class DisplayAvailableDatesLoadingCommand extends ViewCommand<SameDayTimePickerView> {
    DisplayAvailableDatesLoadingCommand() {
      super("displayAvailableDatesLoading", AddToEndSingleStrategy.class);
    }

    public void callView(SameDayTimePickerView view) {
      view.displayAvailableDatesLoading();
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class HideErrorCommand extends ViewCommand<SameDayTimePickerView> {
    HideErrorCommand() {
      super("hideError", AddToEndSingleStrategy.class);
    }

    public void callView(SameDayTimePickerView view) {
      view.hideError();
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  /**
   * All three parts are final and replayed together in their original order.
   */
  public class DisplayTitleCommand extends ViewCommand<SameDayTimePickerView> {
    public final String firstPart;

    public final String secondPart;

    public final String thirdPart;

    DisplayTitleCommand(String firstPart, String secondPart, String thirdPart) {
      super("displayTitle", AddToEndSingleStrategy.class);
      this.firstPart = firstPart;
      this.secondPart = secondPart;
      this.thirdPart = thirdPart;
    }

    public void callView(SameDayTimePickerView view) {
      view.displayTitle(firstPart, secondPart, thirdPart);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class HideAvailableDatesLoadingCommand extends ViewCommand<SameDayTimePickerView> {
    HideAvailableDatesLoadingCommand() {
      super("hideAvailableDatesLoading", AddToEndSingleStrategy.class);
    }

    public void callView(SameDayTimePickerView view) {
      view.hideAvailableDatesLoading();
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class DisplayAvailableDatesCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Held by reference like the intervals list, with no copy made.
     */
    public final List availableDates;

    DisplayAvailableDatesCommand(List availableDates) {
      super("displayAvailableDates", AddToEndSingleStrategy.class);
      this.availableDates = availableDates;
    }

    public void callView(SameDayTimePickerView view) {
      view.displayAvailableDates(availableDates);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class DisplaySelectButtonTextCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Holds only the newest text; an earlier DisplaySelectButtonTextCommand is removed when this
     * one is queued.
     */
    public final String text;

    DisplaySelectButtonTextCommand(String text) {
      super("displaySelectButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void callView(SameDayTimePickerView view) {
      view.displaySelectButtonText(text);
    }

    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }

  public class DisplayErrorCommand extends ViewCommand<SameDayTimePickerView> {
    /**
     * Message kept as given, including null.
     */
    public final String message;

    DisplayErrorCommand(String message) {
      super("displayError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public void callView(SameDayTimePickerView view) {
      view.displayError(message);
    }

    /**
     * On replay, apply ends in the same displayError call that a live view received.
     */
    @Override
    public void apply(SameDayTimePickerView view) {
      callView(view);
    }
  }
}
