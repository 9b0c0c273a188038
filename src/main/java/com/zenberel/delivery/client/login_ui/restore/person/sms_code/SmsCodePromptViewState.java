/*
 * Buffers and forwards every SmsCodePromptView call so that screen state survives a view detaching
 * and reattaching. Each interface method wraps its arguments in a command and records it through
 * viewCommands.beforeApply. If any views are attached, it then calls the same method on each one
 * and ends with viewCommands.afterApply. The strategy class and tag that each command passes
 * decide what stays in the queue: paired commands such as enable and disable share a tag, so only
 * the latest survives, while clearing the code and error messages are not replayed.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object as if it were the view; the real views sit in the inherited views
 * collection and get queued commands replayed when they attach.
 */
public class SmsCodePromptViewState extends MvpViewState<SmsCodePromptView> implements SmsCodePromptView {


    @Override
    public void setResendText(String text) {
        SetResendTextCommand command = new SetResendTextCommand(text);
        // Recording comes first so the text is kept even with no view attached; under
        // AddToEndSingleStrategy it replaces an earlier SetResendTextCommand.
        viewCommands.beforeApply(command);
        // With no view attached, the command stays queued and is applied when a view attaches, so
        // returning here does not lose it.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call with the same argument.
        for (SmsCodePromptView view : views) {
            view.setResendText(text);
        }
        // afterApply runs only after delivery, which lets the strategy drop commands that must run
        // once.
        viewCommands.afterApply(command);
    }

    @Override
    public void setTargetCodeLength(int targetCodeLength) {
        SetTargetCodeLengthCommand command = new SetTargetCodeLengthCommand(targetCodeLength);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.setTargetCodeLength(targetCodeLength);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void disableResend() {
        // DisableResendCommand shares the resendActive tag with EnableResendCommand, so recording
        // it drops any queued enable.
        DisableResendCommand command = new DisableResendCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.disableResend();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearCode() {
        // Clearing is one-shot: a detached screen gets it once when it attaches, and afterApply
        // removes it after delivery so a later reattach does not clear the field again.
        ClearCodeCommand command = new ClearCodeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.clearCode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.setTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        // Error messages use OneExecutionStateStrategy like clearCode, so once shown, the message
        // is not shown again on reattach.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Show and hide loading share the loading tag; after showLoading and then hideLoading, the
        // queue holds only HideLoadingCommand, so a reattached view starts outside the loading
        // state.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showInputError(String error) {
        // Showing and hiding the input error share the inputError tag, so the queue keeps
        // whichever came last, together with its text.
        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.showInputError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubtitle(String subtitle) {
        SetSubtitleCommand command = new SetSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.setSubtitle(subtitle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void enableResend() {
        EnableResendCommand command = new EnableResendCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.enableResend();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void enableSubmit() {
        // Enable and disable submit share the submitActive tag; the sequence enable, disable,
        // enable leaves a single EnableSubmitCommand queued.
        EnableSubmitCommand command = new EnableSubmitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.enableSubmit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void disableSubmit() {
        DisableSubmitCommand command = new DisableSubmitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.disableSubmit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCode(String code) {
        // The code is replayed: the last code set is reapplied to a view that attaches later,
        // unless another SetCodeCommand replaces it.
        SetCodeCommand command = new SetCodeCommand(code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.setCode(code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideInputError() {
        HideInputErrorCommand command = new HideInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SmsCodePromptView view : views) {
            view.hideInputError();
        }
        viewCommands.afterApply(command);
    }


    /**
     * Commands from here on pass a tag as the first argument to super and a strategy class as the
     * second; Moxy uses both to decide what stays in the queue.
     */
    public class SetTitleCommand extends ViewCommand<SmsCodePromptView> {
        public final String title;

        SetTitleCommand(String title) {
            // AddToEndSingleStrategy replaces a queued command of the same class, so only the most
            // recent title is replayed.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.setTitle(title);
        }
    }

    public class SetSubtitleCommand extends ViewCommand<SmsCodePromptView> {
        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.setSubtitle(subtitle);
        }
    }

    /**
     * Submit availability is one state held by two commands; the shared tag is what lets disable
     * cancel a queued enable and the reverse.
     */
    public class EnableSubmitCommand extends ViewCommand<SmsCodePromptView> {
        EnableSubmitCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.enableSubmit();
        }
    }

    public class DisableSubmitCommand extends ViewCommand<SmsCodePromptView> {
        DisableSubmitCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.disableSubmit();
        }
    }

    /**
     * Show and hide loading are tagged alike, so replay restores only the final loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<SmsCodePromptView> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SmsCodePromptView> {
        HideLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.hideLoading();
        }
    }

    /**
     * Holds the expected code length captured at call time, so a view that attaches later receives
     * the same value.
     */
    public class SetTargetCodeLengthCommand extends ViewCommand<SmsCodePromptView> {
        public final int targetCodeLength;

        SetTargetCodeLengthCommand(int targetCodeLength) {
            super("setTargetCodeLenght", AddToEndSingleStrategy.class);
            this.targetCodeLength = targetCodeLength;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.setTargetCodeLength(targetCodeLength);
        }
    }

    /**
     * Carries no data; the tag alone ties it to DisableResendCommand.
     */
    public class EnableResendCommand extends ViewCommand<SmsCodePromptView> {
        EnableResendCommand() {
            super("resendActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.enableResend();
        }
    }

    public class DisableResendCommand extends ViewCommand<SmsCodePromptView> {
        DisableResendCommand() {
            super("resendActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.disableResend();
        }
    }

    /**
     * The resend label is kept separately from the resend enabled state because it uses its own
     * tag and strategy.
     */
    public class SetResendTextCommand extends ViewCommand<SmsCodePromptView> {
        public final String text;

        SetResendTextCommand(String text) {
            super("setResendText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.setResendText(text);
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command until one delivery, after which afterApply
     * drops it.
     */
    public class ClearCodeCommand extends ViewCommand<SmsCodePromptView> {
        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.clearCode();
        }
    }

    /**
     * Holds the code string to place in the input; the newest command replaces older ones in the
     * queue.
     */
    public class SetCodeCommand extends ViewCommand<SmsCodePromptView> {
        public final String code;

        SetCodeCommand(String code) {
            super("setCode", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.setCode(code);
        }
    }

    /**
     * The error text travels with the command, so a replayed show restores the same message.
     */
    public class ShowInputErrorCommand extends ViewCommand<SmsCodePromptView> {
        public final String error;

        ShowInputErrorCommand(String error) {
            super("inputError", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.showInputError(error);
        }
    }

    /**
     * Hiding the input error replaces any queued ShowInputErrorCommand, so the old error text is
     * not replayed.
     */
    public class HideInputErrorCommand extends ViewCommand<SmsCodePromptView> {
        HideInputErrorCommand() {
            super("inputError", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.hideInputError();
        }
    }

    /**
     * A general error message, which is not kept as screen state once it has been delivered.
     */
    public class ShowErrorMessageCommand extends ViewCommand<SmsCodePromptView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SmsCodePromptView view) {
            view.showErrorMessage(message);
        }
    }

}
