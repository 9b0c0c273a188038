/*
 * Moxy view state for the payment methods list: showItems queues a command holding the item list,
 * forwards the list to every attached view and keeps the command for views that attach later.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {

   public class SetItemsCommand extends ViewCommand<PaymentMethodsView> {
      public final List items;

      SetItemsCommand(List items) {
         // The command tag is setItems while the view method is showItems; under
         // AddToEndSingleStrategy only the newest list stays queued.
         super("setItems", AddToEndSingleStrategy.class);
         this.items = items;
      }
      public void invoke(PaymentMethodsView view) {
         view.showItems(items);
      }

      @Override
      public void apply(PaymentMethodsView view) {
         invoke(view);
      }
   }

   @Override
   public void showItems(List items) {
      SetItemsCommand command = new SetItemsCommand(items);
      // Queued before the view check, so the items reach a view that attaches later even when none
      // is attached now.
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodsView view : views) {
         view.showItems(items);
      }

      viewCommands.afterApply(command);
   }
}
