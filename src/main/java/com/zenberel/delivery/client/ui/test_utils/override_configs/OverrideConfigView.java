/*
 * Moxy view contract for editing one config override: show the key as a string editor, as a
 * boolean switch or as unsupported, and mark that a refresh is needed. Commands are replayed on
 * reattach, keeping only the latest of each kind.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface OverrideConfigView extends MvpView {

  @StateStrategyType(AddToEndSingleStrategy.class)
  void applyStringMode(String key, String value);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void applyTypeIsNotSupported(String key);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void applyBooleanMode(String key, boolean enabled);

  @StateStrategyType(AddToEndSingleStrategy.class)
  void setRefreshNeeded();
}
