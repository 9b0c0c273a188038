/*
 * Moxy view state for LoginView: each call becomes a command that is queued through beforeApply,
 * sent to every attached view, and then passed to afterApply. With no view attached, a method
 * stops after beforeApply, so the command waits in the queue and is applied when a view attaches.
 * The strategies decide what a re-attached view sees. Hints, password visibility and
 * forgot-password text keep their latest value, while loading and submit states are each collapsed
 * by a shared tag. Email text, error messages and success messages are delivered once and then
 * dropped.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginViewState extends MvpViewState<LoginView> implements LoginView {

    /**
     * Email text is one-shot: after it reaches a view, afterApply removes it from the queue, so a
     * view attached later is not refilled from the queue.
     */
    @Override
    public void setEmailText(String text) {
        SetEmailTextCommand command = new SetEmailTextCommand(text);
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command queued; for example, text set while
        // detached is applied on the next attach and removed then.
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.setEmailText(text);
        }

        this.viewCommands.afterApply(command);
    }
    public class SetEmailTextCommand extends ViewCommand<LoginView> {
        public final String text;

        SetEmailTextCommand(String text) {
            super("setEmailText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setEmailText(text);
        }
    }

    @Override
    public void setEmailHint(String hint) {
        SetEmailHintCommand command = new SetEmailHintCommand(hint);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.setEmailHint(hint);
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * AddToEndSingleStrategy removes any earlier SetEmailHintCommand before appending, so the
     * queue holds at most one email hint.
     */
    public class SetEmailHintCommand extends ViewCommand<LoginView> {
        public final String hint;

        SetEmailHintCommand(String hint) {
            super("setEmailHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setEmailHint(hint);
        }
    }

    /**
     * Replaying the newest of these commands restores the last visibility flag after a view
     * re-attaches.
     */
    @Override
    public void setPasswordVisibility(boolean visible) {
        SetPasswordVisibilityCommand command = new SetPasswordVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.setPasswordVisibility(visible);
        }

        this.viewCommands.afterApply(command);
    }
    public class SetPasswordVisibilityCommand extends ViewCommand<LoginView> {
        public final boolean visible;

        SetPasswordVisibilityCommand(boolean visible) {
            super("setPasswordVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setPasswordVisibility(visible);
        }
    }

    /**
     * Mirrors setEmailHint with its own command class, so email and password hints are replaced
     * independently of each other.
     */
    @Override
    public void setPasswordHint(String hint) {
        SetPasswordHintCommand command = new SetPasswordHintCommand(hint);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.setPasswordHint(hint);
        }

        this.viewCommands.afterApply(command);
    }
    public class SetPasswordHintCommand extends ViewCommand<LoginView> {
        public final String hint;

        SetPasswordHintCommand(String hint) {
            super("setPasswordHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setPasswordHint(hint);
        }
    }

    @Override
    public void setForgotPasswordText(String text) {
        SetForgotPasswordTextCommand command = new SetForgotPasswordTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.setForgotPasswordText(text);
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Only the latest text is kept, replayed like the hints.
     */
    public class SetForgotPasswordTextCommand extends ViewCommand<LoginView> {
        public final String text;

        SetForgotPasswordTextCommand(String text) {
            super("setForgotPasswordText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setForgotPasswordText(text);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Shares the "loading" tag with HideLoadingCommand; with the tag strategy, showLoading
     * followed by hideLoading leaves only the hide command, so a re-attached view does not get a
     * stale loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<LoginView> {

        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Same tag as ShowLoadingCommand, so whichever of the two ran last replaces the other in the
     * queue.
     */
    public class HideLoadingCommand extends ViewCommand<LoginView> {

        HideLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void submitActive() {
        SubmitActiveCommand command = new SubmitActiveCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.submitActive();
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Its "submitActive" tag is also used by SubmitInactiveCommand, so the queue holds only the
     * latest active or inactive submit state.
     */
    public class SubmitActiveCommand extends ViewCommand<LoginView> {

        SubmitActiveCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.submitActive();
        }
    }

    @Override
    public void submitInactive() {
        SubmitInactiveCommand command = new SubmitInactiveCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.submitInactive();
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Tagged "submitActive" like SubmitActiveCommand; the newer of the two removes the older from
     * the queue.
     */
    public class SubmitInactiveCommand extends ViewCommand<LoginView> {

        SubmitInactiveCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.submitInactive();
        }
    }

    /**
     * A message is shown once, including when it was queued while no view was attached, and is not
     * repeated on later re-attaches.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.showErrorMessage(message);
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * OneExecutionStateStrategy removes the command in afterApply once it has reached the attached
     * views.
     */
    public class ShowErrorMessageCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (LoginView view: this.views) {
            view.showSuccessMessage(message);
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Follows the same one-shot rule as error messages; because the two are separate commands, an
     * error and a success queued while detached are both applied, in the order they were issued.
     */
    public class ShowSuccessMessageCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowSuccessMessageCommand(String message) {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showSuccessMessage(message);
        }
    }
}
