/*
 * showText wraps the text in a ShowTextCommand, lets the command queue record it, delivers it to
 * each attached view, then calls afterApply; views attaching later receive the queued command
 * instead.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state for ComposeOrderSubtitleView; only the last text is replayed to a view that attaches later.
 */
public class ComposeOrderSubtitleViewState extends MvpViewState<ComposeOrderSubtitleView> implements ComposeOrderSubtitleView {

    public class ShowTextCommand extends ViewCommand<ComposeOrderSubtitleView> {
        public final String text;
        ShowTextCommand(String text1) {
            // AddToEndSingleStrategy matches on this tag when it drops an older queued showText.
            super("showText", AddToEndSingleStrategy.class);
            text = text1;
        }

        @Override
        public void apply(ComposeOrderSubtitleView mvpView) {
            mvpView.showText(text);
        }
    }

    @Override
    public void showText(String text1) {
        ShowTextCommand command = new ShowTextCommand(text1);
        viewCommands.beforeApply(command);

        // With no view attached the command is already queued, so returning early loses nothing.
        if (hasNotView()) return;

        for (ComposeOrderSubtitleView view : views) {
            view.showText(text1);
        }

        viewCommands.afterApply(command);
    }
}
