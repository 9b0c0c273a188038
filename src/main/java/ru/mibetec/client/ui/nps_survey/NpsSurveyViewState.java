/*
 * Buffers and forwards every NpsSurveyView call using Moxy's view-state mechanism. Each interface
 * method wraps its arguments in a command object and hands it to viewCommands.beforeApply, so the
 * queue's strategy can record it. If views are attached, it then calls the same method on each of
 * them and finishes with afterApply. When a view attaches later, Moxy replays the queued commands
 * through apply, which calls dispatch. Every command here uses AddToEndSingleStrategy, so the
 * queue keeps only the newest command of each class, and a reattached view gets the latest state
 * rather than the full call history.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyViewState extends MvpViewState<NpsSurveyView> implements NpsSurveyView {

    @Override
    public void setPreviousScoreCaption(CharSequence text) {
        // The command is built before any view check because it is the object the queue stores and
        // replays later.
        SetPreviousScoreCaptionCommand command = new SetPreviousScoreCaptionCommand(text);
        // beforeApply has to run before the early return. It is the step that records the command,
        // so a call made while no view is attached is still delivered once one attaches.
        viewCommands.beforeApply(command);
        // With no view attached the method stops here, and the command waits in the queue.
        // afterApply is skipped in that case.
        if (hasNotView()) return;

        // Every attached view gets the call in the order Moxy holds them, and all of them receive
        // the same CharSequence reference.
        for (NpsSurveyView view : views) {
            view.setPreviousScoreCaption(text);
        }
        // AddToEndSingleStrategy leaves the delivered command in the queue, so a view attaching
        // afterwards still receives it on replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void selectRateButton(int value) {
        // The selected value travels as a plain int, so the queued copy keeps exactly the number
        // passed. Example: selectRateButton(7) then selectRateButton(9) with no view attached
        // leaves one command holding 9.
        SelectRateButtonCommand command = new SelectRateButtonCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.selectRateButton(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hidePreviousScoreCaption() {
        // Hiding and setting the caption are separate command classes, so both can be queued at
        // once. Each new call moves its own class to the end, so replay finishes with whichever
        // came last. Example: set, then hide, gives [SetPreviousScoreCaption,
        // HidePreviousScoreCaption], and a reattached view ends hidden. Setting again gives [Hide,
        // Set], and the view ends showing the caption.
        HidePreviousScoreCaptionCommand command = new HidePreviousScoreCaptionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.hidePreviousScoreCaption();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPositiveCaption(String text) {
        SetPositiveCaptionCommand command = new SetPositiveCaptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setPositiveCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCommentHint(String text) {
        SetCommentHintCommand command = new SetCommentHintCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setCommentHint(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setTitle(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // The exit command is also kept in the queue after delivery. A view that attaches later is
        // therefore told to exit again during replay.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.exit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setButtonText(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setNegativeCaption(String text) {
        SetNegativeCaptionCommand command = new SetNegativeCaptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setNegativeCaption(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag string passed to super names the command. Under AddToEndSingleStrategy, a new
     * SetTitleCommand removes the earlier one of the same class before it is appended. Example:
     * setTitle("A") then setTitle("B") leaves a single queued command holding "B".
     */
    public class SetTitleCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        /**
         * Constructors are package-private and the command classes are inner classes, so they are
         * created through an instance of this state.
         */
        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        /**
         * dispatch turns the stored argument back into the view call. apply, which Moxy uses
         * during replay, simply delegates to it.
         */
        public void dispatch(NpsSurveyView view) {
            view.setTitle(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    public class SetNegativeCaptionCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetNegativeCaptionCommand(String text) {
            super("setNegativeCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(NpsSurveyView view) {
            view.setNegativeCaption(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    public class SetPositiveCaptionCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetPositiveCaptionCommand(String text) {
            super("setPositiveCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(NpsSurveyView view) {
            view.setPositiveCaption(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    public class SetPreviousScoreCaptionCommand extends ViewCommand<NpsSurveyView> {
        /**
         * The CharSequence is stored by reference as passed. If a mutable sequence is changed
         * after the call, a replay shows the changed text.
         */
        public final CharSequence text;

        SetPreviousScoreCaptionCommand(CharSequence text) {
            super("setPreviousScoreCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(NpsSurveyView view) {
            view.setPreviousScoreCaption(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    /**
     * This command carries no data, so any two instances are equivalent. Only its position in the
     * queue relative to SetPreviousScoreCaptionCommand decides the replayed outcome.
     */
    public class HidePreviousScoreCaptionCommand extends ViewCommand<NpsSurveyView> {
        HidePreviousScoreCaptionCommand() {
            super("hidePreviousScoreCaption", AddToEndSingleStrategy.class);
        }

        public void dispatch(NpsSurveyView view) {
            view.hidePreviousScoreCaption();
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    public class SetCommentHintCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetCommentHintCommand(String text) {
            super("setCommentHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(NpsSurveyView view) {
            view.setCommentHint(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    public class SetButtonTextCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(NpsSurveyView view) {
            view.setButtonText(text);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    /**
     * Only the last selected value survives in the queue. An earlier selection is removed when a
     * new SelectRateButtonCommand is appended.
     */
    public class SelectRateButtonCommand extends ViewCommand<NpsSurveyView> {
        public final int value;

        SelectRateButtonCommand(int value) {
            super("selectRateButton", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void dispatch(NpsSurveyView view) {
            view.selectRateButton(value);
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }

    /**
     * Like the other commands it carries no data. Under AddToEndSingleStrategy at most one
     * ExitCommand is ever queued.
     */
    public class ExitCommand extends ViewCommand<NpsSurveyView> {
        ExitCommand() {
            super("exit", AddToEndSingleStrategy.class);
        }

        public void dispatch(NpsSurveyView view) {
            view.exit();
        }

        @Override
        public void apply(NpsSurveyView view) {
            dispatch(view);
        }
    }
}
