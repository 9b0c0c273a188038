/*
 * Sits between a presenter and any attached UnauthorizedOrdersView screens. Each interface call is
 * wrapped in a command object, recorded in the Moxy command queue, then forwarded to every
 * attached view. A view that attaches later receives the recorded commands again by replay. Text
 * and mode setters use AddToEndSingleStrategy, so only the latest command of each kind is
 * replayed. openExternal uses OneExecutionStateStrategy, so the URL is opened once rather than on
 * every reattach.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UnauthorizedOrdersViewState extends MvpViewState<UnauthorizedOrdersView>
    implements UnauthorizedOrdersView {
  @Override // UnauthorizedOrdersView
  public void setDiwaliMode() {
    // The two mode commands are different classes, so both can stay queued; after setNewYearMode
    // then setDiwaliMode, replay applies Diwali mode last.
    UnauthorizedOrdersViewState.SetDiwaliModeCommand command = new UnauthorizedOrdersViewState.SetDiwaliModeCommand();
    // beforeApply must run first so the command is queued even when no view is attached; with no
    // view the method returns before afterApply, and the command waits for the next view to
    // attach.
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    // Every attached view receives the same call, in the iteration order of the view collection.
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setDiwaliMode();
    }
    // afterApply runs only after all views were updated; for the single-kept strategy the command
    // stays queued for later replay.
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void setDescription(String description) {
    UnauthorizedOrdersViewState.SetDescriptionCommand command = new UnauthorizedOrdersViewState.SetDescriptionCommand(description);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setDescription(description);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void setTitle(String title) {
    // Example: setTitle("A") then setTitle("B") with no view attached leaves only the B command
    // queued, so a view that attaches later sets the title once, to B.
    UnauthorizedOrdersViewState.SetTitleCommand command = new UnauthorizedOrdersViewState.SetTitleCommand(title);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setTitle(title);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void setButtonText(String buttonText) {
    UnauthorizedOrdersViewState.SetButtonTextCommand command = new UnauthorizedOrdersViewState.SetButtonTextCommand(buttonText);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setButtonText(buttonText);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void setAuthorizeText(String authorizeText) {
    UnauthorizedOrdersViewState.SetAuthorizeTextCommand command = new UnauthorizedOrdersViewState.SetAuthorizeTextCommand(authorizeText);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setAuthorizeText(authorizeText);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void openExternal(String url) {
    // A URL sent while no view is attached stays queued; once a view has run it, afterApply drops
    // it, so a later reattach does not open it again.
    UnauthorizedOrdersViewState.OpenExternalCommand command = new UnauthorizedOrdersViewState.OpenExternalCommand(url);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.openExternal(url);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // UnauthorizedOrdersView
  public void setNewYearMode() {
    UnauthorizedOrdersViewState.SetNewYearModeCommand command = new UnauthorizedOrdersViewState.SetNewYearModeCommand();
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      UnauthorizedOrdersView v = (UnauthorizedOrdersView)iterator.next();
      v.setNewYearMode();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Each command class keeps its call arguments in final fields so replay repeats the original
   * values; the first super argument is the command tag, and the strategy class decides how the
   * queue treats the command.
   */
  public class SetTitleCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setTitle(this.title);
    }

    /**
     * apply is what the queue calls on replay; it delegates to dispatch, which repeats the
     * original view call.
     */
    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class SetDescriptionCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String description;

    SetDescriptionCommand(String description) {
      super("setDescription", AddToEndSingleStrategy.class);
      this.description = description;
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setDescription(this.description);
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class SetAuthorizeTextCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String authorizeText;

    SetAuthorizeTextCommand(String authorizeText) {
      super("setAuthorizeText", AddToEndSingleStrategy.class);
      this.authorizeText = authorizeText;
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setAuthorizeText(this.authorizeText);
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class SetButtonTextCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String buttonText;

    SetButtonTextCommand(String buttonText) {
      super("setButtonText", AddToEndSingleStrategy.class);
      this.buttonText = buttonText;
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setButtonText(this.buttonText);
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class SetNewYearModeCommand extends ViewCommand<UnauthorizedOrdersView> {
    SetNewYearModeCommand() {
      super("setNewYearMode", AddToEndSingleStrategy.class);
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setNewYearMode();
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class SetDiwaliModeCommand extends ViewCommand<UnauthorizedOrdersView> {
    SetDiwaliModeCommand() {
      super("setDiwaliMode", AddToEndSingleStrategy.class);
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.setDiwaliMode();
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }

  public class OpenExternalCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String url;

    OpenExternalCommand(String url) {
      // The only command here that is not kept for replay after it has run.
      super("openExternal", OneExecutionStateStrategy.class);
      this.url = url;
    }

    public void dispatch(UnauthorizedOrdersView view) {
      view.openExternal(this.url);
    }

    @Override
    public void apply(UnauthorizedOrdersView view) {
      dispatch(view);
    }
  }
}
