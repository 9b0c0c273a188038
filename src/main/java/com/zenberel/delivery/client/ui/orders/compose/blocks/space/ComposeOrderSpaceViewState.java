/*
 * Moxy view state for ComposeOrderSpaceView that records setColor, setMarginStart and setHeight as
 * commands, forwards each to every attached view, and replays them to views that attach later.
 * Each uses AddToEndSingleStrategy, so the queue holds at most one command per method, the latest.
 * Commands sit in the order of their most recent calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeOrderSpaceViewState extends MvpViewState<ComposeOrderSpaceView> implements ComposeOrderSpaceView {

    public class SetColorCommand extends ViewCommand<ComposeOrderSpaceView> {
        public final int color;
        SetColorCommand(int color1) {
            super("setColor", AddToEndSingleStrategy.class);
            color = color1;
        }

        @Override
        public void apply(ComposeOrderSpaceView mvpView) {
            mvpView.setColor(color);
        }
    }

    @Override
    public void setColor(int color1) {
        SetColorCommand command = new SetColorCommand(color1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderSpaceView view : views) {
            view.setColor(color1);
        }

        viewCommands.afterApply(command);
    }

    public class SetMarginStartCommand extends ViewCommand<ComposeOrderSpaceView> {
        public final int start;
        public final int end;
        SetMarginStartCommand(int start1, int end1) {
            // Start and end are kept in one command, so a later call replaces the pair as a whole
            // rather than either value alone.
            super("setMarginStart", AddToEndSingleStrategy.class);
            start = start1;
            end = end1;
        }

        @Override
        public void apply(ComposeOrderSpaceView mvpView) {
            mvpView.setMarginStart(start, end);
        }
    }

    @Override
    public void setMarginStart(int start1, int end1) {
        SetMarginStartCommand command = new SetMarginStartCommand(start1, end1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderSpaceView view : views) {
            view.setMarginStart(start1, end1);
        }

        viewCommands.afterApply(command);
    }

    public class SetHeightCommand extends ViewCommand<ComposeOrderSpaceView> {
        public final int height;
        SetHeightCommand(int height1) {
            super("setHeight", AddToEndSingleStrategy.class);
            height = height1;
        }

        @Override
        public void apply(ComposeOrderSpaceView mvpView) {
            mvpView.setHeight(height);
        }
    }

    @Override
    public void setHeight(int height1) {
        SetHeightCommand command = new SetHeightCommand(height1);
        viewCommands.beforeApply(command);

        // For example, setHeight(8) then setHeight(16) with no view attached leaves one command
        // holding 16. The early return skips only the direct calls, not the recording.
        if (hasNotView()) return;

        for (ComposeOrderSpaceView view : views) {
            view.setHeight(height1);
        }

        viewCommands.afterApply(command);
    }
}
