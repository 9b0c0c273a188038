/*
 * Moxy view state that records each AppReportFailView call as a command and forwards it to every
 * attached view. Each setter wraps its argument in a command and registers it with viewCommands
 * before applying. If no view is attached it stops there, so the command stays queued and is
 * replayed when a view attaches. Because every command uses AddToEndSingleStrategy, only the
 * latest call of each kind is kept for replay. For example, setText("a") then setText("b") with no
 * view leaves only "b" to replay.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportFailViewState extends MvpViewState<AppReportFailView> implements AppReportFailView {
    @Override
    public void setTitleText(String text) {
        SetTitleTextCommand setTitleTextCommand = new SetTitleTextCommand(text);
        viewCommands.beforeApply(setTitleTextCommand);

        // With no view attached, the method returns after beforeApply, so the text is only stored
        // for replay and afterApply is skipped.
        if (hasNotView()) return;

        // Every attached view gets the same text, not just one of them.
        for (AppReportFailView view : views) {
            view.setTitleText(text);
        }

        // Runs only after all views were updated, letting the strategy finish its bookkeeping for
        // this command.
        viewCommands.afterApply(setTitleTextCommand);
    }


    /**
     * Inner class rather than static, so each command is tied to this view state instance.
     */
    public class SetTitleTextCommand extends ViewCommand<AppReportFailView> {
        public final String text;

        SetTitleTextCommand(String text) {
            // The tag "setTitleText" together with AddToEndSingleStrategy makes a new title
            // replace any earlier queued title command.
            super("setTitleText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(AppReportFailView view) {
            view.setTitleText(this.text);
        }

        /**
         * Replaying on attach goes through apply, which delegates to applyTo so both paths set the
         * same stored text.
         */
        @Override
        public void apply(AppReportFailView view) {
            applyTo(view);
        }
    }

    @Override
    public void setText(String text) {
        SetTextCommand setTextCommand = new SetTextCommand(text);
        viewCommands.beforeApply(setTextCommand);

        // The same early return as the title setter: queued for replay, no view touched.
        if (hasNotView()) return;

        for (AppReportFailView view : views) {
            view.setText(text);
        }

        viewCommands.afterApply(setTextCommand);
    }


    public class SetTextCommand extends ViewCommand<AppReportFailView> {
        public final String text;

        SetTextCommand(String text) {
            // The tag "setText" keeps body commands separate from title and button commands, so
            // each kind keeps its own latest value.
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(AppReportFailView view) {
            view.setText(this.text);
        }

        @Override
        public void apply(AppReportFailView view) {
            applyTo(view);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand setButtonTextCommand = new SetButtonTextCommand(text);
        viewCommands.beforeApply(setButtonTextCommand);

        // Returns early with no view, leaving the button label queued for a later attach.
        if (hasNotView()) return;

        for (AppReportFailView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(setButtonTextCommand);
    }


    public class SetButtonTextCommand extends ViewCommand<AppReportFailView> {
        public final String text;

        SetButtonTextCommand(String text) {
            // Only the most recent button label survives in the queue under this strategy.
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(AppReportFailView view) {
            view.setButtonText(this.text);
        }

        @Override
        public void apply(AppReportFailView view) {
            applyTo(view);
        }
    }
}
