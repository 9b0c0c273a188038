/*
 * Mirrors the legend view contract as a Moxy view state. Each setter wraps its argument in a
 * command and records it in the shared command queue. It then forwards the call to every attached
 * view and marks it applied, or stops after recording if no view is attached. All four commands
 * use AddToEndSingleStrategy with distinct tags, so the queue holds at most one of each and
 * replays the latest hint title, points hint, hint and item list to a newly attached view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointLegendViewState extends MvpViewState<DetailRecipientPointLegendView> implements DetailRecipientPointLegendView {
   @Override
   public void setLegendHintTitle(String text) {
      DetailRecipientPointLegendViewState.SetLegendHintTitleCommand command = new DetailRecipientPointLegendViewState.SetLegendHintTitleCommand(text);
      // Recording comes first, so a title set before any view attaches is not lost.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointLegendView view : this.views) {
         view.setLegendHintTitle(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setLegendPointsHint(String text) {
      DetailRecipientPointLegendViewState.SetLegendPointsHintCommand command = new DetailRecipientPointLegendViewState.SetLegendPointsHintCommand(text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointLegendView view : this.views) {
         view.setLegendPointsHint(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setLegendHint(String text) {
      DetailRecipientPointLegendViewState.SetLegendHintCommand command = new DetailRecipientPointLegendViewState.SetLegendHintCommand(text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointLegendView view : this.views) {
         view.setLegendHint(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setLegendItems(List items) {
      // The command keeps the caller's list reference rather than a copy, so later changes to that
      // list show up when the command is replayed.
      DetailRecipientPointLegendViewState.SetLegendItemsCommand command = new DetailRecipientPointLegendViewState.SetLegendItemsCommand(items);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (DetailRecipientPointLegendView view : this.views) {
         view.setLegendItems(items);
      }

      this.viewCommands.afterApply(command);
   }

   public class SetLegendHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
      public final String text;

      SetLegendHintCommand(String text) {
         // Distinct tags keep the four setters from replacing one another; a second setLegendHint
         // replaces only the earlier hint command. Example: hint A, then title B, then hint C
         // gives a queue of title B followed by hint C.
         super("setLegendHint", AddToEndSingleStrategy.class);
         this.text = text;
      }

      public void perform(DetailRecipientPointLegendView mvpView) {
         mvpView.setLegendHint(this.text);
      }

      @Override
      public void apply(DetailRecipientPointLegendView mvpView) {
         perform(mvpView);
      }
   }

   public class SetLegendHintTitleCommand extends ViewCommand<DetailRecipientPointLegendView> {
      public final String text;

      SetLegendHintTitleCommand(String text) {
         super("setLegendHintTitle", AddToEndSingleStrategy.class);
         this.text = text;
      }

      public void perform(DetailRecipientPointLegendView mvpView) {
         mvpView.setLegendHintTitle(this.text);
      }

      @Override
      public void apply(DetailRecipientPointLegendView mvpView) {
         perform(mvpView);
      }
   }

   public class SetLegendItemsCommand extends ViewCommand<DetailRecipientPointLegendView> {
      public final List items;

      SetLegendItemsCommand(List items) {
         super("setLegendItems", AddToEndSingleStrategy.class);
         this.items = items;
      }

      public void perform(DetailRecipientPointLegendView mvpView) {
         mvpView.setLegendItems(this.items);
      }

      @Override
      public void apply(DetailRecipientPointLegendView mvpView) {
         perform(mvpView);
      }
   }

   public class SetLegendPointsHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
      public final String text;

      SetLegendPointsHintCommand(String text) {
         // Like the other three, this command stays queued after it is applied, so it is replayed
         // each time a view attaches.
         super("setLegendPointsHint", AddToEndSingleStrategy.class);
         this.text = text;
      }

      public void perform(DetailRecipientPointLegendView mvpView) {
         mvpView.setLegendPointsHint(this.text);
      }

      @Override
      public void apply(DetailRecipientPointLegendView mvpView) {
         perform(mvpView);
      }
   }
}
