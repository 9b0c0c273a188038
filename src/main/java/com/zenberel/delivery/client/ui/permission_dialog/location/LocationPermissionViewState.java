/*
 * Records each call on LocationPermissionView as a Moxy command and forwards it to every attached
 * view, so views that attach later can be brought up to date. Each method builds its command and
 * passes it to viewCommands.beforeApply so the strategy can update the queue. It returns early
 * when no view is attached; otherwise it calls each view, then afterApply. The text setters use
 * AddToEndSingleStrategy and keep only their latest value, while navigateToSettings uses
 * OneExecutionStateStrategy and runs just once.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LocationPermissionViewState extends MvpViewState<LocationPermissionView> implements LocationPermissionView {
    @Override
    public void setDeclineButtonText(String text) {
        SetDeclineButtonTextCommand setDeclineButtonTextCommand = new SetDeclineButtonTextCommand(text);
        // beforeApply comes before the view check so the command is queued even while detached;
        // calling setDeclineButtonText("No") then ("Later") with no view leaves only "Later" to
        // replay.
        viewCommands.beforeApply(setDeclineButtonTextCommand);

        // With no view the method stops here, and the queued command is applied once a view
        // attaches.
        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setDeclineButtonText(text);
        }

        // afterApply lets the strategy adjust the queue after delivery; this strategy keeps the
        // command for views that attach later.
        viewCommands.afterApply(setDeclineButtonTextCommand);
    }

    @Override
    public void setAcceptButtonText(String text) {
        SetAcceptButtonTextCommand setAcceptButtonTextCommand = new SetAcceptButtonTextCommand(text);
        viewCommands.beforeApply(setAcceptButtonTextCommand);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setAcceptButtonText(text);
        }

        viewCommands.afterApply(setAcceptButtonTextCommand);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void navigateToSettings() {
        NavigateToSettingsCommand navigateToSettingsCommand = new NavigateToSettingsCommand();
        // The queued command waits only until it has run once, so a call made while detached
        // navigates as soon as a view attaches.
        viewCommands.beforeApply(navigateToSettingsCommand);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.navigateToSettings();
        }

        // For this strategy afterApply drops the command, so a view attaching afterwards does not
        // open settings again.
        viewCommands.afterApply(navigateToSettingsCommand);
    }

    @Override
    public void setMessage(String message) {
        SetMessageCommand setMessageCommand = new SetMessageCommand(message);
        viewCommands.beforeApply(setMessageCommand);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setMessage(message);
        }

        viewCommands.afterApply(setMessageCommand);
    }

    /**
     * Each command stores the call's argument, passes its method name as tag, and apply repeats
     * the call on a single view during replay.
     */
    public class SetDeclineButtonTextCommand extends ViewCommand<LocationPermissionView> {
        public final String text;

        SetDeclineButtonTextCommand(String text) {
            super("setDeclineButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setDeclineButtonText(text);
        }
    }

    public class SetAcceptButtonTextCommand extends ViewCommand<LocationPermissionView> {
        public final String text;

        SetAcceptButtonTextCommand(String text) {
            super("setAcceptButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setAcceptButtonText(text);
        }
    }

    public class SetTitleCommand extends ViewCommand<LocationPermissionView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class NavigateToSettingsCommand extends ViewCommand<LocationPermissionView> {
        NavigateToSettingsCommand() {
            super("navigateToSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.navigateToSettings();
        }
    }

    public class SetMessageCommand extends ViewCommand<LocationPermissionView> {
        public final String message;

        SetMessageCommand(String message) {
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setMessage(message);
        }
    }
}
