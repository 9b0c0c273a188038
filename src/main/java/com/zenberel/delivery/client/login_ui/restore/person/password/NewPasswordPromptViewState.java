/*
 * Stands between a presenter and its NewPasswordPromptView under Moxy, so calls made while no view
 * is attached are not lost. Each override turns the call into a command and hands it to the
 * command queue before applying it. It then sends the call to each attached view and reports the
 * command applied. The nested command classes carry the arguments and name a tag and strategy,
 * which decide which queued commands survive to be replayed on a view that attaches later; for
 * instance, only the newer of showLoading and hideLoading is kept.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NewPasswordPromptViewState extends MvpViewState<NewPasswordPromptView> implements NewPasswordPromptView {
   @Override
   public void setPasswordVisibility(boolean visible) {
      NewPasswordPromptViewState.SetPasswordVisibilityCommand command = new NewPasswordPromptViewState.SetPasswordVisibilityCommand(visible);
      // Queuing comes before the view check so the command is stored even when nothing is
      // attached. With AddToEndSingleStrategy any earlier SetPasswordVisibilityCommand is removed,
      // so only the latest flag replays.
      this.viewCommands.beforeApply(command);
      // No attached view: stop here and leave the queued command to be applied when a view
      // attaches.
      if (this.hasNotView()) {
         return;
      }

      // The call goes to each attached view in iteration order, with the same argument.
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.setPasswordVisibility(visible);
      }

      // Runs only after the views got the call. Strategies that keep the command do nothing here,
      // while OneExecutionStateStrategy drops the command at this point.
      this.viewCommands.afterApply(command);
   }

   /**
    * A new title replaces any queued title, so a reattached view shows only the last one.
    */
   @Override
   public void setTitle(String title) {
      NewPasswordPromptViewState.SetTitleCommand command = new NewPasswordPromptViewState.SetTitleCommand(title);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.setTitle(title);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * OneExecutionStateStrategy delivers the message once: right away to attached views, or else to
    * the next view that attaches. It is then removed, so a later attach does not show it again.
    */
   @Override
   public void showErrorMessage(String message) {
      NewPasswordPromptViewState.ShowErrorMessageCommand command = new NewPasswordPromptViewState.ShowErrorMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.showErrorMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Shares the loading tag with ShowLoadingCommand, so it evicts a queued showLoading. For
    * example, showLoading then hideLoading while detached leaves only hideLoading to replay.
    */
   @Override
   public void hideLoading() {
      NewPasswordPromptViewState.HideLoadingCommand command = new NewPasswordPromptViewState.HideLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.hideLoading();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Like setTitle, keeps only the newest subtitle in the queue.
    */
   @Override
   public void setSubtitle(String subtitle) {
      NewPasswordPromptViewState.SetSubtitleCommand command = new NewPasswordPromptViewState.SetSubtitleCommand(subtitle);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.setSubtitle(subtitle);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * enableSubmit and disableSubmit share the submitActive tag, so the queue holds at most one of
    * the pair, the newest. A view that attaches gets only the last submit state.
    */
   @Override
   public void enableSubmit() {
      NewPasswordPromptViewState.EnableSubmitCommand command = new NewPasswordPromptViewState.EnableSubmitCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.enableSubmit();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void disableSubmit() {
      NewPasswordPromptViewState.DisableSubmitCommand command = new NewPasswordPromptViewState.DisableSubmitCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.disableSubmit();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Evicts a queued hideLoading through the loading tag, so a view attaching before hideLoading
    * is called starts with the loading state shown.
    */
   @Override
   public void showLoading() {
      NewPasswordPromptViewState.ShowLoadingCommand command = new NewPasswordPromptViewState.ShowLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Kept under its own inputError tag, so repeated calls leave one copy. No other command here
    * shares that tag, so it stays queued for later attaches.
    */
   @Override
   public void showInputError() {
      NewPasswordPromptViewState.ShowInputErrorCommand command = new NewPasswordPromptViewState.ShowInputErrorCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         NewPasswordPromptView view = (NewPasswordPromptView)iterator.next();
         view.showInputError();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * The command classes hold the arguments and replay the call on a view through dispatch, which
    * apply forwards to. The string and strategy class passed to super set the tag and the merge
    * rule.
    */
   public class DisableSubmitCommand extends ViewCommand<NewPasswordPromptView> {
      DisableSubmitCommand() {
         // Same submitActive tag as EnableSubmitCommand, so queuing either removes the other.
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(NewPasswordPromptView view) {
         view.disableSubmit();
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class EnableSubmitCommand extends ViewCommand<NewPasswordPromptView> {
      EnableSubmitCommand() {
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(NewPasswordPromptView view) {
         view.enableSubmit();
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class HideLoadingCommand extends ViewCommand<NewPasswordPromptView> {
      HideLoadingCommand() {
         super("loading", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(NewPasswordPromptView view) {
         view.hideLoading();
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class SetPasswordVisibilityCommand extends ViewCommand<NewPasswordPromptView> {
      /**
       * Captured at call time; a replayed view gets this value, not a later one.
       */
      public final boolean visible;

      SetPasswordVisibilityCommand(boolean visible) {
         // AddToEndSingleStrategy matches earlier commands by class, not by value, so a new
         // visibility command replaces the old one whether the flag changed or not.
         super("setPasswordVisibility", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      public void dispatch(NewPasswordPromptView view) {
         view.setPasswordVisibility(this.visible);
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class SetSubtitleCommand extends ViewCommand<NewPasswordPromptView> {
      public final String subtitle;

      SetSubtitleCommand(String subtitle) {
         super("setSubtitle", AddToEndSingleStrategy.class);
         this.subtitle = subtitle;
      }

      public void dispatch(NewPasswordPromptView view) {
         view.setSubtitle(this.subtitle);
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class SetTitleCommand extends ViewCommand<NewPasswordPromptView> {
      public final String title;

      SetTitleCommand(String title) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.title = title;
      }

      public void dispatch(NewPasswordPromptView view) {
         view.setTitle(this.title);
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class ShowErrorMessageCommand extends ViewCommand<NewPasswordPromptView> {
      public final String message;

      ShowErrorMessageCommand(String message) {
         super("showErrorMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void dispatch(NewPasswordPromptView view) {
         view.showErrorMessage(this.message);
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class ShowInputErrorCommand extends ViewCommand<NewPasswordPromptView> {
      ShowInputErrorCommand() {
         super("inputError", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(NewPasswordPromptView view) {
         view.showInputError();
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }

   public class ShowLoadingCommand extends ViewCommand<NewPasswordPromptView> {
      ShowLoadingCommand() {
         super("loading", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(NewPasswordPromptView view) {
         view.showLoading();
      }

      @Override
      public void apply(NewPasswordPromptView view) {
         dispatch(view);
      }
   }
}
