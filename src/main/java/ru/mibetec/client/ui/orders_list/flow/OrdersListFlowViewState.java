/*
 * Implements OrdersListFlowView by turning each call into a ViewCommand object that captures its
 * arguments and then routing it through Moxy's command queue. Every interface method follows one
 * sequence: build the command, hand it to viewCommands.beforeApply, call the same method on each
 * view in the shared views set, then call afterApply. All eleven command classes use
 * OneExecutionStateStrategy. A call made while no view is attached waits in the queue and is
 * replayed through apply once a view attaches. A call that already reached views is dropped from
 * the queue afterwards.
 */
package ru.mibetec.client.ui.orders_list.flow;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.BaseFlowHost;

// Moxy view state: records each command and forwards it to all attached views.
public class OrdersListFlowViewState extends MvpViewState implements OrdersListFlowView {
   /**
    * Every method below uses this pattern. The command reaches beforeApply first, so Moxy records
    * it even when no view is attached. The view loop and afterApply follow only when at least one
    * view exists.
    */
   @Override
   public void hideOrderMenu() {
      // HideOrderMenuCommand carries no data, because a replay only needs to know which view
      // method to call.
      Object command = new HideOrderMenuCommand();
      this.viewCommands.beforeApply((ViewCommand)command);
      // With no attached view, the method ends here without calling afterApply, so the command
      // stays queued. The next view that attaches receives hideOrderMenu from the replay instead.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               // afterApply runs once, after the last view has been called. Under
               // OneExecutionStateStrategy it removes the command, so a view attaching later does
               // not get the menu hidden a second time.
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               // The views set holds the views currently attached to this state, and each element
               // is cast to this interface before the call.
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.hideOrderMenu();
            }
         }
      }
   }

   @Override
   public void hideMaintenance() {
      Object command = new OrdersListFlowViewState.HideMaintenanceCommand();
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.hideMaintenance();
            }
         }
      }
   }

   @Override
   public void showOrderMenu(BaseFlowHost host) {
      // The host reference is stored in the command. A replay after a view attaches therefore
      // hands it the same BaseFlowHost object that was passed here.
      Object command = new OrdersListFlowViewState.ShowOrderMenuCommand(host);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showOrderMenu(host);
            }
         }
      }
   }

   @Override
   public void showRefundInfo(String amount, String currency, String reason) {
      // The command is declared as ViewCommand, so no cast is needed below. amount, currency and
      // reason are kept in that order and passed back unchanged on replay.
      ViewCommand command = new OrdersListFlowViewState.ShowRefundInfoCommand(amount, currency, reason);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply(command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showRefundInfo(amount, currency, reason);
            }
         }
      }
   }

   @Override
   public void showFailMessage(String message) {
      // If showFailMessage is called twice while no view is attached, both commands stay queued
      // and replay in call order, one message each.
      Object command = new OrdersListFlowViewState.ShowFailMessageCommand(message);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showFailMessage(message);
            }
         }
      }
   }

   @Override
   public void showOrderCancel(BaseFlowHost host) {
      // As with the order menu, the cancel screen's host is captured now and reused unchanged if
      // the command is replayed.
      Object command = new OrdersListFlowViewState.ShowOrderCancelCommand(host);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showOrderCancel(host);
            }
         }
      }
   }

   @Override
   public void showSuccessMessage(String message) {
      ViewCommand command = new OrdersListFlowViewState.ShowSuccessMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply(command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showSuccessMessage(message);
            }
         }
      }
   }

   @Override
   public void callPhone(String phoneNumber) {
      // The phone number is captured now. If no view is attached, the dial happens on the next
      // attach and only once, since the strategy removes the command after that replay.
      Object command = new OrdersListFlowViewState.CallPhoneCommand(phoneNumber);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.callPhone(phoneNumber);
            }
         }
      }
   }

   @Override
   public void showMaintenance(BaseFlowHost host) {
      Object command = new OrdersListFlowViewState.ShowMaintenanceCommand(host);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.showMaintenance(host);
            }
         }
      }
   }

   @Override
   public void openExternal(String url) {
      // The url is fixed at this moment, so a later replay opens the address requested here, even
      // if the presenter has moved on.
      Object command = new OrdersListFlowViewState.OpenExternalCommand(url);
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.openExternal(url);
            }
         }
      }
   }

   @Override
   public void hideOrderCancel() {
      // Pairs with showOrderCancel. Both commands are one-shot, so a detached show followed by a
      // detached hide replays both, in that order.
      Object command = new OrdersListFlowViewState.HideOrderCancelCommand();
      this.viewCommands.beforeApply((ViewCommand)command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               this.viewCommands.afterApply((ViewCommand)command);
               return;
            } else {
               OrdersListFlowView view = (OrdersListFlowView)iterator.next();
               view.hideOrderCancel();
            }
         }
      }
   }

   /**
    * Queued form of callPhone. phoneNumber is public and final, so the value fixed at creation is
    * the one a replay uses.
    */
   public class CallPhoneCommand extends ViewCommand {
      public final String phoneNumber;

      CallPhoneCommand(String phoneNumber) {
         // The tag names the command within the queue, and the strategy class decides how the
         // queue treats it: kept until executed once, then removed.
         super("callPhone", OneExecutionStateStrategy.class);
         this.phoneNumber = phoneNumber;
      }

      /**
       * applyTo calls the typed view method. apply below is what Moxy invokes during replay, and
       * it only casts to this interface before delegating here.
       */
      public void applyTo(OrdersListFlowView view) {
         view.callPhone(this.phoneNumber);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Has no fields, because hiding the maintenance screen takes no arguments and a replay just
    * repeats the call.
    */
   public class HideMaintenanceCommand extends ViewCommand {
      HideMaintenanceCommand() {
         super("hideMaintenance", OneExecutionStateStrategy.class);
      }

      public void applyTo(OrdersListFlowView view) {
         view.hideMaintenance();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   public class HideOrderCancelCommand extends ViewCommand {
      HideOrderCancelCommand() {
         super("hideOrderCancel", OneExecutionStateStrategy.class);
      }

      public void applyTo(OrdersListFlowView view) {
         view.hideOrderCancel();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   public class HideOrderMenuCommand extends ViewCommand {
      HideOrderMenuCommand() {
         super("hideOrderMenu", OneExecutionStateStrategy.class);
      }

      public void applyTo(OrdersListFlowView view) {
         view.hideOrderMenu();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Stores the url so that applyTo opens the same address that was passed to openExternal.
    */
   public class OpenExternalCommand extends ViewCommand {
      public final String url;

      OpenExternalCommand(String url) {
         super("openExternal", OneExecutionStateStrategy.class);
         this.url = url;
      }

      public void applyTo(OrdersListFlowView view) {
         view.openExternal(this.url);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Carries the failure text, so a message raised while no view was attached is still shown once
    * a view attaches.
    */
   public class ShowFailMessageCommand extends ViewCommand {
      public final String message;

      ShowFailMessageCommand(String message) {
         super("showFailMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showFailMessage(this.message);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * The field named message holds the BaseFlowHost given to showMaintenance, not text. applyTo
    * passes it straight back to the view.
    */
   public class ShowMaintenanceCommand extends ViewCommand {
      public final BaseFlowHost message;

      ShowMaintenanceCommand(BaseFlowHost message) {
         super("showMaintenace", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showMaintenance(this.message);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Holds the host given to showOrderCancel in a field named message. On replay, the same host
    * reaches view.showOrderCancel.
    */
   public class ShowOrderCancelCommand extends ViewCommand {
      public final BaseFlowHost message;

      ShowOrderCancelCommand(BaseFlowHost message) {
         super("showOrderCancel", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showOrderCancel(this.message);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Holds the host for showOrderMenu in the same way, so the menu is shown on the host the
    * presenter chose at call time.
    */
   public class ShowOrderMenuCommand extends ViewCommand {
      public final BaseFlowHost message;

      ShowOrderMenuCommand(BaseFlowHost message) {
         super("showOrderMenu", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showOrderMenu(this.message);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Holds the three strings of showRefundInfo. applyTo passes them back in the same amount,
    * currency, reason order, so swapping arguments in either place would mislabel the refund.
    */
   public class ShowRefundInfoCommand extends ViewCommand {
      public final String amount;
      public final String currency;
      public final String reason;

      ShowRefundInfoCommand(String amount, String currency, String reason) {
         super("showRefundInfo", OneExecutionStateStrategy.class);
         this.amount = amount;
         this.currency = currency;
         this.reason = reason;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showRefundInfo(this.amount, this.currency, this.reason);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((OrdersListFlowView)view);
      }
   }

   /**
    * Same shape as ShowFailMessageCommand; only the tag and the view method called by applyTo
    * differ.
    */
   public class ShowSuccessMessageCommand extends ViewCommand {
      public final String message;

      ShowSuccessMessageCommand(String message) {
         super("showSuccessMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void applyTo(OrdersListFlowView view) {
         view.showSuccessMessage(this.message);
      }

      @Override
      public void apply(MvpView view) {
         // The cast succeeds because this state only queues commands for views of type
         // OrdersListFlowView.
         applyTo((OrdersListFlowView)view);
      }
   }
}
