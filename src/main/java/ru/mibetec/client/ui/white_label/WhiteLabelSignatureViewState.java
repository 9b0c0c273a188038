/*
 * Records each call made on a WhiteLabelSignatureView as a Moxy command and forwards it to
 * whatever views are attached, so a view that attaches later is replayed the latest state. Each
 * override builds a command holding its arguments and passes it to viewCommands.beforeApply so the
 * strategy can update the queue. It then returns early when no view is attached; otherwise it
 * calls the same method on each attached view and finally calls afterApply. Most commands use
 * AddToEndSingleStrategy, so only the newest call of each kind is kept. The snackbar and input
 * error are delivered once and then dropped, and the keyboard request is deduplicated by its tag.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so presenters can call it like a view; the views collection and
 * the viewCommands queue are inherited from MvpViewState.
 */
public class WhiteLabelSignatureViewState extends MvpViewState<WhiteLabelSignatureView> implements WhiteLabelSignatureView {

    @Override
    public void setHintText(String text) {
        DisplayTitleCommand command = new DisplayTitleCommand(text);
        // beforeApply must run before the no-view check because it is what puts the command into
        // the queue, so the call is remembered and replayed on attach even when no view is present
        // now.
        viewCommands.beforeApply(command);

        // With no view attached nothing is delivered now; the queued command is applied when a
        // view attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the direct call with the same argument rather than going through
        // the command object.
        for (WhiteLabelSignatureView view : views) {
            view.setHintText(text);
        }
        // afterApply lets the strategy react to delivery; under AddToEndSingleStrategy the command
        // stays queued for later replay.
        viewCommands.afterApply(command);
    }

    /**
     * Queued form of setHintText whose apply replays the stored text on a view that attaches or
     * re-attaches. The tag string is only a label here, because AddToEndSingleStrategy replaces an
     * earlier queued command of the same class.
     */
    public class DisplayTitleCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        DisplayTitleCommand(String text) {
            super("displayTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setHintText(text);
        }
    }

    @Override
    public void setText(String text) {
        DisplayInputCommand command = new DisplayInputCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setText(text);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayInputCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        DisplayInputCommand(String text) {
            super("displayInput", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setText(text);
        }
    }

    @Override
    public void setDescriptionText(String text) {
        DisplayInputHintCommand command = new DisplayInputHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setDescriptionText(text);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayInputHintCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        DisplayInputHintCommand(String text) {
            super("displayInputHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setDescriptionText(text);
        }
    }

    @Override
    public void setSubtitle(String text) {
        // The subtitle is stored in SetInputHintCommand, declared further down, whose apply calls
        // setSubtitle, so replay restores the subtitle.
        SetInputHintCommand command = new SetInputHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setSubtitle(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMaxLength(int maxLength) {
        // The limit is stored and forwarded as given; no range check happens here, so zero or a
        // negative value reaches the view unchanged.
        SetInputMaxLengthCommand command = new SetInputMaxLengthCommand(maxLength);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setMaxLength(maxLength);
        }
        viewCommands.afterApply(command);
    }

    public class SetInputMaxLengthCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final int maxLength;

        SetInputMaxLengthCommand(int maxLength) {
            super("setInputMaxLength", AddToEndSingleStrategy.class);
            this.maxLength = maxLength;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setMaxLength(maxLength);
        }
    }

    @Override
    public void setSmsFeeText(String text) {
        // The fee text is queued as ShowHintCommand, so only the latest fee text survives in the
        // queue.
        ShowHintCommand command = new ShowHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setSmsFeeText(text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowHintCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        ShowHintCommand(String text) {
            super("showHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setSmsFeeText(text);
        }
    }

    @Override
    public void setFooterText(String text) {
        // The footer text is kept as SetFooterButtonTextCommand and replayed through
        // setFooterText.
        SetFooterButtonTextCommand command = new SetFooterButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setFooterText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetFooterButtonTextCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        SetFooterButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setFooterText(text);
        }
    }

    public class SetInputHintCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        SetInputHintCommand(String text) {
            super("setInputHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    /**
     * Declared before its method setHelperText; apply replays the last helper text on attach.
     */
    public class DisplayMessageExampleCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        DisplayMessageExampleCommand(String text) {
            super("displayMessageExample", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setHelperText(text);
        }
    }

    @Override
    public void setHelperText(String text) {
        DisplayMessageExampleCommand command = new DisplayMessageExampleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setHelperText(text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowSnackBarErrorCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String message;
        public final boolean dismissable;

        ShowSnackBarErrorCommand(String message, boolean dismissable) {
            // OneExecutionStateStrategy queues the command in beforeApply and drops it in
            // afterApply, so the snackbar shows once and is not repeated when a view re-attaches.
            // If no view is attached, the early return skips afterApply and the snackbar waits in
            // the queue until the next attach, is shown there and is then removed.
            super("showSnackBarError", OneExecutionStateStrategy.class);
            this.message = message;
            this.dismissable = dismissable;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.showSnackBarError(message, dismissable);
        }
    }

    @Override
    public void showSnackBarError(String message, boolean dismissable) {
        ShowSnackBarErrorCommand command = new ShowSnackBarErrorCommand(message, dismissable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.showSnackBarError(message, dismissable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.showKeyboard();
        }
        viewCommands.afterApply(command);
    }

    public class ShowKeyboardCommand extends ViewCommand<WhiteLabelSignatureView> {

        ShowKeyboardCommand() {
            // AddToEndSingleTagStrategy removes queued commands that share the tag; no other
            // command in this class uses "keyboard", so only the latest keyboard request is kept
            // and replayed on attach.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.showKeyboard();
        }
    }

    public class ShowInputErrorCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final String text;

        ShowInputErrorCommand(String text) {
            // Delivered once like the snackbar: after an attached view shows the error, the
            // command leaves the queue, so a recreated view does not get the same error again.
            super("showInputError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setErrorText(text);
        }
    }

    @Override
    public void setErrorText(String errorText) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setErrorText(errorText);
        }
        viewCommands.afterApply(command);
    }

    public class SetButtonStateCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final boolean enabled;

        SetButtonStateCommand(boolean enabled) {
            // Only the newest flag is kept: setSaveEnabled(false) followed by setSaveEnabled(true)
            // leaves one command holding true, so a view attaching later gets an enabled save
            // action.
            super("setButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setSaveEnabled(enabled);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        SetButtonStateCommand command = new SetButtonStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setSaveEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetLoadingStateCommand extends ViewCommand<WhiteLabelSignatureView> {

        public final boolean loading;

        SetLoadingStateCommand(boolean loading) {
            // After setProgressVisible(true) and then setProgressVisible(false), only the false
            // command remains queued, so a re-attached view does not show a stale progress
            // indicator.
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setProgressVisible(loading);
        }
    }

    @Override
    public void setProgressVisible(boolean loading) {
        SetLoadingStateCommand command = new SetLoadingStateCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WhiteLabelSignatureView view : views) {
            view.setProgressVisible(loading);
        }
        viewCommands.afterApply(command);
    }
}
