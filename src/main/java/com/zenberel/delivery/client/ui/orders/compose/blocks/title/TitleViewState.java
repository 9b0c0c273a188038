/*
 * Passes showTitle to title views through Moxy: each call becomes a ShowTitleCommand that the view
 * state stores, forwards to attached views and reapplies to views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state for TitleView; only the last text is replayed to a view that attaches later.
 */
public class TitleViewState extends MvpViewState<TitleView> implements TitleView {

    public class ShowTitleCommand extends ViewCommand<TitleView> {
        public final String text;
        ShowTitleCommand(String text1) {
            super("showTitle", AddToEndSingleStrategy.class);
            text = text1;
        }

        @Override
        public void apply(TitleView mvpView) {
            mvpView.showTitle(text);
        }
    }

    @Override
    public void showTitle(String text1) {
        ShowTitleCommand command = new ShowTitleCommand(text1);
        // Stored before the no-view check, so a title set while no view is attached still reaches
        // the next view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TitleView view : views) {
            view.showTitle(text1);
        }

        viewCommands.afterApply(command);
    }
}
