/*
 * Stands between the payment presenter and its Moxy views, recording each view call as a command
 * so that views attaching later can be brought up to date. Every override keeps the same order:
 * register the command, forward the call to each attached view, then confirm. The four command
 * classes only hold arguments and replay them on a view.
 */
package com.zenberel.delivery.client.payment_system_ui;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentSystemViewState extends MvpViewState<PaymentSystemView> implements PaymentSystemView {
  @Override
  public void showLoading(boolean visible) {
    PaymentSystemViewState.SetFullscreenLoadingVisibleCommand command = new PaymentSystemViewState.SetFullscreenLoadingVisibleCommand(visible);
    // beforeApply records the command under its strategy before anything is shown, so a call made
    // while no view is attached is still kept.
    this.viewCommands.beforeApply(command);
    // Returning here skips afterApply, so the recorded command waits and is applied when a view
    // next attaches.
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((PaymentSystemView)iterator.next()).showLoading(visible);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void loadUrl(String paymentUrl) {
    PaymentSystemViewState.StartPaymentFlowCommand command = new PaymentSystemViewState.StartPaymentFlowCommand(paymentUrl);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((PaymentSystemView)iterator.next()).loadUrl(paymentUrl);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    PaymentSystemViewState.SetTitleCommand command = new PaymentSystemViewState.SetTitleCommand(title);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((PaymentSystemView)iterator.next()).setTitle(title);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void close() {
    PaymentSystemViewState.ExitCommand command = new PaymentSystemViewState.ExitCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((PaymentSystemView)iterator.next()).close();
    this.viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<PaymentSystemView>
  {
    public final String title;

    SetTitleCommand(String title)
    {
      // AddToEndSingleStrategy keeps only the newest SetTitleCommand in the replay queue. After
      // setTitle("A") and then setTitle("B") while detached, a newly attached view gets only "B".
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    public void execute(PaymentSystemView view)
    {
      view.setTitle(this.title);
    }

    @Override
    public void apply(PaymentSystemView view)
    {
      execute(view);
    }
  }

  public class StartPaymentFlowCommand extends ViewCommand<PaymentSystemView>
  {
    public final String paymentUrl;

    StartPaymentFlowCommand(String paymentUrl)
    {
      // The command replays as loadUrl with the stored URL, and only the most recent URL stays
      // queued.
      super("startPaymentFlow", AddToEndSingleStrategy.class);
      this.paymentUrl = paymentUrl;
    }

    public void execute(PaymentSystemView view)
    {
      view.loadUrl(this.paymentUrl);
    }

    @Override
    public void apply(PaymentSystemView view)
    {
      execute(view);
    }
  }

  public class SetFullscreenLoadingVisibleCommand extends ViewCommand<PaymentSystemView>
  {
    public final boolean visible;

    SetFullscreenLoadingVisibleCommand(boolean visible)
    {
      // With this strategy, showLoading(true) followed by showLoading(false) leaves only the false
      // command queued. A view attaching afterward receives showLoading(false) alone.
      super("setFullscreenLoadingVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    public void execute(PaymentSystemView view)
    {
      view.showLoading(this.visible);
    }

    @Override
    public void apply(PaymentSystemView view)
    {
      execute(view);
    }
  }

  public class ExitCommand extends ViewCommand<PaymentSystemView>
  {
    ExitCommand()
    {
      // This strategy keeps the command in the state, so a view attaching after close() also
      // receives close().
      super("exit", AddToEndSingleStrategy.class);
    }

    public void execute(PaymentSystemView view)
    {
      view.close();
    }

    @Override
    public void apply(PaymentSystemView view)
    {
      execute(view);
    }
  }
}
