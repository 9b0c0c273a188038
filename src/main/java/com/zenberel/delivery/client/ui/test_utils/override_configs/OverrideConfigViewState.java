/*
 * Moxy view state for OverrideConfigView. Each call becomes a command that is queued by
 * viewCommands.beforeApply and forwarded to every attached view. Under AddToEndSingleStrategy, a
 * new command replaces any queued command of the same class and goes to the end of the queue. A
 * view that reattaches therefore receives the latest call of each kind, in the order those calls
 * were made.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OverrideConfigViewState extends MvpViewState<OverrideConfigView> implements OverrideConfigView {

  /**
   * Holds the key and value so applyStringMode can be replayed on reattach.
   */
  public class ApplyStringModeCommand extends ViewCommand<OverrideConfigView> {
    public final String key;

    public final String value;

    ApplyStringModeCommand(String key, String value) {
      super("applyStringMode", AddToEndSingleStrategy.class);
      this.key = key;
      this.value = value;
    }

    @Override
    public void apply(OverrideConfigView mvpView) {
      mvpView.applyStringMode(key, value);
    }
  }

  @Override
  public void applyStringMode(String key, String value) {
    ApplyStringModeCommand command = new ApplyStringModeCommand(key, value);
    // An earlier string-mode command is dropped here. After ("a","1") and then ("b","2"), only
    // ("b","2") is replayed, while a queued boolean or unsupported command for another kind stays.
    viewCommands.beforeApply(command);

    // The command is already queued, so a view attaching later still receives it.
    if (hasNotView()) {
      return;
    }

    for (OverrideConfigView view : views) {
      view.applyStringMode(key, value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries only the key, which is enough for the view to show that its type has no editor.
   */
  public class ApplyTypeIsNotSupportedCommand extends ViewCommand<OverrideConfigView> {
    public final String key;

    ApplyTypeIsNotSupportedCommand(String key) {
      super("applyTypeIsNotSupported", AddToEndSingleStrategy.class);
      this.key = key;
    }

    @Override
    public void apply(OverrideConfigView mvpView) {
      mvpView.applyTypeIsNotSupported(key);
    }
  }

  @Override
  public void applyTypeIsNotSupported(String key) {
    ApplyTypeIsNotSupportedCommand command = new ApplyTypeIsNotSupportedCommand(key);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (OverrideConfigView view : views) {
      view.applyTypeIsNotSupported(key);
    }

    viewCommands.afterApply(command);
  }

  public class ApplyBooleanModeCommand extends ViewCommand<OverrideConfigView> {
    public final String key;

    /**
     * Holds the switch state so it can be replayed together with the key.
     */
    public final boolean enabled;

    ApplyBooleanModeCommand(String key, boolean enabled) {
      super("applyBooleanMode", AddToEndSingleStrategy.class);
      this.key = key;
      this.enabled = enabled;
    }

    @Override
    public void apply(OverrideConfigView mvpView) {
      mvpView.applyBooleanMode(key, enabled);
    }
  }

  @Override
  public void applyBooleanMode(String key, boolean enabled) {
    ApplyBooleanModeCommand command = new ApplyBooleanModeCommand(key, enabled);
    // Replaces any queued boolean command. After calls for "x" and then "y", only "y" survives for
    // replay.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (OverrideConfigView view : views) {
      view.applyBooleanMode(key, enabled);
    }

    viewCommands.afterApply(command);
  }

  public class SetRefreshNeededCommand extends ViewCommand<OverrideConfigView> {
    SetRefreshNeededCommand() {
      super("setRefreshNeeded", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(OverrideConfigView mvpView) {
      mvpView.setRefreshNeeded();
    }
  }

  @Override
  public void setRefreshNeeded() {
    // The command takes no arguments, so repeated calls leave a single queued command.
    SetRefreshNeededCommand command = new SetRefreshNeededCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (OverrideConfigView view : views) {
      view.setRefreshNeeded();
    }

    viewCommands.afterApply(command);
  }
}
