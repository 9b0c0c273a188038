/*
 * Queues and forwards presenter calls for the form-type view using Moxy. Each method wraps its
 * arguments in a command and records it with viewCommands.beforeApply. If no view is attached, the
 * method stops there; otherwise it forwards the call to every attached view and then calls
 * afterApply. All three commands use AddToEndSingleStrategy, so the queue keeps only the newest
 * command of each kind. A view that attaches later gets those commands replayed and reaches the
 * current state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.base.model.order.OrderFormType;

public class ComposeOrderFormTypeViewState extends MvpViewState<ComposeOrderFormTypeView> implements ComposeOrderFormTypeView {
    @Override
    public void focusPosition(int position) {
        FocusPositionCommand command = new FocusPositionCommand(position);
        viewCommands.beforeApply(command);

        // With no view attached the command is already queued, so returning here defers it until a
        // view attaches; afterApply is skipped in that case.
        if (hasNotView()) return;

        for (ComposeOrderFormTypeView view : views) {
            view.focusPosition(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayViewModel(ComposeOrderFormTypeViewModel viewModel) {
        DisplayViewModelCommand command = new DisplayViewModelCommand(viewModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderFormTypeView view : views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSyveVia(OrderFormType orderFormType, List tariffs, boolean isShown) {
        ShowSyveViaCommand command = new ShowSyveViaCommand(orderFormType, tariffs, isShown);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderFormTypeView view : views) {
            view.showSyveVia(orderFormType, tariffs, isShown);
        }

        viewCommands.afterApply(command);
    }

    public class FocusPositionCommand extends ViewCommand<ComposeOrderFormTypeView> {
        public final int position;

        FocusPositionCommand(int position) {
            // The tag names this command kind. Under AddToEndSingleStrategy a new focusPosition
            // removes any earlier one with the same tag, so after focusPosition(2) then
            // focusPosition(5) only 5 is replayed.
            super("focusPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ComposeOrderFormTypeView mvpView) {
            mvpView.focusPosition(position);
        }
    }

    public class DisplayViewModelCommand extends ViewCommand<ComposeOrderFormTypeView> {
        public final ComposeOrderFormTypeViewModel viewModel;

        DisplayViewModelCommand(ComposeOrderFormTypeViewModel viewModel) {
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        @Override
        public void apply(ComposeOrderFormTypeView mvpView) {
            mvpView.displayViewModel(viewModel);
        }
    }

    public class ShowSyveViaCommand extends ViewCommand<ComposeOrderFormTypeView> {
        public final OrderFormType orderFormType;

        /**
         * The list reference is stored as passed, so later changes to that list show up when the
         * command is replayed.
         */
        public final List tariffs;

        public final boolean isShown;

        ShowSyveViaCommand(OrderFormType orderFormType, List tariffs, boolean isShown) {
            super("showSyveVia", AddToEndSingleStrategy.class);
            this.orderFormType = orderFormType;
            this.tariffs = tariffs;
            this.isShown = isShown;
        }

        @Override
        public void apply(ComposeOrderFormTypeView mvpView) {
            mvpView.showSyveVia(orderFormType, tariffs, isShown);
        }
    }
}
