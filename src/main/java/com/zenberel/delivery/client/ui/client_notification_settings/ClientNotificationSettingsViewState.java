/*
 * Moxy view state for ClientNotificationSettingsView. Each interface method wraps its arguments in
 * a command, records it in viewCommands and forwards the call to every attached view, then lets
 * the command's strategy settle what stays queued. Text, switch and progress commands use
 * AddToEndSingleStrategy and are replayed to a view that attaches later. The back press, dialog
 * and error commands use OneExecutionStateStrategy and run once. When no view is attached, a
 * method returns after beforeApply and leaves the command queued for the next view.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClientNotificationSettingsViewState extends MvpViewState<ClientNotificationSettingsView> implements ClientNotificationSettingsView {
    @Override
    public void hideWhitelabelLoadingProgress() {
        // Hide and display progress have different tags, so both can sit in the queue at once;
        // replay runs them in queue order, and the last one added wins. For example, calling
        // display, then hide, then display again moves the second display to the end of the queue,
        // so a reattached view ends up showing progress.
        HideWhitelabelLoadingProgressCommand hideWhitelabelLoadingProgressCommand = new HideWhitelabelLoadingProgressCommand();
        // beforeApply runs before the attached check so the command is queued even when no view
        // exists.
        viewCommands.beforeApply(hideWhitelabelLoadingProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.hideWhitelabelLoadingProgress();
        }
        viewCommands.afterApply(hideWhitelabelLoadingProgressCommand);
    }

    public class HideWhitelabelLoadingProgressCommand extends ViewCommand<ClientNotificationSettingsView> {
        HideWhitelabelLoadingProgressCommand() {
            super("hideWhitelabelLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.hideWhitelabelLoadingProgress();
        }
    }

    @Override
    public void displayTitle(CharSequence title) {
        // Calling this twice while detached, first with "A" and then with "B", leaves only the "B"
        // command queued, so a reattached view gets a single displayTitle("B").
        DisplayTitleCommand displayTitleCommand = new DisplayTitleCommand(title);
        viewCommands.beforeApply(displayTitleCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call directly; the queued command is what views
        // attaching later receive.
        for (ClientNotificationSettingsView view : views) {
            view.displayTitle(title);
        }
        viewCommands.afterApply(displayTitleCommand);
    }

    public class DisplayTitleCommand extends ViewCommand<ClientNotificationSettingsView> {
        /**
         * Kept so the command can replay the same title to views that attach after the call.
         */
        public final CharSequence title;

        DisplayTitleCommand(CharSequence title) {
            super("displayTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displayTitle(title);
        }
    }

    @Override
    public void backPress() {
        BackPressCommand backPressCommand = new BackPressCommand();
        // Queued before the check, so a back press requested while detached still runs, once, when
        // a view attaches.
        viewCommands.beforeApply(backPressCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.backPress();
        }
        viewCommands.afterApply(backPressCommand);
    }

    public class BackPressCommand extends ViewCommand<ClientNotificationSettingsView> {
        BackPressCommand() {
            // One-shot, like the dialog commands, so a back press is not replayed to a view that
            // reattaches.
            super("backPress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.backPress();
        }
    }

    @Override
    public void openWhitelabelDialog(String url) {
        // The url is stored in the command's dialogTag field and passed back unchanged when the
        // command is applied.
        OpenWhitelabelDialogCommand openWhitelabelDialogCommand = new OpenWhitelabelDialogCommand(url);
        viewCommands.beforeApply(openWhitelabelDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.openWhitelabelDialog(url);
        }
        viewCommands.afterApply(openWhitelabelDialogCommand);
    }

    public class OpenWhitelabelDialogCommand extends ViewCommand<ClientNotificationSettingsView> {
        public final String dialogTag;

        OpenWhitelabelDialogCommand(String dialogTag) {
            // One-shot, so a reattached view does not reopen a dialog it has already shown.
            super("openWhitelabelDialog", OneExecutionStateStrategy.class);
            this.dialogTag = dialogTag;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.openWhitelabelDialog(dialogTag);
        }
    }

    @Override
    public void displayEditWhitelabel(CharSequence text) {
        // Replaces any earlier queued edit text, so a view attached later sees only the most
        // recent text.
        DisplayEditWhitelabelCommand displayEditWhitelabelCommand = new DisplayEditWhitelabelCommand(text);
        viewCommands.beforeApply(displayEditWhitelabelCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.displayEditWhitelabel(text);
        }
        viewCommands.afterApply(displayEditWhitelabelCommand);
    }

    public class DisplayEditWhitelabelCommand extends ViewCommand<ClientNotificationSettingsView> {
        public final CharSequence text;

        DisplayEditWhitelabelCommand(CharSequence text) {
            super("displayEditWhitelabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displayEditWhitelabel(text);
        }
    }

    @Override
    public void displaySwitcherDescription(CharSequence switcherDecriptionString) {
        // The latest description wins: the strategy drops a queued command with the same tag
        // before adding this one.
        DisplaySwitcherDescriptionCommand displaySwitcherDescriptionCommand = new DisplaySwitcherDescriptionCommand(switcherDecriptionString);
        viewCommands.beforeApply(displaySwitcherDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.displaySwitcherDescription(switcherDecriptionString);
        }
        viewCommands.afterApply(displaySwitcherDescriptionCommand);
    }

    public class DisplaySwitcherDescriptionCommand extends ViewCommand<ClientNotificationSettingsView> {
        /**
         * Holds the same text the interface method receives as switcherDecriptionString, for
         * replay.
         */
        public final CharSequence switcherDescription;

        DisplaySwitcherDescriptionCommand(CharSequence switcherDescription) {
            super("displaySwitcherDescription", AddToEndSingleStrategy.class);
            this.switcherDescription = switcherDescription;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displaySwitcherDescription(switcherDescription);
        }
    }

    @Override
    public void displayWhitelabelLoadingProgress() {
        // Pairs with hideWhitelabelLoadingProgress above; together the two decide the progress
        // state a reattached view is shown.
        DisplayWhitelabelLoadingProgressCommand displayWhitelabelLoadingProgressCommand = new DisplayWhitelabelLoadingProgressCommand();
        viewCommands.beforeApply(displayWhitelabelLoadingProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.displayWhitelabelLoadingProgress();
        }
        viewCommands.afterApply(displayWhitelabelLoadingProgressCommand);
    }

    public class DisplayWhitelabelLoadingProgressCommand extends ViewCommand<ClientNotificationSettingsView> {
        DisplayWhitelabelLoadingProgressCommand() {
            super("displayWhitelabelLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displayWhitelabelLoadingProgress();
        }
    }

    @Override
    public void closeWhiteLabelDialog() {
        // Closing is one-shot like opening, so neither dialog command is replayed after it has run
        // on a view.
        CloseWhiteLabelDialogCommand closeWhiteLabelDialogCommand = new CloseWhiteLabelDialogCommand();
        viewCommands.beforeApply(closeWhiteLabelDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.closeWhiteLabelDialog();
        }
        viewCommands.afterApply(closeWhiteLabelDialogCommand);
    }

    public class CloseWhiteLabelDialogCommand extends ViewCommand<ClientNotificationSettingsView> {
        CloseWhiteLabelDialogCommand() {
            super("closeWhiteLabelDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.closeWhiteLabelDialog();
        }
    }


    @Override
    public void displayWhitelabelDescription(CharSequence whitelabelDescription) {
        // Queued under its own tag, separate from the switcher description, so a reattached view
        // gets both texts.
        DisplayWhitelabelDescriptionCommand displayWhitelabelDescriptionCommand = new DisplayWhitelabelDescriptionCommand(whitelabelDescription);
        viewCommands.beforeApply(displayWhitelabelDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.displayWhitelabelDescription(whitelabelDescription);
        }
        viewCommands.afterApply(displayWhitelabelDescriptionCommand);
    }

    public class DisplayWhitelabelDescriptionCommand extends ViewCommand<ClientNotificationSettingsView> {
        public final CharSequence whitelabelDescription;

        DisplayWhitelabelDescriptionCommand(CharSequence whitelabelDescription) {
            super("displayWhitelabelDescription", AddToEndSingleStrategy.class);
            this.whitelabelDescription = whitelabelDescription;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displayWhitelabelDescription(whitelabelDescription);
        }
    }

    @Override
    public void displayError(String message) {
        // If no view is attached, the error stays queued, is delivered once to the next view that
        // attaches, and is then removed. With a view attached, it is shown and removed at once.
        DisplayErrorCommand displayErrorCommand = new DisplayErrorCommand(message);
        viewCommands.beforeApply(displayErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.displayError(message);
        }
        viewCommands.afterApply(displayErrorCommand);
    }

    public class DisplayErrorCommand extends ViewCommand<ClientNotificationSettingsView> {
        public final String message;

        DisplayErrorCommand(String message) {
            super("displayError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.displayError(message);
        }
    }

    @Override
    public void setWhitelabelSwitchEnabled(boolean enabled) {
        // Only the latest enabled value is kept: calling with true and then false while detached
        // replays just false to a reattached view.
        SetWhitelabelSwitchEnabledCommand setWhitelabelSwitchEnabledCommand = new SetWhitelabelSwitchEnabledCommand(enabled);
        viewCommands.beforeApply(setWhitelabelSwitchEnabledCommand);
        if (hasNotView()) {
            return;
        }
        for (ClientNotificationSettingsView view : views) {
            view.setWhitelabelSwitchEnabled(enabled);
        }
        viewCommands.afterApply(setWhitelabelSwitchEnabledCommand);
    }

    public class SetWhitelabelSwitchEnabledCommand extends ViewCommand<ClientNotificationSettingsView> {
        /**
         * Stored so the same value reaches every view the command is replayed to.
         */
        public final boolean enabled;

        SetWhitelabelSwitchEnabledCommand(boolean enabled) {
            super("setWhitelabelSwitchEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ClientNotificationSettingsView mvpView) {
            mvpView.setWhitelabelSwitchEnabled(enabled);
        }
    }
}
