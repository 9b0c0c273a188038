/*
 * Stands between the person login presenter and its views: each LoginPersonView call becomes a
 * Moxy command, queued according to its strategy, then forwarded to every attached view. Hints,
 * password visibility, password field state and forgot-password text use AddToEndSingleStrategy,
 * so the last call of each kind is replayed to a view attaching later. Loading and submit state
 * use shared tags, so show and hide, or activate and deactivate, replace each other. Phone text
 * and the error and success messages use OneExecutionStateStrategy and are delivered once, then
 * dropped from the queue.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements LoginPersonView so the presenter can treat it as the view; views and viewCommands
 * come from MvpViewState.
 */
public class LoginPersonViewState extends MvpViewState<LoginPersonView> implements LoginPersonView {

   @Override
   public void setPhoneText(String phone) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPhoneTextCommand setPhoneTextCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPhoneTextCommand(phone);
      // The command is queued before checking for views, so even a one-shot command is kept while
      // no view is attached.
      viewCommands.beforeApply(setPhoneTextCommand);

      // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued; the
      // next view to attach receives it once during replay, after which it is removed.
      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.setPhoneText(phone);
      }

      // For this one-shot command afterApply removes it from the queue, so a view attaching later
      // does not get the phone text again.
      viewCommands.afterApply(setPhoneTextCommand);
   }

   public class SetPhoneTextCommand extends ViewCommand {
      public final String text;

      SetPhoneTextCommand(String text) {
         // OneExecutionStateStrategy: setPhoneText("123") with a view attached reaches that view
         // and then leaves the queue, while with no view it waits for the first view to attach.
         super("setPhoneText", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).setPhoneText(text);
      }
   }

   @Override
   public void setPasswordVisibility(boolean visible) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPasswordVisibilityCommand setPasswordVisibilityCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPasswordVisibilityCommand(visible);
      viewCommands.beforeApply(setPasswordVisibilityCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.setPasswordVisibility(visible);
      }

      viewCommands.afterApply(setPasswordVisibilityCommand);
   }

   public class SetPasswordVisibilityCommand extends ViewCommand {
      public final boolean visible;

      SetPasswordVisibilityCommand(boolean visible) {
         // AddToEndSingleStrategy removes any earlier command of this class, so the flag replayed
         // is always from the most recent call.
         super("setPasswordVisibility", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).setPasswordVisibility(visible);
      }
   }

   @Override
   public void hidePasswordField() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.HidePasswordFieldCommand hidePasswordFieldCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.HidePasswordFieldCommand();
      viewCommands.beforeApply(hidePasswordFieldCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.hidePasswordField();
      }

      viewCommands.afterApply(hidePasswordFieldCommand);
   }

   public class HidePasswordFieldCommand extends ViewCommand {
      HidePasswordFieldCommand() {
         // Hide and show are separate classes with separate tags, so one never removes the other;
         // hidePasswordField, showPasswordField, hidePasswordField leaves the queue as show then
         // hide, and replay ends with the field hidden.
         super("hidePasswordField", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).hidePasswordField();
      }
   }

   @Override
   public void setPasswordHint(String hint) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPasswordHintCommand setPasswordHintCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPasswordHintCommand(hint);
      viewCommands.beforeApply(setPasswordHintCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.setPasswordHint(hint);
      }

      viewCommands.afterApply(setPasswordHintCommand);
   }

   public class SetPasswordHintCommand extends ViewCommand {
      public final String text;

      SetPasswordHintCommand(String text) {
         // The hint string is kept for replay, and only the last SetPasswordHintCommand stays
         // queued.
         super("setPasswordHint", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).setPasswordHint(text);
      }
   }

   @Override
   public void showErrorMessage(String message) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowErrorMessageCommand showErrorMessageCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowErrorMessageCommand(message);
      viewCommands.beforeApply(showErrorMessageCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.showErrorMessage(message);
      }

      viewCommands.afterApply(showErrorMessageCommand);
   }

   public class ShowErrorMessageCommand extends ViewCommand {
      public final String text;

      ShowErrorMessageCommand(String text) {
         // With no view attached the error waits in the queue and is shown once to the next view
         // that attaches, then removed by afterApply.
         super("showErrorMessage", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).showErrorMessage(text);
      }
   }

   @Override
   public void hideLoading() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.HideLoadingCommand hideLoadingCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.HideLoadingCommand();
      viewCommands.beforeApply(hideLoadingCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.hideLoading();
      }

      viewCommands.afterApply(hideLoadingCommand);
   }

   public class HideLoadingCommand extends ViewCommand {
      HideLoadingCommand() {
         // Tag loading is shared with ShowLoadingCommand: showLoading then hideLoading with no
         // view leaves only HideLoadingCommand, so a newly attached view just hides the indicator.
         super("loading", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).hideLoading();
      }
   }

   @Override
   public void showSuccessMessage(String message) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowSuccessMessageCommand showSuccessMessageCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowSuccessMessageCommand(message);
      viewCommands.beforeApply(showSuccessMessageCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.showSuccessMessage(message);
      }

      viewCommands.afterApply(showSuccessMessageCommand);
   }

   public class ShowSuccessMessageCommand extends ViewCommand {
      public final String text;

      ShowSuccessMessageCommand(String text) {
         // One-shot like the error message, so a success message reaches a view at most once.
         super("showSuccessMessage", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).showSuccessMessage(text);
      }
   }

   @Override
   public void activateSubmit() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ActivateSubmitCommand activateSubmitCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ActivateSubmitCommand();
      viewCommands.beforeApply(activateSubmitCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.activateSubmit();
      }

      viewCommands.afterApply(activateSubmitCommand);
   }

   public class ActivateSubmitCommand extends ViewCommand {
      ActivateSubmitCommand() {
         // Tag submitActive is shared with DeactivateSubmitCommand, so only the latest enabled or
         // disabled state of the submit control is replayed.
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).activateSubmit();
      }
   }

   @Override
   public void setForgotPasswordText(String text) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetForgotPasswordTextCommand setForgotPasswordTextCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetForgotPasswordTextCommand(text);
      viewCommands.beforeApply(setForgotPasswordTextCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.setForgotPasswordText(text);
      }

      viewCommands.afterApply(setForgotPasswordTextCommand);
   }

   public class SetForgotPasswordTextCommand extends ViewCommand {
      public final String text;

      SetForgotPasswordTextCommand(String text) {
         // Kept for replay; a newer setForgotPasswordText call replaces this command.
         super("setForgotPasswordText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).setForgotPasswordText(text);
      }
   }

   @Override
   public void deactivateSubmit() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.DeactivateSubmitCommand deactivateSubmitCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.DeactivateSubmitCommand();
      viewCommands.beforeApply(deactivateSubmitCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.deactivateSubmit();
      }

      viewCommands.afterApply(deactivateSubmitCommand);
   }

   public class DeactivateSubmitCommand extends ViewCommand {
      DeactivateSubmitCommand() {
         // Same submitActive tag: deactivateSubmit after activateSubmit removes the activation
         // from the queue.
         super("submitActive", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).deactivateSubmit();
      }
   }

   @Override
   public void showPasswordField() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowPasswordFieldCommand showPasswordFieldCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowPasswordFieldCommand();
      viewCommands.beforeApply(showPasswordFieldCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.showPasswordField();
      }

      viewCommands.afterApply(showPasswordFieldCommand);
   }

   public class ShowPasswordFieldCommand extends ViewCommand {
      ShowPasswordFieldCommand() {
         // Replaces only earlier ShowPasswordFieldCommand instances; ordering against
         // HidePasswordFieldCommand decides the replayed result.
         super("showPasswordField", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).showPasswordField();
      }
   }

   @Override
   public void showLoading() {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowLoadingCommand showLoadingCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.ShowLoadingCommand();
      viewCommands.beforeApply(showLoadingCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.showLoading();
      }

      viewCommands.afterApply(showLoadingCommand);
   }

   public class ShowLoadingCommand extends ViewCommand {
      ShowLoadingCommand() {
         // Shares the loading tag with HideLoadingCommand, so at most one loading command is ever
         // queued.
         super("loading", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).showLoading();
      }
   }

   @Override
   public void setPhoneHint(String hint) {
      com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPhoneHintCommand setPhoneHintCommand = new com.zenberel.delivery.client.login_ui.person.LoginPersonViewState.SetPhoneHintCommand(hint);
      viewCommands.beforeApply(setPhoneHintCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginPersonView view : views) {
         view.setPhoneHint(hint);
      }

      // afterApply does not remove this AddToEndSingleStrategy command, so the hint is replayed to
      // views attaching later.
      viewCommands.afterApply(setPhoneHintCommand);
   }

   public class SetPhoneHintCommand extends ViewCommand {
      public final String text;

      SetPhoneHintCommand(String text) {
         // Only the last phone hint survives in the queue, separate from the one-shot phone text.
         super("setPhoneHint", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginPersonView)mvpView).setPhoneHint(text);
      }
   }
}
