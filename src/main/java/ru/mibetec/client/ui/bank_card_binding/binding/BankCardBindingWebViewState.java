/*
 * Moxy view state for BankCardBindingWebView, used by the presenter in place of a real view. Each
 * method wraps its argument in a command and records it in the queue, then calls every attached
 * view and lets the strategy finish. Title and URL use AddToEndSingleStrategy, so the last of each
 * is replayed to a view that attaches later. Success and failure messages use
 * OneExecutionStateStrategy, so each is delivered to a view once and then removed.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingWebViewState extends MvpViewState implements BankCardBindingWebView {
    
  @Override
  public void showFailureMessage(String text) {

    ShowFailureMessageCommand showFailureMessageCommand = new ShowFailureMessageCommand(text);
    // Recorded before the view check, so a failure raised while no view is attached waits in the
    // queue until one attaches.
    this.viewCommands.beforeApply(showFailureMessageCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingWebView view = (BankCardBindingWebView)iterator.next();
      view.showFailureMessage(text);
    }

    // Removes the delivered failure message, so a reattached view does not show it again.
    this.viewCommands.afterApply(showFailureMessageCommand);

  }
  
  @Override
  public void setTitle(String title) {

    SetTitleCommand setTitleCommand = new SetTitleCommand(title);
    this.viewCommands.beforeApply(setTitleCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingWebView view = (BankCardBindingWebView)iterator.next();
      view.setTitle(title);
    }

    this.viewCommands.afterApply(setTitleCommand);

  }
  
  @Override
  public void showSuccessMessage(String text) {

    ShowSuccessMessageCommand showSuccessMessageCommand = new ShowSuccessMessageCommand(text);
    this.viewCommands.beforeApply(showSuccessMessageCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingWebView view = (BankCardBindingWebView)iterator.next();
      view.showSuccessMessage(text);
    }

    // Drops the success message from the queue once it has been delivered.
    this.viewCommands.afterApply(showSuccessMessageCommand);

  }
  
  @Override
  public void loadUrl(String url) {

    LoadUrlCommand loadUrlCommand = new LoadUrlCommand(url);
    // Queued first. If loadUrl("a") and then loadUrl("b") run with no view, AddToEndSingleStrategy
    // keeps only the command for "b", so an attaching view loads just that URL.
    this.viewCommands.beforeApply(loadUrlCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      BankCardBindingWebView view = (BankCardBindingWebView)iterator.next();
      view.loadUrl(url);
    }

    this.viewCommands.afterApply(loadUrlCommand);

  }
  
  public class SetTitleCommand extends ViewCommand {
    public final String title;
        
    SetTitleCommand(String title) {
      // AddToEndSingleStrategy matches on this tag, so a new setTitle replaces an older queued
      // one.
      super("setTitle", AddToEndSingleStrategy.class);
          
      this.title = title;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingWebView)view);
    }
    
    public void call(BankCardBindingWebView view)
    {
      view.setTitle(title);
    }
  }
  public class LoadUrlCommand extends ViewCommand {
    public final String url;
        
    LoadUrlCommand(String url) {
      super("loadUrl", AddToEndSingleStrategy.class);
          
      this.url = url;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingWebView)view);
    }
    
    public void call(BankCardBindingWebView view)
    {
      view.loadUrl(url);
    }
  }
  public class ShowSuccessMessageCommand extends ViewCommand {
    /**
     * Filled from the text argument of showSuccessMessage.
     */
    public final String message;
        
    ShowSuccessMessageCommand(String message) {
      super("showSuccessMessage", OneExecutionStateStrategy.class);
          
      this.message = message;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingWebView)view);
    }
    
    public void call(BankCardBindingWebView view)
    {
      view.showSuccessMessage(message);
    }
  }
  public class ShowFailureMessageCommand extends ViewCommand {
    public final String message;
        
    ShowFailureMessageCommand(String message) {
      // OneExecutionStateStrategy here means the failure shows once per call, not on every
      // reattach.
      super("showFailureMessage", OneExecutionStateStrategy.class);
          
      this.message = message;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((BankCardBindingWebView)view);
    }
    
    public void call(BankCardBindingWebView view)
    {
      view.showFailureMessage(message);
    }
  }
}
