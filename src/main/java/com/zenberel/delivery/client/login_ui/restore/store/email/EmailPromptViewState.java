/*
 * Records each EmailPromptView call as a Moxy command, so the presenter can update the screen
 * whether or not a view is attached. Every interface method builds a command and lets the command
 * queue apply its strategy in beforeApply. It then forwards the call to each attached view and
 * finally calls afterApply. When no view is attached, the method returns right after beforeApply,
 * leaving the command queued to be replayed once a view attaches. Title, subtitle and hint
 * commands keep only their latest value, and the two submit commands share one tag so only the
 * most recent submit state survives.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EmailPromptViewState extends MvpViewState<EmailPromptView> implements EmailPromptView {

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        // The command is queued before the view check, so the strategy drops older commands of the
        // same kind even when no view receives this one.
        this.viewCommands.beforeApply(command);
        // Skipping afterApply here keeps the queued command for replay on the next attach.
        if (hasNotView()) return;

        for (EmailPromptView view: this.views) {
            view.setTitle(title);
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * AddToEndSingleStrategy keeps only the newest SetTitleCommand, so a view attached later sees
     * the last title set, not every one.
     */
    public class SetTitleCommand extends ViewCommand<EmailPromptView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        SetSubtitleCommand command = new SetSubtitleCommand(subtitle);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmailPromptView view: this.views) {
            view.setSubtitle(subtitle);
        }

        this.viewCommands.afterApply(command);
    }
    public class SetSubtitleCommand extends ViewCommand<EmailPromptView> {
        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.setSubtitle(subtitle);
        }
    }

    @Override
    public void submitActive() {
        SubmitActiveCommand command = new SubmitActiveCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmailPromptView view: this.views) {
            view.submitActive();
        }

        this.viewCommands.afterApply(command);
    }
    public class SubmitActiveCommand extends ViewCommand<EmailPromptView> {

        SubmitActiveCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.submitActive();
        }
    }

    @Override
    public void submitInactive() {
        SubmitInactiveCommand command = new SubmitInactiveCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmailPromptView view: this.views) {
            view.submitInactive();
        }

        this.viewCommands.afterApply(command);
    }
    /**
     * Reuses the submitActive tag, so for example submitActive followed by submitInactive leaves
     * only the inactive command in the queue for a newly attached view.
     */
    public class SubmitInactiveCommand extends ViewCommand<EmailPromptView> {

        SubmitInactiveCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.submitInactive();
        }
    }

    @Override
    public void setEmailHint(String hint) {
        SetEmailHintCommand command = new SetEmailHintCommand(hint);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmailPromptView view: this.views) {
            view.setEmailHint(hint);
        }

        this.viewCommands.afterApply(command);
    }
    public class SetEmailHintCommand extends ViewCommand<EmailPromptView> {
        public final String hint;

        SetEmailHintCommand(String hint) {
            super("setEmailHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.setEmailHint(hint);
        }
    }
}
