/*
 * Queues and forwards flow-screen commands to attached views through a Moxy view state. Each of
 * the six methods builds a command, records it with beforeApply, and returns early if no view is
 * attached; otherwise it calls the same method on every view and then calls afterApply. The
 * loading commands use AddToEndSingleStrategy and persist for replay. The image, error, success
 * and permission-dialog commands use OneExecutionStateStrategy and are meant to reach a view once
 * rather than be replayed. The nested command classes hold the arguments, so a queued call can be
 * performed later on a view that was not attached at call time.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointFlowViewState extends MvpViewState<DetailRecipientPointFlowView> implements DetailRecipientPointFlowView {
   @Override
   public void showNotificationPermissionDialog() {
      DetailRecipientPointFlowViewState.ShowNotificationPermissionDialogCommand command = new DetailRecipientPointFlowViewState.ShowNotificationPermissionDialogCommand();
      // Queued before the view check, so a dialog request made with no view attached still reaches
      // the first view to attach.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.showNotificationPermissionDialog();
      }

      // For a one-execution command, afterApply is where the queue drops it; returning early when
      // no view exists leaves the request pending.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showErrorMessage(String message) {
      DetailRecipientPointFlowViewState.ShowErrorMessageCommand command = new DetailRecipientPointFlowViewState.ShowErrorMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.showErrorMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void hideLoading() {
      // Whether the loading indicator ends up shown on replay depends on the order of the latest
      // showLoading and hideLoading commands in the queue, not on either command alone.
      DetailRecipientPointFlowViewState.HideLoadingCommand command = new DetailRecipientPointFlowViewState.HideLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.hideLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showSuccessMessage(String message) {
      DetailRecipientPointFlowViewState.ShowSuccessMessageCommand command = new DetailRecipientPointFlowViewState.ShowSuccessMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.showSuccessMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showLoading() {
      DetailRecipientPointFlowViewState.ShowLoadingCommand command = new DetailRecipientPointFlowViewState.ShowLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void openImage(String url) {
      DetailRecipientPointFlowViewState.OpenImageCommand command = new DetailRecipientPointFlowViewState.OpenImageCommand(url);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointFlowView view : this.views) {
         view.openImage(url);
      }

      this.viewCommands.afterApply(command);
   }

   public class HideLoadingCommand extends ViewCommand<DetailRecipientPointFlowView> {
      HideLoadingCommand() {
         // hideLoading and showLoading carry different tags, so each replaces only its own earlier
         // copy, and both can sit in the queue at once. Example: showLoading, hideLoading,
         // showLoading leaves the queue as hideLoading then showLoading, so a re-attached view
         // ends with loading shown.
         super("hideLoading", AddToEndSingleStrategy.class);
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.hideLoading();
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }

   public class OpenImageCommand extends ViewCommand<DetailRecipientPointFlowView> {
      public final String url;

      OpenImageCommand(String url) {
         // One execution: an image that was opened once is not opened again when the view is
         // recreated and the queue is replayed.
         super("openImage", OneExecutionStateStrategy.class);
         this.url = url;
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.openImage(this.url);
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }

   public class ShowErrorMessageCommand extends ViewCommand<DetailRecipientPointFlowView> {
      public final String message;

      ShowErrorMessageCommand(String message) {
         // Error and success messages are one-shot too, so a transient message is not repeated
         // when a new view attaches.
         super("showErrorMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.showErrorMessage(this.message);
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }

   public class ShowLoadingCommand extends ViewCommand<DetailRecipientPointFlowView> {
      ShowLoadingCommand() {
         super("showLoading", AddToEndSingleStrategy.class);
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.showLoading();
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }

   public class ShowNotificationPermissionDialogCommand extends ViewCommand<DetailRecipientPointFlowView> {
      ShowNotificationPermissionDialogCommand() {
         // The command carries no data; how the dialog looks is left to the view.
         super("showNotificationPermissionDialog", OneExecutionStateStrategy.class);
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.showNotificationPermissionDialog();
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }

   public class ShowSuccessMessageCommand extends ViewCommand<DetailRecipientPointFlowView> {
      public final String message;

      ShowSuccessMessageCommand(String message) {
         super("showSuccessMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void perform(DetailRecipientPointFlowView mvpView) {
         mvpView.showSuccessMessage(this.message);
      }

      @Override
      public void apply(DetailRecipientPointFlowView mvpView) {
         perform(mvpView);
      }
   }
}
