/*
 * Records the account deletion view's two message calls as Moxy commands and forwards them to
 * attached views. Each override registers its command and returns early when no view is attached.
 * Otherwise it calls every view and then reports afterApply.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteAccountFlowViewState extends MvpViewState<DeleteAccountFlowView> implements DeleteAccountFlowView {
  @Override
  public void showSuccessMessage(String message) {
    DeleteAccountFlowViewState.ShowSuccessMessageCommand command = new DeleteAccountFlowViewState.ShowSuccessMessageCommand(message);
    this.viewCommands.beforeApply(command);
    // Returning before afterApply keeps the command queued, so a message sent while detached is
    // delivered when the next view attaches.
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((DeleteAccountFlowView)iterator.next()).showSuccessMessage(message);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void showError(String message) {
    DeleteAccountFlowViewState.ShowErrorCommand command = new DeleteAccountFlowViewState.ShowErrorCommand(message);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
      ((DeleteAccountFlowView)iterator.next()).showError(message);
    this.viewCommands.afterApply(command);
  }

  public class ShowSuccessMessageCommand extends ViewCommand<DeleteAccountFlowView>
  {
    public final String message;

    ShowSuccessMessageCommand(String message)
    {
      // OneExecutionStateStrategy drops the command once afterApply runs. A message already shown
      // to a view is therefore not shown again when the view is recreated and reattached.
      super("showSuccessMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void execute(DeleteAccountFlowView view)
    {
      view.showSuccessMessage(this.message);
    }

    @Override
    public void apply(DeleteAccountFlowView view)
    {
      execute(view);
    }
  }

  public class ShowErrorCommand extends ViewCommand<DeleteAccountFlowView>
  {
    public final String message;

    ShowErrorCommand(String message)
    {
      // Same one-shot behaviour as the success message: an error reaches a view once and is not
      // replayed afterward.
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void execute(DeleteAccountFlowView view)
    {
      view.showError(this.message);
    }

    @Override
    public void apply(DeleteAccountFlowView view)
    {
      execute(view);
    }
  }
}
