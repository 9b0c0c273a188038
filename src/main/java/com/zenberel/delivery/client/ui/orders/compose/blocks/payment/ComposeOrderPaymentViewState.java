/*
 * Queues each payment-view call as a Moxy command and forwards it to every attached view,
 * returning early after queueing if none is attached. Only displayViewModel uses
 * AddToEndSingleStrategy, so after a reattach the newest view model is redrawn. The picker,
 * top-up, add-card and external-link commands use OneExecutionStateStrategy. Each of them is
 * delivered once, either right away or to the next view that attaches, and then dropped in
 * afterApply.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public class ComposeOrderPaymentViewState extends MvpViewState<ComposeOrderPaymentView> implements ComposeOrderPaymentView {
    @Override
    public void showPaymentMethodSelect(List paymentMethods, PaymentType paymentType, Integer selectedPaymentId, OrderPaymentProvider paymentProvider) {
        ShowPaymentMethodSelectCommand command = new ShowPaymentMethodSelectCommand(paymentMethods, paymentType, selectedPaymentId, paymentProvider);
        // Queued before the view check, so a picker request made while detached is shown once a
        // view attaches.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderPaymentView view : this.views) {
            view.showPaymentMethodSelect(paymentMethods, paymentType, selectedPaymentId, paymentProvider);
        }

        // Removes this one-shot command from the queue after delivery, so a later reattach does
        // not reopen the picker.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayViewModel(ComposeOrderPaymentViewModel viewModel) {
        DisplayViewModelCommand command = new DisplayViewModelCommand(viewModel);
        // Replaces any earlier queued view model, so the queue holds at most one entry of this
        // kind.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderPaymentView view : this.views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateTopUp() {
        // Carries no data; the top-up navigation is queued for a single delivery.
        NavigateTopUpCommand command = new NavigateTopUpCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderPaymentView view : this.views) {
            view.navigateTopUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openAddCardScreen() {
        // Carries no data; opening the add-card screen is queued for a single delivery.
        OpenAddCardScreenCommand command = new OpenAddCardScreenCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderPaymentView view : this.views) {
            view.openAddCardScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openExternal(String url) {
        OpenExternalCommand command = new OpenExternalCommand(url);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderPaymentView view : this.views) {
            view.openExternal(url);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The only command here that survives delivery and is replayed to each newly attached view.
     */
    public class DisplayViewModelCommand extends ViewCommand<ComposeOrderPaymentView> {
        public final ComposeOrderPaymentViewModel viewModel;

        DisplayViewModelCommand(ComposeOrderPaymentViewModel viewModel) {
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        public void apply(ComposeOrderPaymentView mvpView) {
            mvpView.displayViewModel(this.viewModel);
        }
    }

    public class OpenAddCardScreenCommand extends ViewCommand<ComposeOrderPaymentView> {
        OpenAddCardScreenCommand() {
            super("openAddCardScreen", OneExecutionStateStrategy.class);
        }

        public void apply(ComposeOrderPaymentView mvpView) {
            mvpView.openAddCardScreen();
        }
    }

    public class ShowPaymentMethodSelectCommand extends ViewCommand<ComposeOrderPaymentView> {
        public final List methods;

        public final PaymentType paymentType;

        /**
         * Holds the selectedPaymentId argument as a boxed Integer, passed through unchanged, so a
         * null from the presenter reaches the view as null.
         */
        public final Integer selectedIndex;

        public final OrderPaymentProvider paymentProvider;

        ShowPaymentMethodSelectCommand(List methods, PaymentType paymentType, Integer selectedIndex, OrderPaymentProvider paymentProvider) {
            super("showPaymentMethodSelect", OneExecutionStateStrategy.class);
            this.methods = methods;
            this.paymentType = paymentType;
            this.selectedIndex = selectedIndex;
            this.paymentProvider = paymentProvider;
        }

        public void apply(ComposeOrderPaymentView mvpView) {
            mvpView.showPaymentMethodSelect(this.methods, this.paymentType, this.selectedIndex, this.paymentProvider);
        }
    }

    public class NavigateTopUpCommand extends ViewCommand<ComposeOrderPaymentView> {
        NavigateTopUpCommand() {
            super("navigateTopUp", OneExecutionStateStrategy.class);
        }

        public void apply(ComposeOrderPaymentView mvpView) {
            mvpView.navigateTopUp();
        }
    }

    /**
     * Like the other one-shot commands, it is delivered once and then dropped, so a reattached
     * view does not open the URL again.
     */
    public class OpenExternalCommand extends ViewCommand<ComposeOrderPaymentView> {
        public final String url;

        OpenExternalCommand(String url) {
            super("openExternal", OneExecutionStateStrategy.class);
            this.url = url;
        }

        public void apply(ComposeOrderPaymentView mvpView) {
            mvpView.openExternal(this.url);
        }
    }
}
