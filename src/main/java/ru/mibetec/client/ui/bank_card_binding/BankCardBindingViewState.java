/*
 * Moxy view state for BankCardBindingView. Each call becomes a command that is recorded in the
 * queue first and then forwarded to every attached view. Progress visibility uses
 * AddToEndSingleStrategy, so only the latest value is kept and replayed when a view attaches.
 * Errors use OneExecutionStateStrategy, so each error reaches a view once and is then dropped.
 */
package ru.mibetec.client.ui.bank_card_binding;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingViewState extends MvpViewState implements BankCardBindingView {
    
  @Override
  public void setFullscreenProgressVisible(boolean visible) {

    SetFullscreenProgressVisibleCommand setFullscreenProgressVisibleCommand = new SetFullscreenProgressVisibleCommand(visible);
    // Queued before the check for views, so a view that attaches later still gets the latest
    // visibility. For example, true and then false leaves only false queued.
    this.viewCommands.beforeApply(setFullscreenProgressVisibleCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingView view = (BankCardBindingView)iterator.next();
      view.setFullscreenProgressVisible(visible);
    }

    this.viewCommands.afterApply(setFullscreenProgressVisibleCommand);

  }
  
  @Override
  public void showError(String text) {

    ShowErrorCommand showErrorCommand = new ShowErrorCommand(text);
    this.viewCommands.beforeApply(showErrorCommand);

    // With no view attached, afterApply is skipped and the error stays queued. It is shown once
    // when a view attaches.
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingView view = (BankCardBindingView)iterator.next();
      view.showError(text);
    }

    // Under OneExecutionStateStrategy this removes the error from the queue, so rotating or
    // reattaching does not show it again.
    this.viewCommands.afterApply(showErrorCommand);

  }
  
  public class ShowErrorCommand extends ViewCommand {
    public final String text;
        
    ShowErrorCommand(String text) {
      super("showError", OneExecutionStateStrategy.class);
          
      this.text = text;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingView)view);
    }
    
    public void call(BankCardBindingView view)
    {
      view.showError(text);
    }
  }
  public class SetFullscreenProgressVisibleCommand extends ViewCommand {
    public final boolean visible;
        
    SetFullscreenProgressVisibleCommand(boolean visible) {
      super("setFullscreenProgressVisible", AddToEndSingleStrategy.class);
          
      this.visible = visible;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingView)view);
    }
    
    public void call(BankCardBindingView view)
    {
      view.setFullscreenProgressVisible(visible);
    }
  }
}
