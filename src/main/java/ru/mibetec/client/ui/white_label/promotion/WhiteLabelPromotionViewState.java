/*
 * Queues each WhiteLabelPromotionView text setter as a Moxy command and forwards it to the
 * attached views, so a view that attaches or is recreated gets the last text of every kind. Every
 * override builds its command, runs viewCommands.beforeApply, returns early if no view is
 * attached, calls the same setter on each attached view, and then runs afterApply. All seven
 * commands use AddToEndSingleStrategy, so a second call of the same setter replaces the first in
 * the queue rather than stacking.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Plays the view role for presenters; the attached views collection and the command queue come
 * from MvpViewState.
 */
public class WhiteLabelPromotionViewState extends MvpViewState<WhiteLabelPromotionView> implements WhiteLabelPromotionView {

    @Override
    public void setOkButtonText(String text) {
        SetOkButtonTextCommand command = new SetOkButtonTextCommand(text);
        // Queuing happens before the view check, so the text is kept even when nothing is attached
        // yet.
        viewCommands.beforeApply(command);
        // Skipping delivery here loses nothing, because the queued command is applied when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setOkButtonText(text);
        }
        // Under AddToEndSingleStrategy afterApply leaves the command queued for future replay.
        viewCommands.afterApply(command);
    }

    public class SetOkButtonTextCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetOkButtonTextCommand(String text) {
            // Example: setOkButtonText("A") then setOkButtonText("B") leaves one
            // SetOkButtonTextCommand holding "B", which is what a newly attached view receives.
            super("setOkButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setOkButtonText(text);
        }
    }

    @Override
    public void setCancelButtonText(String text) {
        SetCancelButtonTextCommand command = new SetCancelButtonTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setCancelButtonText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetCancelButtonTextCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetCancelButtonTextCommand(String text) {
            // The cancel label is retained separately from the ok label because each command class
            // is deduplicated on its own.
            super("setCancelButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setCancelButtonText(text);
        }
    }

    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetTextCommand(String text) {
            // Replays setText on attach; only the newest text is retained.
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setText(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setTitle(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetTitleCommand(String text) {
            // The title command is independent of setExampleTitle, which has its own command and
            // queue slot.
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setExampleMessage(String text) {
        SetExampleMessageCommand command = new SetExampleMessageCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setExampleMessage(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetExampleMessageCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetExampleMessageCommand(String text) {
            // The example message is kept until replaced by a later setExampleMessage call.
            super("setExampleMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setExampleMessage(text);
        }
    }

    @Override
    public void setExampleTitle(String text) {
        SetExampleTitleCommand command = new SetExampleTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setExampleTitle(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetExampleTitleCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetExampleTitleCommand(String text) {
            // apply restores the example title on a view that attaches after the call.
            super("setExampleTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setExampleTitle(text);
        }
    }

    @Override
    public void setExampleCaption(String text) {
        SetExampleCaptionCommand command = new SetExampleCaptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (WhiteLabelPromotionView view : views) {
            view.setExampleCaption(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetExampleCaptionCommand extends ViewCommand<WhiteLabelPromotionView> {

        public final String text;

        SetExampleCaptionCommand(String text) {
            // The last caption passed in is the one a re-attached view receives through apply.
            super("setExampleCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelPromotionView mvpView) {
            mvpView.setExampleCaption(text);
        }
    }
}
