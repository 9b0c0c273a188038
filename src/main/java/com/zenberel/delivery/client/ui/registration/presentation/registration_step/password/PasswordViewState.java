/*
 * Moxy view state for the password screen that records every PasswordView call as a command before
 * passing it on to the attached views. Each public method builds its command, lets
 * viewCommands.beforeApply queue it under that command's strategy, returns early if no view is
 * attached, and otherwise forwards the call to each view and then calls afterApply. The queue is
 * what a view gets replayed when it attaches later, so the strategy named in each command
 * constructor decides what survives a detach.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PasswordViewState extends MvpViewState<PasswordView> implements PasswordView {

    @Override
    public void setPasswordInputVisibility(boolean param) {
        SetPasswordInputVisibilityCommand command = new SetPasswordInputVisibilityCommand(param);
        // Queuing happens before the no-view check, so a call made while detached is still kept
        // for replay.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so even a one-shot command stays queued until a view
        // attaches.
        if(hasNotView()) return;

        for(PasswordView view : views) {view.setPasswordInputVisibility(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String param) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PasswordView view : views) {view.showErrorMessage(param);}

        // For this one-shot command, afterApply removes it once the views have shown it, so the
        // message does not appear again on reattach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showInputError(String param) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PasswordView view : views) {view.showInputError(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void clearInputError() {
        ClearInputErrorCommand command = new ClearInputErrorCommand();
        // ClearInputErrorCommand and ShowInputErrorCommand are different classes, so clearing does
        // not remove a queued input error; if both arrive while detached, the error is replayed
        // and then cleared, in that order.
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PasswordView view : views) {view.clearInputError();}

        viewCommands.afterApply(command);
    }

    @Override
    public void setUserInput(String param) {
        SetUserInputCommand command = new SetUserInputCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PasswordView view : views) {view.setUserInput(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void setFabButtonState(FabButtonState param) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PasswordView view : views) {view.setFabButtonState(param);}

        viewCommands.afterApply(command);
    }

    public class SetPasswordInputVisibilityCommand extends ViewCommand<PasswordView> {
        public final boolean param;

        SetPasswordInputVisibilityCommand(boolean param) {
            // AddToEndSingleStrategy keeps only the newest command of this class in the queue:
            // visibility false then true while detached replays just true.
            super("setPasswordInputVisibility", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PasswordView view) {
            view.setPasswordInputVisibility(param);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<PasswordView> {
        public final String param;

        ShowErrorMessageCommand(String param) {
            // OneExecutionStateStrategy keeps the message queued only until it has run once on a
            // view.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PasswordView view) {
            view.showErrorMessage(param);
        }
    }

    public class ShowInputErrorCommand extends ViewCommand<PasswordView> {
        public final String param;

        ShowInputErrorCommand(String param) {
            // Repeated input errors while detached are not merged; each one is replayed in turn on
            // attach.
            super("showInputError", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PasswordView view) {
            view.showInputError(param);
        }
    }

    public class ClearInputErrorCommand extends ViewCommand<PasswordView> {
        ClearInputErrorCommand() {
            super("clearInputError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PasswordView view) {
            view.clearInputError();
        }
    }

    public class SetUserInputCommand extends ViewCommand<PasswordView> {
        public final String param;

        SetUserInputCommand(String param) {
            // The latest input text survives a detach and is written back to the view when it
            // reattaches.
            super("setUserInput", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PasswordView view) {
            view.setUserInput(param);
        }
    }

    public class SetFabButtonStateCommand extends ViewCommand<PasswordView> {
        public final FabButtonState param;

        SetFabButtonStateCommand(FabButtonState param) {
            // Only the most recent FAB state is kept, so a reattaching view skips intermediate
            // states.
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PasswordView view) {
            view.setFabButtonState(param);
        }
    }
}
