/*
 * Moxy view state for SplashView. Each call wraps its arguments in a command, registers it with
 * viewCommands.beforeApply, forwards the call to every attached view and then calls afterApply.
 * Under OneExecutionStateStrategy, a command issued while no view is attached stays queued and is
 * delivered once on attach, then dropped.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashViewState extends MvpViewState<SplashView> implements SplashView {

  /**
   * Holds the preload flag so the call can be replayed to a view that attaches later.
   */
  public class ProceedToMainCommand extends ViewCommand<SplashView> {
    public final boolean flag;

    ProceedToMainCommand(boolean flag) {
      super("proceedToMain", OneExecutionStateStrategy.class);
      this.flag = flag;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.proceedToMain(flag);
    }
  }

  @Override
  public void proceedToMain(boolean flag) {
    ProceedToMainCommand command = new ProceedToMainCommand(flag);
    viewCommands.beforeApply(command);

    // Returning before afterApply keeps the command queued, so it is not lost while the view is
    // detached.
    if (hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.proceedToMain(flag);
    }

    viewCommands.afterApply(command);
  }

  public class HandleChatDeepLinkCommand extends ViewCommand<SplashView> {
    public final String deepLink;

    /**
     * The string is passed unchanged as the roomId argument of handleChatDeepLink.
     */
    HandleChatDeepLinkCommand(String deepLink) {
      super("handleChatDeepLink", OneExecutionStateStrategy.class);
      this.deepLink = deepLink;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.handleChatDeepLink(deepLink);
    }
  }

  @Override
  public void handleChatDeepLink(String deepLink) {
    HandleChatDeepLinkCommand command = new HandleChatDeepLinkCommand(deepLink);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.handleChatDeepLink(deepLink);
    }

    viewCommands.afterApply(command);
  }

  public class ProceedToWelcomeCommand extends ViewCommand<SplashView> {
    ProceedToWelcomeCommand() {
      super("proceedToWelcome", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.proceedToWelcome();
    }
  }

  @Override
  public void proceedToWelcome() {
    ProceedToWelcomeCommand command = new ProceedToWelcomeCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    // Every attached view receives the call, and afterApply then removes the one-shot command.
    for (SplashView view : views) {
      view.proceedToWelcome();
    }

    viewCommands.afterApply(command);
  }
}
