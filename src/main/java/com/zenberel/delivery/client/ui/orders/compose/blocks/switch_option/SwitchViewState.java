/*
 * Moxy view state that stands between the presenter and SwitchView. Each setter wraps its argument
 * in a command, records it with viewCommands, forwards the call to every attached view, and then
 * tells viewCommands the command was applied. With AddToEndSingleStrategy only the latest command
 * per tag is kept, so a view that attaches later can be replayed the last display name and checked
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SwitchViewState extends MvpViewState<SwitchView> implements SwitchView {
    @Override
    public void setDisplayName(String arg0) {
        SetDisplayNameCommand command = new SetDisplayNameCommand(arg0);
        viewCommands.beforeApply(command);
        // Recording happens before this check, so a call made while no view is attached is still
        // kept for replay. In that case afterApply is skipped.
        if (hasNotView()) return;
        for (SwitchView view : views) {
            view.setDisplayName(arg0);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setChecked(boolean arg0) {
        SetCheckedCommand command = new SetCheckedCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SwitchView view : views) {
            view.setChecked(arg0);
        }
        viewCommands.afterApply(command);
    }

    public class SetDisplayNameCommand extends ViewCommand<SwitchView> {
        public final String displayName;

        SetDisplayNameCommand(String displayName) {
            super("displayName", AddToEndSingleStrategy.class);
            this.displayName = displayName;
        }

        @Override
        public void apply(SwitchView mvpView) {
            mvpView.setDisplayName(displayName);
        }
    }

    public class SetCheckedCommand extends ViewCommand<SwitchView> {
        public final boolean checked;

        SetCheckedCommand(boolean checked) {
            super("setChecked", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SwitchView mvpView) {
            mvpView.setChecked(checked);
        }
    }
}
