/*
 * Moxy view-state proxy for the profile flow view. Each call is wrapped in a ViewCommand, queued
 * through viewCommands.beforeApply, sent to every attached view and finished with afterApply,
 * returning early when no view is attached. Progress commands use AddToEndSingleStrategy and are
 * replayed to views that attach later. Snack-bar commands use OneExecutionStateStrategy and run
 * once.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileFlowViewState extends MvpViewState<PaymentMethodsProfileFlowView> implements PaymentMethodsProfileFlowView {

    public class ShowProgressWithCaptionCommand extends ViewCommand<PaymentMethodsProfileFlowView> {
        /**
         * Caption kept on the command so replay shows the same text.
         */
        public final String caption;


        ShowProgressWithCaptionCommand(String caption) {
            // Only the newest captioned-progress command is queued: showing with one caption and
            // then another leaves just the second for replay.
            super("showProgressWithCaption", AddToEndSingleStrategy.class);
            this.caption = caption;
        }

        @Override
        public void apply(PaymentMethodsProfileFlowView mvpView) {
            mvpView.showProgressWithCaption(caption);
        }
    }

    @Override
    public void showProgressWithCaption(String caption) {
        ShowProgressWithCaptionCommand command = new ShowProgressWithCaptionCommand(caption);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileFlowView view : views) {
            view.showProgressWithCaption(caption);
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<PaymentMethodsProfileFlowView> {

        HideProgressCommand() {
            // Hide is a separate class from show, so both can sit in the queue. With show then
            // hide, replay runs them in that order and ends hidden.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsProfileFlowView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileFlowView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSuccessSnackBarCommand extends ViewCommand<PaymentMethodsProfileFlowView> {
        public final String message;


        ShowSuccessSnackBarCommand(String message) {
            // Shown once and then dropped from the queue, so a recreated view does not repeat the
            // message. If no view is attached it stays pending until one attaches.
            super("showSuccessSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentMethodsProfileFlowView mvpView) {
            mvpView.showSuccessSnackBar(message);
        }
    }

    @Override
    public void showSuccessSnackBar(String message) {
        ShowSuccessSnackBarCommand command = new ShowSuccessSnackBarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileFlowView view : views) {
            view.showSuccessSnackBar(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<PaymentMethodsProfileFlowView> {
        public final String message;


        ShowErrorSnackBarCommand(String message) {
            // Same one-execution rule as the success snack bar.
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentMethodsProfileFlowView mvpView) {
            mvpView.showErrorSnackBar(message);
        }
    }

    @Override
    public void showErrorSnackBar(String message) {
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(message);
        viewCommands.beforeApply(command);

        // Returning before afterApply keeps a one-execution command queued instead of removing it
        // unapplied.
        if (hasNotView()) return;

        for (PaymentMethodsProfileFlowView view : views) {
            view.showErrorSnackBar(message);
        }

        viewCommands.afterApply(command);
    }
}
