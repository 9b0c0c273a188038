/*
 * Moxy view state for PhonePromptView that queues each call as a command and forwards it to
 * whatever views are attached. Every override builds the command and registers it with the queue
 * under its strategy. It returns early when no view is attached so the queue can replay the
 * command later, and otherwise calls each view before marking the command applied. Tags decide the
 * merging: submitActive and loading each pair two opposite commands, so only the newest of each
 * pair remains.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhonePromptViewState extends MvpViewState<PhonePromptView> implements PhonePromptView {
   /**
    * Registration precedes the attached check, so the title is stored even with no view and
    * applied on attach. AddToEndSingleStrategy keeps just the newest SetTitleCommand.
    */
   @Override
   public void setTitle(String title) {
      PhonePromptViewState.SetTitleCommand command = new PhonePromptViewState.SetTitleCommand(title);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.setTitle(title);
      }

      // afterApply is reached only when views were present; it is where a one-shot command leaves
      // the queue.
      this.viewCommands.afterApply(command);
   }

   /**
    * An error message reaches views once. With none attached it waits for the next attach and is
    * then dropped, so a later attach does not repeat it.
    */
   @Override
   public void showErrorMessage(String message) {
      PhonePromptViewState.ShowErrorMessageCommand command = new PhonePromptViewState.ShowErrorMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.showErrorMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Removes any queued ShowLoadingCommand via the loading tag. Calling showLoading, hideLoading,
    * then showLoading while detached leaves only the final showLoading.
    */
   @Override
   public void hideLoading() {
      PhonePromptViewState.HideLoadingCommand command = new PhonePromptViewState.HideLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.hideLoading();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Only the newest subtitle is queued, replacing any earlier SetSubtitleCommand.
    */
   @Override
   public void setSubtitle(String subtitle) {
      PhonePromptViewState.SetSubtitleCommand command = new PhonePromptViewState.SetSubtitleCommand(subtitle);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.setSubtitle(subtitle);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Example: disableSubmit then enableSubmit with no view leaves only EnableSubmitCommand under
    * submitActive, so the next attached view just receives enableSubmit.
    */
   @Override
   public void enableSubmit() {
      PhonePromptViewState.EnableSubmitCommand command = new PhonePromptViewState.EnableSubmitCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.enableSubmit();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Replaces a queued enableSubmit, leaving the submit state at disabled for views that attach
    * later.
    */
   @Override
   public void disableSubmit() {
      PhonePromptViewState.DisableSubmitCommand command = new PhonePromptViewState.DisableSubmitCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.disableSubmit();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Attached views receive showLoading now, and the command stays queued until a hideLoading call
    * replaces it.
    */
   @Override
   public void showLoading() {
      PhonePromptViewState.ShowLoadingCommand command = new PhonePromptViewState.ShowLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         PhonePromptView view = (PhonePromptView)iterator.next();
         view.showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Commands keep the call's arguments and reapply them through dispatch when the queue replays.
    * The super arguments give the tag and strategy class.
    */
   public class DisableSubmitCommand extends ViewCommand<PhonePromptView> {
      DisableSubmitCommand() {
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(PhonePromptView view) {
         view.disableSubmit();
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class EnableSubmitCommand extends ViewCommand<PhonePromptView> {
      EnableSubmitCommand() {
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(PhonePromptView view) {
         view.enableSubmit();
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class HideLoadingCommand extends ViewCommand<PhonePromptView> {
      /**
       * Tag loading, matched against ShowLoadingCommand by AddToEndSingleTagStrategy.
       */
      HideLoadingCommand() {
         super("loading", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(PhonePromptView view) {
         view.hideLoading();
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class SetSubtitleCommand extends ViewCommand<PhonePromptView> {
      public final String subtitle;

      SetSubtitleCommand(String subtitle) {
         // AddToEndSingleStrategy matches by command class, so the tag string does not affect
         // which subtitle is evicted.
         super("setSubtitle", AddToEndSingleStrategy.class);
         this.subtitle = subtitle;
      }

      public void dispatch(PhonePromptView view) {
         view.setSubtitle(this.subtitle);
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class SetTitleCommand extends ViewCommand<PhonePromptView> {
      /**
       * Holds the title captured at call time for replay.
       */
      public final String title;

      SetTitleCommand(String title) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.title = title;
      }

      public void dispatch(PhonePromptView view) {
         view.setTitle(this.title);
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class ShowErrorMessageCommand extends ViewCommand<PhonePromptView> {
      public final String message;

      ShowErrorMessageCommand(String message) {
         // OneExecutionStateStrategy removes this command from the queue after its first apply,
         // whether that apply is immediate or on attach.
         super("showErrorMessage", OneExecutionStateStrategy.class);
         this.message = message;
      }

      public void dispatch(PhonePromptView view) {
         view.showErrorMessage(this.message);
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }

   public class ShowLoadingCommand extends ViewCommand<PhonePromptView> {
      ShowLoadingCommand() {
         super("loading", AddToEndSingleTagStrategy.class);
      }

      public void dispatch(PhonePromptView view) {
         view.showLoading();
      }

      @Override
      public void apply(PhonePromptView view) {
         dispatch(view);
      }
   }
}
