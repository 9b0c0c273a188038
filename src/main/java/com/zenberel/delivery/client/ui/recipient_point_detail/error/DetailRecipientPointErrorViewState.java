/*
 * Stands between the presenter and any attached error views. Each setter wraps its argument in a
 * command, records it in the view command queue, forwards the call to every attached view, then
 * marks it applied. Both commands use AddToEndSingleStrategy, so the queue keeps only the latest
 * message and the latest button text for replay to views that attach later.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointErrorViewState extends MvpViewState<DetailRecipientPointErrorView> implements DetailRecipientPointErrorView {
   @Override
   public void setErrorMessage(String message) {
      DetailRecipientPointErrorViewState.SetErrorMessageCommand command = new DetailRecipientPointErrorViewState.SetErrorMessageCommand(message);
      // Recorded before the view check, so a call made while no view is attached is still queued
      // and replayed when one attaches.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointErrorView view : this.views) {
         view.setErrorMessage(message);
      }

      // Reached only when at least one view got the call; with no views the method returns before
      // this.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void setRetryButtonText(String text) {
      DetailRecipientPointErrorViewState.SetRetryButtonTextCommand command = new DetailRecipientPointErrorViewState.SetRetryButtonTextCommand(text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointErrorView view : this.views) {
         view.setRetryButtonText(text);
      }

      this.viewCommands.afterApply(command);
   }

   public class SetErrorMessageCommand extends ViewCommand<DetailRecipientPointErrorView> {
      public final String message;

      SetErrorMessageCommand(String message) {
         // A new command with this tag replaces the queued one, so a re-attached view sees just
         // the newest message rather than every earlier one.
         super("setErrorMessage", AddToEndSingleStrategy.class);
         this.message = message;
      }

      public void perform(DetailRecipientPointErrorView mvpView) {
         mvpView.setErrorMessage(this.message);
      }

      @Override
      public void apply(DetailRecipientPointErrorView mvpView) {
         perform(mvpView);
      }
   }

   public class SetRetryButtonTextCommand extends ViewCommand<DetailRecipientPointErrorView> {
      public final String text;

      SetRetryButtonTextCommand(String text) {
         super("setRetryButtonText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      public void perform(DetailRecipientPointErrorView mvpView) {
         mvpView.setRetryButtonText(this.text);
      }

      @Override
      public void apply(DetailRecipientPointErrorView mvpView) {
         perform(mvpView);
      }
   }
}
