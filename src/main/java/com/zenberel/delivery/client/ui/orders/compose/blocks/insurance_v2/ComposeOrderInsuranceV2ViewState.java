/*
 * Moxy view state for ComposeOrderInsuranceV2View. Each call is wrapped in a ViewCommand,
 * registered with viewCommands, then forwarded to every attached view, so views attached later get
 * the queued commands replayed. All commands use AddToEndSingleStrategy, so only the newest
 * command of each kind is kept. Command names differ from the methods they record: setDescription
 * is recorded as SetInsuranceConditionsTextCommand and setConditionsText as
 * SetInsuranceHintCommand. Even so, each command's apply calls the method that created it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeOrderInsuranceV2ViewState
    extends MvpViewState<ComposeOrderInsuranceV2View>
    implements ComposeOrderInsuranceV2View {

  /**
   * beforeApply runs first, so the command is queued even when hasNotView returns early; in that
   * case afterApply is skipped.
   */
  @Override
  public void hideBottomPadding() {
    HideBottomPaddingCommand command = new HideBottomPaddingCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.hideBottomPadding();
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Show and hide are separate command kinds, so both can sit in the queue, and the later call
   * moves to the end. For example, show, hide, show replays as hide then show and ends with the
   * padding shown.
   */
  @Override
  public void showBottomPadding() {
    ShowBottomPaddingCommand command = new ShowBottomPaddingCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.showBottomPadding();
    }

    this.viewCommands.afterApply(command);
  }

  @Override
  public void showError(String errorMessage) {
    DisplayInsuranceErrorCommand command = new DisplayInsuranceErrorCommand(errorMessage);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.showError(errorMessage);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * The command stores the CharSequence reference itself, so a view attached later receives the
   * same object with any styling it carries.
   */
  @Override
  public void setDescription(CharSequence description) {
    ComposeOrderInsuranceV2ViewState.SetInsuranceConditionsTextCommand command =
        new ComposeOrderInsuranceV2ViewState.SetInsuranceConditionsTextCommand(description);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.setDescription(description);
    }

    this.viewCommands.afterApply(command);
  }

  @Override
  public void setVisible(boolean isVisible) {
    ShowInsuranceCommand command = new ShowInsuranceCommand(isVisible);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.setVisible(isVisible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * The parameter is a raw List, and the command stores the list reference, so changes the caller
   * makes to that list later are visible on replay.
   */
  @Override
  public void showTemplates(List templates) {
    ComposeOrderInsuranceV2ViewState.DisplayInsuranceTemplatesCommand command =
        new ComposeOrderInsuranceV2ViewState.DisplayInsuranceTemplatesCommand(templates);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.showTemplates(templates);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Recorded under the "setInsuranceHint" tag yet replayed through setConditionsText, since
   * SetInsuranceHintCommand.apply calls that method.
   */
  @Override
  public void setConditionsText(String text) {
    ComposeOrderInsuranceV2ViewState.SetInsuranceHintCommand command =
        new ComposeOrderInsuranceV2ViewState.SetInsuranceHintCommand(text);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderInsuranceV2View view : this.views) {
      view.setConditionsText(text);
    }

    this.viewCommands.afterApply(command);
  }

  public class DisplayInsuranceErrorCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    public final String text;

    DisplayInsuranceErrorCommand(String text) {
      super("displayInsuranceError", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.showError(this.text);
    }
  }

  /**
   * Holds the list as given and replays it through showTemplates; a new showTemplates call
   * replaces this command in the queue.
   */
  public class DisplayInsuranceTemplatesCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    public final List templates;

    DisplayInsuranceTemplatesCommand(List templates) {
      super("displayInsuranceTemplates", AddToEndSingleStrategy.class);
      this.templates = templates;
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.showTemplates(this.templates);
    }
  }

  public class ShowInsuranceCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    public final boolean visible;

    ShowInsuranceCommand(boolean visible) {
      super("showInsurance", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.setVisible(this.visible);
    }
  }

  /**
   * Despite its name, this command carries the description and replays it through setDescription.
   */
  public class SetInsuranceConditionsTextCommand
      extends ViewCommand<ComposeOrderInsuranceV2View> {
    public final CharSequence description;

    SetInsuranceConditionsTextCommand(CharSequence description) {
      super("setInsuranceConditionsText", AddToEndSingleStrategy.class);
      this.description = description;
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.setDescription(this.description);
    }
  }

  /**
   * No payload; replay only repeats the padding call.
   */
  public class ShowBottomPaddingCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    ShowBottomPaddingCommand() {
      super("showBottomPadding", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.showBottomPadding();
    }
  }

  public class HideBottomPaddingCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    HideBottomPaddingCommand() {
      super("hideBottomPadding", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.hideBottomPadding();
    }
  }

  /**
   * Carries the conditions text and replays it through setConditionsText.
   */
  public class SetInsuranceHintCommand extends ViewCommand<ComposeOrderInsuranceV2View> {
    public final String text;

    SetInsuranceHintCommand(String text) {
      super("setInsuranceHint", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ComposeOrderInsuranceV2View mvpView) {
      mvpView.setConditionsText(this.text);
    }
  }
}
