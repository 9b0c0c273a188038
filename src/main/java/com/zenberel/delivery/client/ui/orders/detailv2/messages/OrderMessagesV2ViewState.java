/*
 * Moxy view state that turns setOrderName into a queued command and applies it to the attached
 * views. Each call goes through viewCommands before it is applied, so a view that attaches later
 * still gets the name. Under AddToEndSingleStrategy only the newest setOrderName command stays in
 * the queue.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMessagesV2ViewState extends MvpViewState implements OrderMessagesV2View {
   @Override
   public void setOrderName(String orderName) {
      OrderMessagesV2ViewState.SetOrderNameCommand command = new OrderMessagesV2ViewState.SetOrderNameCommand(orderName);
      this.viewCommands.beforeApply((ViewCommand)command);
      // With no view attached, the command stays queued and afterApply is skipped. It is replayed
      // when a view attaches.
      if (this.hasNotView()) {
      } else {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((OrderMessagesV2View)iterator.next()).setOrderName(orderName);
         }

         // Runs only after every attached view has received the name, so the strategy can update
         // the queue.
         this.viewCommands.afterApply((ViewCommand)command);
      }
   }

   public class SetOrderNameCommand extends ViewCommand {
      public final String orderName;

      SetOrderNameCommand(String orderName) {
         // The tag and strategy class identify the command in the queue, so a repeated
         // setOrderName replaces the earlier one.
         super("setOrderName", AddToEndSingleStrategy.class);
         this.orderName = orderName;
      }

      public void invoke(OrderMessagesV2View view) {
         view.setOrderName(this.orderName);
      }

      @Override
      public void apply(MvpView view) {
         this.invoke((OrderMessagesV2View)view);
      }
   }
}
