/*
 * Mirrors every NotificationPermissionView call into Moxy's command queue and onto all attached
 * views, so a view that attaches later receives the current texts. Each method first hands its
 * command to viewCommands.beforeApply, then returns if no view is attached, otherwise invokes the
 * method on each view and calls afterApply. AddToEndSingleStrategy on the four setters means an
 * earlier command of the same class is replaced, while OneExecutionStateStrategy on
 * navigateToSettings means the navigation is delivered once and then forgotten.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationPermissionViewState extends MvpViewState<NotificationPermissionView> implements NotificationPermissionView {
    @Override
    public void setDeclineButtonText(String text) {
        SetDeclineButtonTextCommand setDeclineButtonTextCommand = new SetDeclineButtonTextCommand(text);
        viewCommands.beforeApply(setDeclineButtonTextCommand);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setDeclineButtonText(text);
        }

        viewCommands.afterApply(setDeclineButtonTextCommand);
    }

    @Override
    public void setAcceptButtonText(String text) {
        SetAcceptButtonTextCommand setAcceptButtonTextCommand = new SetAcceptButtonTextCommand(text);
        // Queuing happens first so nothing is lost while detached; setAcceptButtonText("Allow")
        // followed by setAcceptButtonText("OK") leaves one command, and a newly attached view only
        // sees "OK".
        viewCommands.beforeApply(setAcceptButtonTextCommand);

        // No attached view: the call ends here and the queue alone carries the value to the next
        // view.
        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setAcceptButtonText(text);
        }

        // The setter's command remains queued after this, which is what lets later views be
        // restored.
        viewCommands.afterApply(setAcceptButtonTextCommand);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void navigateToSettings() {
        NavigateToSettingsCommand navigateToSettingsCommand = new NavigateToSettingsCommand();
        // If no view is attached yet, this queued command runs on the first view that attaches.
        viewCommands.beforeApply(navigateToSettingsCommand);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.navigateToSettings();
        }

        // Removal happens here after the views ran it, so re-attaching views do not navigate a
        // second time.
        viewCommands.afterApply(navigateToSettingsCommand);
    }

    @Override
    public void setMessage(String message) {
        SetMessageCommand setMessageCommand = new SetMessageCommand(message);
        viewCommands.beforeApply(setMessageCommand);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setMessage(message);
        }

        viewCommands.afterApply(setMessageCommand);
    }

    /**
     * Command classes hold the argument and pass the method name plus strategy class to
     * ViewCommand; apply replays the stored call on one view.
     */
    public class SetDeclineButtonTextCommand extends ViewCommand<NotificationPermissionView> {
        public final String text;

        SetDeclineButtonTextCommand(String text) {
            super("setDeclineButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setDeclineButtonText(text);
        }
    }

    public class SetAcceptButtonTextCommand extends ViewCommand<NotificationPermissionView> {
        public final String text;

        SetAcceptButtonTextCommand(String text) {
            super("setAcceptButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setAcceptButtonText(text);
        }
    }

    public class SetTitleCommand extends ViewCommand<NotificationPermissionView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class NavigateToSettingsCommand extends ViewCommand<NotificationPermissionView> {
        NavigateToSettingsCommand() {
            super("navigateToSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.navigateToSettings();
        }
    }

    /**
     * The message text is kept in a final field so a replay shows the same string the presenter
     * last sent.
     */
    public class SetMessageCommand extends ViewCommand<NotificationPermissionView> {
        public final String message;

        SetMessageCommand(String message) {
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setMessage(message);
        }
    }
}
