/*
 * Implements the amount view for the presenter by wrapping each call in a Moxy ViewCommand. The
 * command is first handed to viewCommands so its strategy can queue it, then applied to every
 * attached view, then reported through afterApply. When no view is attached the method returns
 * before applying, and the queued commands replay when a view attaches. Which earlier commands
 * survive depends on each command's strategy and tag, so the constructors of the nested command
 * classes decide what a recreated screen shows.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpAmountViewState extends MvpViewState<TopUpAmountView> implements TopUpAmountView {
  @Override
  public void showFab() {
    ShowFabCommand command = new ShowFabCommand();
    // beforeApply must run before the hasNotView check, or a call made while the screen is
    // detached would be lost instead of replayed.
    viewCommands.beforeApply(command);

    // hasNotView covers both a null and an empty view set; returning here also skips afterApply,
    // which matters only for the one-execution commands, setUserInput and exit.
    if (hasNotView()) {
      return;
    }

    // Every attached view gets the call, so with two views attached both show the fab.
    for (TopUpAmountView view : views) {
      view.showFab();
    }

    // For this tag-strategy command afterApply does nothing; the command stays queued until
    // another fab command replaces it.
    viewCommands.afterApply(command);
  }

  @Override
  public void setDiscountLinkTitle(String discountLinkTitle) {
    SetDiscountLinkTitleCommand command = new SetDiscountLinkTitleCommand(discountLinkTitle);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setDiscountLinkTitle(discountLinkTitle);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setDiscountInfo(String discountInfo) {
    SetDiscountInfoCommand command = new SetDiscountInfoCommand(discountInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setDiscountInfo(discountInfo);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Error messages also use AddToEndSingleStrategy, so the latest message stays queued and is
   * shown again to a view that attaches later, not just once.
   */
  @Override
  public void showErrorMessage(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Unlike the queued setters, exit runs once: with a view attached it is applied and then removed
   * by afterApply; otherwise it waits for the next view.
   */
  @Override
  public void exit() {
    ExitCommand command = new ExitCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.exit();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void collapseFab() {
    CollapseFabCommand command = new CollapseFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.collapseFab();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Shares the inputError tag with clearInputError, so whichever of the two ran last is the only
   * one replayed; showInputError("x") followed by clearInputError() leaves just the clear.
   */
  @Override
  public void showInputError(String error) {
    ShowInputErrorCommand command = new ShowInputErrorCommand(error);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.showInputError(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.hideKeyboard();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSubtitle(String subtitle) {
    SetSubtitleCommand command = new SetSubtitleCommand(subtitle);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setSubtitle(subtitle);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearInputError() {
    ClearInputErrorCommand command = new ClearInputErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.clearInputError();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Queued for one execution: text pushed while detached reaches the next attached view, but a
   * later reattach does not reset the field to this value again.
   */
  @Override
  public void setUserInput(String input) {
    SetUserInputCommand command = new SetUserInputCommand(input);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setUserInput(input);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideFab() {
    HideFabCommand command = new HideFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.hideFab();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setDiscountIcon(int drawableId) {
    SetDiscountIconCommand command = new SetDiscountIconCommand(drawableId);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.setDiscountIcon(drawableId);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDiscountInfo() {
    ShowDiscountInfoCommand command = new ShowDiscountInfoCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpAmountView view : views) {
      view.showDiscountInfo();
    }

    viewCommands.afterApply(command);
  }

  /**
   * A later SetTitleCommand replaces this one because AddToEndSingleStrategy compares command
   * classes when it removes earlier entries, so the tag string is not what decides which title is
   * kept; the same holds for every command here that uses this strategy.
   */
  public class SetTitleCommand extends ViewCommand<TopUpAmountView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setTitle(title);
    }
  }

  public class SetSubtitleCommand extends ViewCommand<TopUpAmountView> {
    public final String subtitle;

    SetSubtitleCommand(String subtitle) {
      super("setSubtitle", AddToEndSingleStrategy.class);
      this.subtitle = subtitle;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setSubtitle(subtitle);
    }
  }

  /**
   * Shares the fab tag with HideFabCommand and CollapseFabCommand, so the queue holds at most one
   * of the three; after showFab then collapseFab, a reattached view only collapses.
   */
  public class ShowFabCommand extends ViewCommand<TopUpAmountView> {
    ShowFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.showFab();
    }
  }

  public class HideFabCommand extends ViewCommand<TopUpAmountView> {
    HideFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.hideFab();
    }
  }

  public class CollapseFabCommand extends ViewCommand<TopUpAmountView> {
    CollapseFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.collapseFab();
    }
  }

  /**
   * This is the only command with the keyboard tag, so each call replaces the previous one and a
   * reattached view hides its keyboard once more.
   */
  public class HideKeyboardCommand extends ViewCommand<TopUpAmountView> {
    HideKeyboardCommand() {
      super("keyboard", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.hideKeyboard();
    }
  }

  public class ShowInputErrorCommand extends ViewCommand<TopUpAmountView> {
    public final String error;

    ShowInputErrorCommand(String error) {
      super("inputError", AddToEndSingleTagStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.showInputError(error);
    }
  }

  /**
   * Removing a queued ShowInputErrorCommand is what keeps a cleared error from reappearing after
   * the screen is recreated.
   */
  public class ClearInputErrorCommand extends ViewCommand<TopUpAmountView> {
    ClearInputErrorCommand() {
      super("inputError", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.clearInputError();
    }
  }

  public class SetUserInputCommand extends ViewCommand<TopUpAmountView> {
    public final String input;

    SetUserInputCommand(String input) {
      super("setUserInput", OneExecutionStateStrategy.class);
      this.input = input;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setUserInput(input);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TopUpAmountView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.showErrorMessage(message);
    }
  }

  /**
   * The tag differs from the method name, but replacement compares command classes, so only the
   * newest discount info is kept.
   */
  public class SetDiscountInfoCommand extends ViewCommand<TopUpAmountView> {
    public final String discountInfo;

    SetDiscountInfoCommand(String discountInfo) {
      super("setTopupDiscountInfo", AddToEndSingleStrategy.class);
      this.discountInfo = discountInfo;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setDiscountInfo(discountInfo);
    }
  }

  /**
   * Stores in linkTitle the same string the method receives as discountLinkTitle; apply passes it
   * back unchanged.
   */
  public class SetDiscountLinkTitleCommand extends ViewCommand<TopUpAmountView> {
    public final String linkTitle;

    SetDiscountLinkTitleCommand(String linkTitle) {
      super("setTopupDiscountLinkTitle", AddToEndSingleStrategy.class);
      this.linkTitle = linkTitle;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setDiscountLinkTitle(linkTitle);
    }
  }

  /**
   * Keeps the id as a primitive int, so replaying it after reattach passes the same value the
   * presenter sent.
   */
  public class SetDiscountIconCommand extends ViewCommand<TopUpAmountView> {
    public final int iconResId;

    SetDiscountIconCommand(int iconResId) {
      super("setTopupDiscountIcon", AddToEndSingleStrategy.class);
      this.iconResId = iconResId;
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.setDiscountIcon(iconResId);
    }
  }

  /**
   * Carries no data but is still queued with AddToEndSingleStrategy, so it stays and replays
   * showDiscountInfo to each view that attaches later.
   */
  public class ShowDiscountInfoCommand extends ViewCommand<TopUpAmountView> {
    ShowDiscountInfoCommand() {
      super("showTopupDiscountInfo", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.showDiscountInfo();
    }
  }

  /**
   * Has the same one-execution handling as the flow's ExitCommand: it leaves the queue after it
   * has been applied once.
   */
  public class ExitCommand extends ViewCommand<TopUpAmountView> {
    ExitCommand() {
      super("exit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopUpAmountView view) {
      view.exit();
    }
  }
}
