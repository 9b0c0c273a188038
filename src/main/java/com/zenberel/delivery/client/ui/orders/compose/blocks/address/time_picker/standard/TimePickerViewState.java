/*
 * Records each call made on the time picker view as a Moxy command and forwards it to any attached
 * views, so a view that attaches later can be replayed into the same state. Each public method
 * follows one order: it builds a command holding the arguments and queues it with
 * viewCommands.beforeApply. It returns early if no view is attached; otherwise it calls the same
 * method on each attached view and then calls afterApply. During replay, each command's apply
 * repeats that single call on one view. All commands use AddToEndSingleStrategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerViewState extends MvpViewState<TimePickerView> implements TimePickerView {
    /**
     * Holds the text for one setStartTimeTitle call; under AddToEndSingleStrategy a newer command
     * of this class replaces an older queued one, so only the latest title is replayed.
     */
    public class SetStartTimeTitleCommand extends ViewCommand {
        public final String text;

        SetStartTimeTitleCommand(String text) {
            // The first argument is the command's tag, named after the view method it replays.
            super("setStartTimeTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setStartTimeTitle(text);
        }
    }

    @Override
    public void setStartTimeTitle(String text) {
        SetStartTimeTitleCommand command = new SetStartTimeTitleCommand(text);
        // The command is queued before the view check, so the title is kept even when no view is
        // attached and is applied when a view attaches.
        viewCommands.beforeApply(command);

        // With no views attached, afterApply is skipped and the queued command waits for the next
        // attach.
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setStartTimeTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the hour, minute and separator lists in that order; apply passes them back in the
     * same positions, so swapping constructor arguments would swap the wheels.
     */
    public class SetViewModelCommand extends ViewCommand {
        public final List firstList;

        public final List secondList;

        public final List thirdList;

        SetViewModelCommand(List firstList, List secondList, List thirdList) {
            super("setViewModel", AddToEndSingleStrategy.class);
            this.firstList = firstList;
            this.secondList = secondList;
            this.thirdList = thirdList;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setViewModel(firstList, secondList, thirdList);
        }
    }

    @Override
    public void setViewModel(List hours, List minutes, List separator) {
        // Only the latest trio of lists is kept for replay; calling setViewModel again drops the
        // earlier queued command.
        SetViewModelCommand command = new SetViewModelCommand(hours, minutes, separator);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setViewModel(hours, minutes, separator);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays the confirm button's enabled flag; a later call replaces the earlier one in the
     * queue, so enable then disable replays as disabled only.
     */
    public class SetButtonStateCommand extends ViewCommand {
        public final boolean enabled;

        SetButtonStateCommand(boolean enabled) {
            super("setButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setButtonState(enabled);
        }
    }

    @Override
    public void setButtonState(boolean enabled) {
        SetButtonStateCommand command = new SetButtonStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same pattern as the start title; the date title has its own command class, so it
     * is replaced independently of the start and end titles.
     */
    public class SetDateTitleCommand extends ViewCommand {
        public final String text;

        SetDateTitleCommand(String text) {
            super("setDateTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setDateTitle(text);
        }
    }

    @Override
    public void setDateTitle(String text) {
        SetDateTitleCommand command = new SetDateTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setDateTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the boolean passed to dismiss and hands it back unchanged on replay.
     */
    public class DismissCommand extends ViewCommand {
        public final boolean animated;

        DismissCommand(boolean animated) {
            super("dismiss", AddToEndSingleStrategy.class);
            this.animated = animated;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).dismiss(animated);
        }
    }

    @Override
    public void dismiss(boolean animated) {
        DismissCommand command = new DismissCommand(animated);
        // Queued like the other commands, so a view that attaches after dismiss was called is also
        // dismissed on replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.dismiss(animated);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; because it is queued, a view attaching later also receives vibrate on
     * replay, not only the views attached at the time of the call.
     */
    public class VibrateCommand extends ViewCommand {
        VibrateCommand() {
            super("vibrate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).vibrate();
        }
    }

    @Override
    public void vibrate() {
        VibrateCommand command = new VibrateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.vibrate();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the dialog title; it replaces any earlier queued title command.
     */
    public class SetTitleCommand extends ViewCommand {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the confirm button text; it is kept apart from SetButtonStateCommand, so text and
     * enabled state are replayed independently.
     */
    public class SetButtonTextCommand extends ViewCommand {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setButtonText(text);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The end time title counterpart of SetStartTimeTitleCommand; only later end title calls
     * replace it.
     */
    public class SetEndTimeTitleCommand extends ViewCommand {
        public final String text;

        SetEndTimeTitleCommand(String text) {
            super("setEndTimeTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setEndTimeTitle(text);
        }
    }

    @Override
    public void setEndTimeTitle(String text) {
        SetEndTimeTitleCommand command = new SetEndTimeTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setEndTimeTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * HideErrorCommand and ShowErrorCommand are separate classes, so neither replaces the other
     * and both can sit in the queue. Each call moves its own command to the end, so replay ends
     * with whichever was called last. For example, show, hide, show leaves hide then show, and the
     * error ends up shown.
     */
    public class HideErrorCommand extends ViewCommand {
        HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).hideError();
        }
    }

    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.hideError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the error message; a new showError replaces the previously queued message.
     */
    public class ShowErrorCommand extends ViewCommand {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The three positions are boxed Integers and are passed through as given, null included, in
     * hour, minute, separator order.
     */
    public class SetSelectedPositionsCommand extends ViewCommand {
        public final Integer firstPosition;

        public final Integer secondPosition;

        public final Integer thirdPosition;

        SetSelectedPositionsCommand(
            Integer firstPosition,
            Integer secondPosition,
            Integer thirdPosition
        ) {
            super("setSelectedPositions", AddToEndSingleStrategy.class);
            this.firstPosition = firstPosition;
            this.secondPosition = secondPosition;
            this.thirdPosition = thirdPosition;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TimePickerView) mvpView).setSelectedPositions(firstPosition, secondPosition, thirdPosition);
        }
    }

    @Override
    public void setSelectedPositions(
        Integer hourPositions,
        Integer minutePositions,
        Integer separatorPositions
    ) {
        // Only the last set of selected positions is replayed, so a view restored later starts at
        // the most recent selection.
        SetSelectedPositionsCommand command = new SetSelectedPositionsCommand(hourPositions, minutePositions, separatorPositions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : views) {
            view.setSelectedPositions(hourPositions, minutePositions, separatorPositions);
        }

        viewCommands.afterApply(command);
    }
}
