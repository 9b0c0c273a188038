/*
 * Queues each call as a command, forwards it to every attached TopUpPaymentView, then finishes it
 * in the queue, in the same order as the email screen state. Title and url commands stay queued,
 * newest per class, and are replayed to views that attach later, while the success and failure
 * messages are one-shot.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpPaymentViewState extends MvpViewState<TopUpPaymentView> implements TopUpPaymentView {

  @Override
  public void showFailureMessage(String message) {
    ShowFailureMessageCommand command = new ShowFailureMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpPaymentView view : views) {
      view.showFailureMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpPaymentView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccessMessage(String message) {
    ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpPaymentView view : views) {
      view.showSuccessMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void loadUrl(String url) {
    LoadUrlCommand command = new LoadUrlCommand(url);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpPaymentView view : views) {
      view.loadUrl(url);
    }

    viewCommands.afterApply(command);
  }

  public class ShowFailureMessageCommand extends ViewCommand<TopUpPaymentView> {
    public final String message;

    ShowFailureMessageCommand(String message) {
      // With OneExecutionStateStrategy the message is queued in beforeApply and dropped in
      // afterApply, so an attached view sees it once and a recreated view does not see it again;
      // with no view attached, the early return keeps it queued until the first view attaches and
      // runs it.
      super("showFailureMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.showFailureMessage(message);
    }
  }

  public class SetTitleCommand extends ViewCommand<TopUpPaymentView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class ShowSuccessMessageCommand extends ViewCommand<TopUpPaymentView> {
    public final String message;

    ShowSuccessMessageCommand(String message) {
      super("showSuccessMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.showSuccessMessage(message);
    }
  }

  public class LoadUrlCommand extends ViewCommand<TopUpPaymentView> {
    public final String url;

    LoadUrlCommand(String url) {
      // Only the most recent url stays queued, so a view that attaches later loads just that url,
      // not every one loaded before it.
      super("loadUrl", AddToEndSingleStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.loadUrl(url);
    }
  }
}
