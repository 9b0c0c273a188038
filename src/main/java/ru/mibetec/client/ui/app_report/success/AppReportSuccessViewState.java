/*
 * Moxy view state that stands between the presenter and any attached AppReportSuccessView. Each
 * setter wraps its argument in a command and records it in the command queue, then forwards the
 * call to every attached view. Both commands use AddToEndSingleStrategy, so the queue keeps only
 * the latest title and the latest text. Those are replayed to a view that attaches later.
 */
package ru.mibetec.client.ui.app_report.success;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportSuccessViewState extends MvpViewState implements AppReportSuccessView {
    
  @Override
  public void setTitleText(String title) {

    SetTitleTextCommand setTitleTextCommand = new SetTitleTextCommand(title);
    // Recorded before the view check, so a call made while no view is attached is still kept for
    // replay when one attaches.
    this.viewCommands.beforeApply(setTitleTextCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AppReportSuccessView view = (AppReportSuccessView)iterator.next();
      view.setTitleText(title);
    }

    // Reached only when views exist. Under AddToEndSingleStrategy the command stays queued after
    // it is applied.
    this.viewCommands.afterApply(setTitleTextCommand);

  }
  
  @Override
  public void setText(String text) {

    SetTextCommand setTextCommand = new SetTextCommand(text);
    this.viewCommands.beforeApply(setTextCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AppReportSuccessView view = (AppReportSuccessView)iterator.next();
      view.setText(text);
    }

    this.viewCommands.afterApply(setTextCommand);

  }
  
  public class SetTitleTextCommand extends ViewCommand {
    public final String text;
        
    SetTitleTextCommand(String text) {
      // The tag "setTitleText" is what the strategy matches on, so a second setTitleText call
      // replaces the first one in the queue.
      super("setTitleText", AddToEndSingleStrategy.class);
          
      this.text = text;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((AppReportSuccessView)view);
    }
    
    public void call(AppReportSuccessView view)
    {
      view.setTitleText(text);
    }
  }
  public class SetTextCommand extends ViewCommand {
    public final String text;
        
    SetTextCommand(String text) {
      super("setText", AddToEndSingleStrategy.class);
          
      this.text = text;
    }
        
    @Override
    public void apply(MvpView view) {
      this.call((AppReportSuccessView)view);
    }
    
    public void call(AppReportSuccessView view)
    {
      view.setText(text);
    }
  }
}
