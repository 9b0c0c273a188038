/*
 * Moxy view state that turns dismiss and collapse into commands and forwards them to every
 * attached view. Each method queues its command with beforeApply, calls the same method on each
 * view, then calls afterApply; under OneExecutionStateStrategy the command stays queued while no
 * view is attached, is replayed once when one attaches, and is then dropped.
 */
package ru.mibetec.base.ui.trivial;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TrivialBottomPanelFlowViewState extends MvpViewState implements TrivialBottomPanelFlowView {
    @Override
    public void dismiss() {
        DismissCommand dismissCommand = new DismissCommand();
        viewCommands.beforeApply(dismissCommand);

        // Returning here skips afterApply, so the command stays queued for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TrivialBottomPanelFlowView view = (TrivialBottomPanelFlowView) iterator.next();
            view.dismiss();
        }

        viewCommands.afterApply(dismissCommand);
    }

    @Override
    public void collapse() {
        CollapseCommand collapseCommand = new CollapseCommand();
        viewCommands.beforeApply(collapseCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TrivialBottomPanelFlowView view = (TrivialBottomPanelFlowView) iterator.next();
            view.collapse();
        }

        viewCommands.afterApply(collapseCommand);
    }

    /**
     * Command tagged "dismiss"; apply casts the generic MvpView back to
     * TrivialBottomPanelFlowView, so it only works with views of that type.
     */
    public class DismissCommand extends ViewCommand {

        DismissCommand() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        public void execute(TrivialBottomPanelFlowView view) {
            view.dismiss();
        }

        @Override
        public void apply(MvpView view) {
            execute((TrivialBottomPanelFlowView) view);
        }
    }

    /**
     * Same pattern as DismissCommand, tagged "collapse" and calling collapse on replay.
     */
    public class CollapseCommand extends ViewCommand {

        CollapseCommand() {
            super("collapse", OneExecutionStateStrategy.class);
        }

        public void execute(TrivialBottomPanelFlowView view) {
            view.collapse();
        }

        @Override
        public void apply(MvpView view) {
            execute((TrivialBottomPanelFlowView) view);
        }
    }
}
