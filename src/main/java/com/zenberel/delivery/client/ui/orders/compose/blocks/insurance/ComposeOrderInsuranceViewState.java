/*
 * Sits between the code that drives InsuranceView and the views attached to it, using Moxy's
 * view-state mechanism. Each InsuranceView call is wrapped in a ViewCommand, registered with
 * viewCommands, then forwarded to every attached view, so a view that attaches later is brought up
 * to date by replaying the queue. Every command uses AddToEndSingleStrategy, so only the newest
 * command of each kind stays queued; for example, two setInsuranceAmount calls leave just the
 * second amount to replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeOrderInsuranceViewState extends MvpViewState<InsuranceView> implements InsuranceView {

    /**
     * This is the pattern every method here follows. beforeApply lets the strategy update the
     * queue first, so the command is recorded even with no view attached. hasNotView then returns
     * early, skipping both the forwarding loop and afterApply.
     */
    @Override
    public void hideBottomPadding() {
        HideBottomPaddingCommand command = new HideBottomPaddingCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.hideBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate command kinds, so both can stay queued, and the later call moves
     * to the end. For example, hide, show, hide leaves the queue as show then hide, so replay ends
     * with the padding hidden.
     */
    @Override
    public void showBottomPadding() {
        ShowBottomPaddingCommand command = new ShowBottomPaddingCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.showBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The message is captured in the command, so a view attached later receives the most recent
     * error text, null included.
     */
    @Override
    public void setInsuranceError(String errorMessage) {
        DisplayInsuranceErrorCommand command = new DisplayInsuranceErrorCommand(errorMessage);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.setInsuranceError(errorMessage);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setInsuranceAmount(String amount) {
        DisplayInsuranceAmountCommand command = new DisplayInsuranceAmountCommand(amount);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.setInsuranceAmount(amount);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * For example, setBlockVisible(true) then setBlockVisible(false) leaves only the false command
     * queued, so replay restores the last visibility.
     */
    @Override
    public void setBlockVisible(boolean isVisible) {
        ShowInsuranceCommand command = new ShowInsuranceCommand(isVisible);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.setBlockVisible(isVisible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setConditionsText(String conditions) {
        SetInsuranceConditionsTextCommand command = new SetInsuranceConditionsTextCommand(conditions);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.setConditionsText(conditions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setInsuranceHint(String hint) {
        SetInsuranceHintCommand command = new SetInsuranceHintCommand(hint);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsuranceView view : this.views) {
            view.setInsuranceHint(hint);
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * Each command keeps its call's argument in a public final field and, on apply, calls the same
     * view method with it, so a replay repeats the original call.
     */
    public class DisplayInsuranceErrorCommand extends ViewCommand<InsuranceView> {
        public final String text;

        DisplayInsuranceErrorCommand(String text) {
            super("displayInsuranceError", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.setInsuranceError(this.text);
        }
    }

    public class DisplayInsuranceAmountCommand extends ViewCommand<InsuranceView> {
        public final String text;

        DisplayInsuranceAmountCommand(String text) {
            super("displayInsuranceAmount", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.setInsuranceAmount(this.text);
        }
    }

    public class ShowInsuranceCommand extends ViewCommand<InsuranceView> {
        public final boolean visible;

        ShowInsuranceCommand(boolean visible) {
            super("showInsurance", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.setBlockVisible(this.visible);
        }
    }

    public class SetInsuranceConditionsTextCommand extends ViewCommand<InsuranceView> {
        public final String text;

        SetInsuranceConditionsTextCommand(String text) {
            super("setInsuranceConditionsText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.setConditionsText(this.text);
        }
    }

    /**
     * This command carries no data, so replaying it simply repeats the padding call.
     */
    public class ShowBottomPaddingCommand extends ViewCommand<InsuranceView> {
        ShowBottomPaddingCommand() {
            super("showBottomPadding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.showBottomPadding();
        }
    }

    public class HideBottomPaddingCommand extends ViewCommand<InsuranceView> {
        HideBottomPaddingCommand() {
            super("hideBottomPadding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.hideBottomPadding();
        }
    }

    public class SetInsuranceHintCommand extends ViewCommand<InsuranceView> {
        public final String text;

        SetInsuranceHintCommand(String text) {
            super("setInsuranceHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InsuranceView mvpView) {
            mvpView.setInsuranceHint(this.text);
        }
    }
}
