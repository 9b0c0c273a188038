/*
 * Records and dispatches every ComposeOrderAddressView call for a Moxy presenter, so calls made
 * while no view is attached are not lost. Each interface method wraps its arguments in a
 * ViewCommand, lets viewCommands.beforeApply queue it according to the command's strategy,
 * forwards the call to every attached view, and then reports completion through afterApply. The
 * nested command classes carry the arguments and a strategy. All of them except
 * DisplayViewModelCommand use OneExecutionStateStrategy and so run once, while the view model
 * stays queued and is replayed to views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.LocalDateTime;

import ru.mibetec.model.brivavan.local.AddressSelectionParameters;

/**
 * Implements the view interface itself, so the presenter calls these methods as if on a view;
 * views holds the currently attached views and viewCommands the pending queue, both inherited from
 * MvpViewState.
 */
public class ComposeOrderAddressViewState extends MvpViewState<ComposeOrderAddressView> implements ComposeOrderAddressView {

    @Override
    public void showDeleteAddressConfirmationDialog() {
        // The command is built and handed to beforeApply before any view check, so a dialog
        // requested while detached is queued and shown once a view attaches.
        ShowDeleteAddressConfirmationDialogCommand command = new ShowDeleteAddressConfirmationDialogCommand();
        this.viewCommands.beforeApply(command);

        // With no attached view this returns before afterApply, leaving the one-shot command in
        // the queue; afterApply is what drops it once it has reached the views.
        if (hasNotView()) return;

        // Live delivery calls each attached view directly; the command object is used only for the
        // queue.
        for (ComposeOrderAddressView view : views) {
            view.showDeleteAddressConfirmationDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openTimePicker(TimePickerFragment.Parameters parameters) {
        // Parameters go into the command as well as to the views, because a queued
        // OpenTimePickerCommand passes them on later through apply.
        OpenTimePickerCommand command = new OpenTimePickerCommand(parameters);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openTimePicker(parameters);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void displayErrorMessage(String message, boolean retryable) {
        // Both values are captured, so an error raised as displayErrorMessage(msg, true) while
        // detached still arrives with retryable true when a view attaches.
        DisplayErrorMessageCommand command = new DisplayErrorMessageCommand(message, retryable);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.displayErrorMessage(message, retryable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateTimePickerMinRequiredTime(LocalDateTime minTime, LocalDateTime secondTime) {
        // minTime and secondTime keep their order in the command and in each view call, so a
        // replay matches a live call.
        UpdateTimePickerMinRequiredTimeCommand command = new UpdateTimePickerMinRequiredTimeCommand(minTime,
                secondTime);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.updateTimePickerMinRequiredTime(minTime, secondTime);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters) {
        // Same queue-then-deliver sequence as the standard picker, with the same-day parameter
        // type.
        OpenSameDayTimePickerCommand command = new OpenSameDayTimePickerCommand(parameters);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openSameDayTimePicker(parameters);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openAddressSelectionScreen(AddressSelectionParameters parameters) {
        // If no view is attached, the selection screen opens on the next attach, not at this call.
        OpenAddressSelectionScreenCommand command = new OpenAddressSelectionScreenCommand(parameters);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openAddressSelectionScreen(parameters);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPhoneNumberSelectionError(String message) {
        // The message is stored so a delayed delivery shows the same text.
        ShowPhoneNumberSelectionErrorCommand command = new ShowPhoneNumberSelectionErrorCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.showPhoneNumberSelectionError(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showInfo(String message) {
        // Like the other messages, a showInfo issued while detached is shown once and then removed
        // from the queue.
        ShowInfoCommand command = new ShowInfoCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.showInfo(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCourierInstructionsSettings() {
        // No arguments, so the command only records that the settings screen was requested.
        ShowCourierInstructionsSettingsCommand command = new ShowCourierInstructionsSettingsCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.showCourierInstructionsSettings();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openContactPicker() {
        // Queued like the other prompts; a picker request made while detached opens on the next
        // attach.
        OpenContactPickerCommand command = new OpenContactPickerCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openContactPicker();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void requestReadContactsPermission() {
        // Permission prompts go through the queue like other calls, so a request made while the
        // fragment is detached is raised when it attaches, then dropped.
        RequestReadContactsPermissionCommand command = new RequestReadContactsPermissionCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.requestReadContactsPermission();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void requestLocationPermission() {
        RequestLocationPermissionCommand command = new RequestLocationPermissionCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.requestLocationPermission();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openPermissionJustificationDialog() {
        // Once delivered, the justification dialog is not requested again on a later attach unless
        // the presenter calls this again.
        OpenPermissionJustificationDialogCommand command = new OpenPermissionJustificationDialogCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openPermissionJustificationDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openPermissionSettings() {
        // Follows the same one-shot path as the other permission commands.
        OpenPermissionSettingsCommand command = new OpenPermissionSettingsCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.openPermissionSettings();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void displayViewModel(ComposeOrderAddressViewModel model) {
        // Under AddToEndSingleStrategy, beforeApply replaces any earlier queued
        // DisplayViewModelCommand with this one, so only the newest model is kept.
        DisplayViewModelCommand command = new DisplayViewModelCommand(model);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.displayViewModel(model);
        }

        // For this strategy afterApply does not dequeue the command, so the model remains for
        // views that attach later, unlike the one-shot commands.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContactPermissionDeniedExplanation(String title, String message, String buttonText) {
        // The third argument is named buttonText here and buttonTitle in the interface and
        // command; it is passed in the same position throughout.
        ShowContactPermissionDeniedExplanationCommand command = new ShowContactPermissionDeniedExplanationCommand(title,
                message, buttonText);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.showContactPermissionDeniedExplanation(title, message, buttonText);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideContactPermissionDeniedExplanation() {
        // Hiding is its own one-shot command and does not cancel a queued show; if both are issued
        // while detached, both replay in call order, show then hide.
        HideContactPermissionDeniedExplanationCommand command = new HideContactPermissionDeniedExplanationCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddressView view : views) {
            view.hideContactPermissionDeniedExplanation();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Command classes are inner classes with package-private constructors, so only this view state
     * creates them; each passes its method name as the tag and its strategy to ViewCommand.
     */
    public class OpenTimePickerCommand extends ViewCommand<ComposeOrderAddressView> {

        /**
         * Public final field exposing the captured argument; here it is read back only in apply.
         */
        public final TimePickerFragment.Parameters parameters;

        OpenTimePickerCommand(TimePickerFragment.Parameters parameters) {
            super("openTimePicker", OneExecutionStateStrategy.class);

            this.parameters = parameters;
        }

        /**
         * The queue calls apply when replaying to a view; it repeats the original call with the
         * stored arguments.
         */
        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openTimePicker(parameters);
        }
    }

    public class ShowDeleteAddressConfirmationDialogCommand extends ViewCommand<ComposeOrderAddressView> {

        ShowDeleteAddressConfirmationDialogCommand() {
            super("showDeleteAddressConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.showDeleteAddressConfirmationDialog();
        }
    }

    /**
     * Holds both error values so a replay reproduces the call exactly.
     */
    public class DisplayErrorMessageCommand extends ViewCommand<ComposeOrderAddressView> {

        public final String message;
        public final boolean retryable;

        DisplayErrorMessageCommand(String message, boolean retryable) {
            super("displayErrorMessage", OneExecutionStateStrategy.class);

            this.message = message;
            this.retryable = retryable;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.displayErrorMessage(message, retryable);
        }
    }

    /**
     * Stores the two times in the order the presenter gave them.
     */
    public class UpdateTimePickerMinRequiredTimeCommand extends ViewCommand<ComposeOrderAddressView> {

        public final LocalDateTime minTime;
        public final LocalDateTime secondTime;

        UpdateTimePickerMinRequiredTimeCommand(LocalDateTime minTime, LocalDateTime secondTime) {
            super("updateTimePickerMinRequredTime", OneExecutionStateStrategy.class);

            this.minTime = minTime;
            this.secondTime = secondTime;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.updateTimePickerMinRequiredTime(minTime, secondTime);
        }
    }

    public class OpenSameDayTimePickerCommand extends ViewCommand<ComposeOrderAddressView> {

        public final SameDayTimePickerFragment.Parameters parameters;

        OpenSameDayTimePickerCommand(SameDayTimePickerFragment.Parameters parameters) {
            super("openSameDayTimePicker", OneExecutionStateStrategy.class);

            this.parameters = parameters;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openSameDayTimePicker(parameters);
        }
    }

    public class OpenAddressSelectionScreenCommand extends ViewCommand<ComposeOrderAddressView> {

        public final AddressSelectionParameters parameters;

        OpenAddressSelectionScreenCommand(AddressSelectionParameters parameters) {
            super("openAddressSelectionScreen", OneExecutionStateStrategy.class);

            this.parameters = parameters;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openAddressSelectionScreen(parameters);
        }
    }

    /**
     * The phone-number error travels apart from displayErrorMessage, so each keeps its own queue
     * entry.
     */
    public class ShowPhoneNumberSelectionErrorCommand extends ViewCommand<ComposeOrderAddressView> {

        public final String message;

        ShowPhoneNumberSelectionErrorCommand(String message) {
            super("showPhoneNumberSelectionError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.showPhoneNumberSelectionError(message);
        }
    }

    public class ShowInfoCommand extends ViewCommand<ComposeOrderAddressView> {

        public final String message;

        ShowInfoCommand(String message) {
            super("showInfo", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.showInfo(message);
        }
    }

    public class ShowCourierInstructionsSettingsCommand extends ViewCommand<ComposeOrderAddressView> {

        ShowCourierInstructionsSettingsCommand() {
            super("showCourierInstructionsSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.showCourierInstructionsSettings();
        }
    }

    public class OpenContactPickerCommand extends ViewCommand<ComposeOrderAddressView> {

        OpenContactPickerCommand() {
            super("openContactPicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openContactPicker();
        }
    }

    public class RequestReadContactsPermissionCommand extends ViewCommand<ComposeOrderAddressView> {

        RequestReadContactsPermissionCommand() {
            super("requestReadContactsPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.requestReadContactsPermission();
        }
    }

    public class RequestLocationPermissionCommand extends ViewCommand<ComposeOrderAddressView> {

        RequestLocationPermissionCommand() {
            // One-shot like the other prompts: a view that attaches again (the form shown after
            // the confirmation) does not ask for location permission again.
            super("requestLocationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.requestLocationPermission();
        }
    }

    public class OpenPermissionJustificationDialogCommand extends ViewCommand<ComposeOrderAddressView> {

        OpenPermissionJustificationDialogCommand() {
            super("openPermissionJustificationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openPermissionJustificationDialog();
        }
    }

    public class OpenPermissionSettingsCommand extends ViewCommand<ComposeOrderAddressView> {

        OpenPermissionSettingsCommand() {
            super("openPermissionSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.openPermissionSettings();
        }
    }

    public class DisplayViewModelCommand extends ViewCommand<ComposeOrderAddressView> {

        public final ComposeOrderAddressViewModel model;

        DisplayViewModelCommand(ComposeOrderAddressViewModel model) {
            // Replacement works because every DisplayViewModelCommand shares one class and tag, so
            // an older queued one is found and dropped.
            super("displayViewModel", AddToEndSingleStrategy.class);

            this.model = model;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.displayViewModel(model);
        }
    }

    public class ShowContactPermissionDeniedExplanationCommand extends ViewCommand<ComposeOrderAddressView> {

        public final String title;
        public final String message;
        public final String buttonTitle;

        /**
         * The three texts are kept in separate fields, so a replay shows the same title, message
         * and button label.
         */
        ShowContactPermissionDeniedExplanationCommand(String title, String message, String buttonTitle) {
            super("showContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);

            this.title = title;
            this.message = message;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.showContactPermissionDeniedExplanation(title, message, buttonTitle);
        }
    }

    public class HideContactPermissionDeniedExplanationCommand extends ViewCommand<ComposeOrderAddressView> {

        /**
         * No fields are needed, because hiding takes no arguments.
         */
        HideContactPermissionDeniedExplanationCommand() {
            super("hideContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderAddressView mvpView) {
            mvpView.hideContactPermissionDeniedExplanation();
        }
    }
}
