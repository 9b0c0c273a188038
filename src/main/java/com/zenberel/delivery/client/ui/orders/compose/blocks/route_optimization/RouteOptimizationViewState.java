/*
 * Moxy view state that stands between the presenter and any attached RouteOptimizationView. Each
 * interface method wraps its arguments in a ViewCommand, records it in viewCommands, forwards the
 * call to every attached view, and then reports it applied. The recorded commands are what gets
 * replayed to a newly attached view. Every command except displayOptimizationDialog uses
 * AddToEndSingleStrategy, so only the latest call of each kind is kept. displayOptimizationDialog
 * uses OneExecutionStateStrategy, so it is delivered once.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RouteOptimizationViewState extends MvpViewState<RouteOptimizationView> implements RouteOptimizationView {

    public class HideBottomPaddingCommand extends ViewCommand<RouteOptimizationView> {
        HideBottomPaddingCommand() {
            // AddToEndSingleStrategy drops any earlier command of this same class before adding
            // this one. A hide followed by a show keeps both, in that order, so a replay ends with
            // the padding shown.
            super("hideBottomPadding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.hideBottomPadding();
        }
    }

    @Override
    public void hideBottomPadding() {
        HideBottomPaddingCommand command = new HideBottomPaddingCommand();
        // beforeApply must come first so the command is recorded even when no view is attached and
        // the method returns early.
        viewCommands.beforeApply(command);

        // With no views attached, the call only lands in the queue, and a view receives it when it
        // attaches.
        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.hideBottomPadding();
        }
        // Under this strategy afterApply leaves the command in place, so it is replayed when a
        // view reattaches.
        viewCommands.afterApply(command);
    }

    public class ShowBottomPaddingCommand extends ViewCommand<RouteOptimizationView> {
        ShowBottomPaddingCommand() {
            super("showBottomPadding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.showBottomPadding();
        }
    }

    @Override
    public void showBottomPadding() {
        ShowBottomPaddingCommand command = new ShowBottomPaddingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.showBottomPadding();
        }

        viewCommands.afterApply(command);
    }

    public class SetOptimizationToggleEnabledCommand extends ViewCommand<RouteOptimizationView> {
        public final boolean enabled;
        SetOptimizationToggleEnabledCommand(boolean enabled1) {
            // For example, calling this with true and then false while detached leaves only the
            // false command, so a view that attaches later sees only false.
            super("setOptimizationToggleEnabled", AddToEndSingleStrategy.class);
            enabled = enabled1;
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.setOptimizationToggleEnabled(enabled);
        }
    }

    @Override
    public void setOptimizationToggleEnabled(boolean enabled1) {
        SetOptimizationToggleEnabledCommand command = new SetOptimizationToggleEnabledCommand(enabled1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RouteOptimizationView view: views) {
            view.setOptimizationToggleEnabled(enabled1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowRouteOptimizationStateCommand extends ViewCommand<RouteOptimizationView> {
        public final String title;
        public final String subtitle;
        public final boolean enabled;

        ShowRouteOptimizationStateCommand(String title1, String subtitle1, boolean enabled1) {
            // The string passed to super is the command's tag, and the enabled field carries the
            // interface's isRouteActive argument. Only the latest title, subtitle and flag survive
            // in the queue.
            super("displayRouteOptimizationState", AddToEndSingleStrategy.class);
            title = title1;
            subtitle = subtitle1;
            enabled = enabled1;
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.displayRouteOptimizationState(title, subtitle, enabled);
        }
    }

    @Override
    public void displayRouteOptimizationState(String title1, String subtitle1, boolean enabled1) {
        ShowRouteOptimizationStateCommand command = new ShowRouteOptimizationStateCommand(title1, subtitle1, enabled1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.displayRouteOptimizationState(title1, subtitle1, enabled1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowOptimizationDialogStateCommand extends ViewCommand<RouteOptimizationView> {
        public final OptimizeRouteProgressDialogFragment.State state;
        ShowOptimizationDialogStateCommand(OptimizeRouteProgressDialogFragment.State state1) {
            // A replay restores only the most recent dialog state. Because hideOptimizationDialog
            // uses a separate class, both a state command and a hide command can sit in the queue,
            // replayed in the order of their latest calls.
            super("displayOptimizationDialogState", AddToEndSingleStrategy.class);
            state = state1;
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.displayOptimizationDialogState(state);
        }
    }

    @Override
    public void displayOptimizationDialogState(OptimizeRouteProgressDialogFragment.State state1) {
        ShowOptimizationDialogStateCommand command = new ShowOptimizationDialogStateCommand(state1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.displayOptimizationDialogState(state1);
        }

        viewCommands.afterApply(command);
    }

    public class HideOptimizationDialogCommand extends ViewCommand<RouteOptimizationView> {
        HideOptimizationDialogCommand() {
            super("hideOptimizationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.hideOptimizationDialog();
        }
    }

    @Override
    public void hideOptimizationDialog() {
        HideOptimizationDialogCommand command = new HideOptimizationDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.hideOptimizationDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowOptimizationDialogCommand extends ViewCommand<RouteOptimizationView> {
        ShowOptimizationDialogCommand() {
            // OneExecutionStateStrategy queues the command and removes it in afterApply. The
            // dialog is therefore shown once: directly if a view is attached, or on the next
            // attach if none was, and not again on later reattaches.
            super("displayOptimizationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RouteOptimizationView mvpView) {
            mvpView.displayOptimizationDialog();
        }
    }

    @Override
    public void displayOptimizationDialog() {
        ShowOptimizationDialogCommand command = new ShowOptimizationDialogCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the one-shot show command queued until a
        // view appears.
        if (hasNotView()) return;

        for (RouteOptimizationView view : views) {
            view.displayOptimizationDialog();
        }

        viewCommands.afterApply(command);
    }
}
