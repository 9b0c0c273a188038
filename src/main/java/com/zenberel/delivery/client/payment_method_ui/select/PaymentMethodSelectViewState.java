/*
 * Moxy view state for the payment method picker. Each view method wraps its arguments in a
 * command, records it in viewCommands, forwards the call to every attached view and then lets the
 * queue finish with it. Commands left in the queue are replayed through apply when a view attaches
 * later, so a recreated screen gets its list, button state, title and text back. Five commands use
 * AddToEndSingleStrategy, so only the newest of each kind stays queued; collapse uses
 * OneExecutionStateStrategy.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public class PaymentMethodSelectViewState extends MvpViewState<PaymentMethodSelectView> implements PaymentMethodSelectView {

   /**
    * Holds the arguments of one showPaymentMethods call for replay; the list reference is kept as
    * passed in, so changes made to that list later show up when the command is replayed.
    */
   public class ShowPaymentMethodsCommand extends ViewCommand<PaymentMethodSelectView> {
      public final ArrayList<PaymentType> paymentMethods;

      public final PaymentType paymentType;

      public final Integer amount;

      public final OrderPaymentProvider provider;

      ShowPaymentMethodsCommand(ArrayList<PaymentType> paymentMethods, PaymentType paymentType, Integer amount, OrderPaymentProvider provider) {
         // With AddToEndSingleStrategy, queuing a new command of this class removes the older one,
         // so a reattached view sees only the latest list.
         super("showPaymentMethods", AddToEndSingleStrategy.class);
         this.paymentMethods = paymentMethods;
         this.paymentType = paymentType;
         this.amount = amount;
         this.provider = provider;
      }
      public void invoke(PaymentMethodSelectView view) {
         view.showPaymentMethods(paymentMethods, paymentType, amount, provider);
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         // Replay from the queue and a direct call both end in the same view method.
         invoke(view);
      }
   }

   @Override
   public void showPaymentMethods(ArrayList<PaymentType> paymentMethods, PaymentType paymentType, Integer amount, OrderPaymentProvider provider) {
      ShowPaymentMethodsCommand command = new ShowPaymentMethodsCommand(paymentMethods, paymentType, amount, provider);
      // Must run before the early return, so the command is queued even when no view is attached
      // and a view attaching later still receives it.
      viewCommands.beforeApply(command);

      // With no attached views the method stops here and afterApply is skipped.
      if (hasNotView()) {
         return;
      }

      // Attached views are called directly here instead of through command.apply; only views that
      // attach later receive the queued command.
      for (PaymentMethodSelectView view : views) {
         view.showPaymentMethods(paymentMethods, paymentType, amount, provider);
      }

      // Lets the strategy handle the delivered command; under AddToEndSingleStrategy it stays
      // queued for replay.
      viewCommands.afterApply(command);
   }

   public class SetConfirmButtonEnabledCommand extends ViewCommand<PaymentMethodSelectView> {
      public final boolean enabled;

      SetConfirmButtonEnabledCommand(boolean enabled) {
         // A second call replaces this queued command, so a reattached view gets only the latest
         // enabled flag.
         super("setConfirmButtonEnabled", AddToEndSingleStrategy.class);
         this.enabled = enabled;
      }
      public void invoke(PaymentMethodSelectView view) {
         view.setConfirmButtonEnabled(enabled);
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         invoke(view);
      }
   }

   @Override
   public void setConfirmButtonEnabled(boolean enabled) {
      SetConfirmButtonEnabledCommand command = new SetConfirmButtonEnabledCommand(enabled);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodSelectView view : views) {
         view.setConfirmButtonEnabled(enabled);
      }

      viewCommands.afterApply(command);
   }

   public class SetTitleCommand extends ViewCommand<PaymentMethodSelectView> {
      public final String text;

      SetTitleCommand(String text) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.text = text;
      }
      public void invoke(PaymentMethodSelectView view) {
         view.setTitle(text);
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         invoke(view);
      }
   }

   @Override
   public void setTitle(String text) {
      SetTitleCommand command = new SetTitleCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodSelectView view : views) {
         view.setTitle(text);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Carries no arguments; because a newer ExitCommand replaces the queued one, the queue holds at
    * most one exit.
    */
   public class ExitCommand extends ViewCommand<PaymentMethodSelectView> {
      ExitCommand() {
         super("exit", AddToEndSingleStrategy.class);
}
      public void invoke(PaymentMethodSelectView view) {
         view.exit();
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         invoke(view);
      }
   }

   @Override
   public void exit() {
      ExitCommand command = new ExitCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodSelectView view : views) {
         view.exit();
      }

      viewCommands.afterApply(command);
   }

   public class SetButtonTextCommand extends ViewCommand<PaymentMethodSelectView> {
      public final String text;

      SetButtonTextCommand(String text) {
         super("setButtonText", AddToEndSingleStrategy.class);
         this.text = text;
      }
      public void invoke(PaymentMethodSelectView view) {
         view.setButtonText(text);
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         invoke(view);
      }
   }

   @Override
   public void setButtonText(String text) {
      SetButtonTextCommand command = new SetButtonTextCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodSelectView view : views) {
         view.setButtonText(text);
      }

      viewCommands.afterApply(command);
   }

   public class CollapseCommand extends ViewCommand<PaymentMethodSelectView> {
      CollapseCommand() {
         // Under OneExecutionStateStrategy the command is removed once it has reached a view, so a
         // later view does not collapse again; with no view attached it waits in the queue for the
         // next one.
         super("collapse", OneExecutionStateStrategy.class);
}
      public void invoke(PaymentMethodSelectView view) {
         view.collapse();
      }

      @Override
      public void apply(PaymentMethodSelectView view) {
         invoke(view);
      }
   }

   @Override
   public void collapse() {
      CollapseCommand command = new CollapseCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (PaymentMethodSelectView view : views) {
         view.collapse();
      }

      // For the collapse command this step removes it from the queue, unlike the AddToEndSingle
      // commands above.
      viewCommands.afterApply(command);
   }
}
