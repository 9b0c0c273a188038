/*
 * Moxy view contract for the splash screen: go to main with a map preload flag, go to welcome, or
 * open a chat by room id. Each command runs once and is not replayed on reattach.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface SplashView extends MvpView {

  @StateStrategyType(OneExecutionStateStrategy.class)
  void proceedToMain(boolean preloadMapView);

  @StateStrategyType(OneExecutionStateStrategy.class)
  void handleChatDeepLink(String roomId);

  @StateStrategyType(OneExecutionStateStrategy.class)
  void proceedToWelcome();
}
