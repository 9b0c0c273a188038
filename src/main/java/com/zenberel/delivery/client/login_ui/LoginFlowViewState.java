/*
 * Records each login flow view call as a Moxy command and forwards it to the views attached at
 * that moment, so that a view attaching later replays the commands still queued. Every public
 * method follows the same order: build the command, let its strategy update the queue through
 * beforeApply, return early if no view is attached, call each view, then afterApply. Commands
 * sharing a tag, or of the same class, replace each other, so the queue holds only the latest tab,
 * page, title and tab text state.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Implements LoginFlowView so a presenter can call it as the view; the views set and the
 * viewCommands queue are inherited from MvpViewState.
 */
public class LoginFlowViewState extends MvpViewState<LoginFlowView> implements LoginFlowView {

   @Override
   public void selectPersonTab() {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPersonTabCommand selectPersonTabCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPersonTabCommand();
      // beforeApply runs before the early return, so the command is queued even when no view is
      // attached and is replayed once one attaches.
      viewCommands.beforeApply(selectPersonTabCommand);

      // With no attached view nothing can be called now; the queued command carries the state
      // until a view attaches.
      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.selectPersonTab();
      }

      // For the AddToEndSingle strategies used in this class, afterApply leaves the command in the
      // queue, so it stays available for replay.
      viewCommands.afterApply(selectPersonTabCommand);
   }

   /**
    * Tag personTabSelect is shared with SelectPersonTabAgainCommand, so under
    * AddToEndSingleTagStrategy selecting and unselecting the person tab replace each other in the
    * queue.
    */
   public class SelectPersonTabCommand extends ViewCommand {
      SelectPersonTabCommand() {
         super("personTabSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).selectPersonTab();
      }
   }

   @Override
   public void setTitle(String title) {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetTitleCommand setTitleCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetTitleCommand(title);
      viewCommands.beforeApply(setTitleCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.setTitle(title);
      }

      viewCommands.afterApply(setTitleCommand);
   }

   /**
    * AddToEndSingleStrategy drops any earlier SetTitleCommand, so setTitle("A") followed by
    * setTitle("B") leaves only B to replay.
    */
   public class SetTitleCommand extends ViewCommand {
      public final String title;

      SetTitleCommand(String title) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.title = title;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).setTitle(title);
      }
   }

   @Override
   public void unselectStoreTab() {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectStoreTabAgainCommand selectStoreTabAgainCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectStoreTabAgainCommand();
      viewCommands.beforeApply(selectStoreTabAgainCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.unselectStoreTab();
      }

      viewCommands.afterApply(selectStoreTabAgainCommand);
   }

   public class SelectStoreTabAgainCommand extends ViewCommand {
      SelectStoreTabAgainCommand() {
         // Same tag storeTabSelect as SelectStoreTabCommand: with no view attached, selectStoreTab
         // then unselectStoreTab leaves only this command, so a newly attached view receives
         // unselectStoreTab alone.
         super("storeTabSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).unselectStoreTab();
      }
   }

   @Override
   public void unselectPersonTab() {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPersonTabAgainCommand selectPersonTabAgainCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPersonTabAgainCommand();
      viewCommands.beforeApply(selectPersonTabAgainCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.unselectPersonTab();
      }

      viewCommands.afterApply(selectPersonTabAgainCommand);
   }

   public class SelectPersonTabAgainCommand extends ViewCommand {
      SelectPersonTabAgainCommand() {
         // Tag personTabSelect again: calling selectPersonTab, selectStoreTab, unselectPersonTab
         // leaves the queue as SelectStoreTab then SelectPersonTabAgain, because the replacing
         // command is removed and re-added at the end.
         super("personTabSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).unselectPersonTab();
      }
   }

   @Override
   public void selectStoreTab() {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectStoreTabCommand selectStoreTabCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectStoreTabCommand();
      viewCommands.beforeApply(selectStoreTabCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.selectStoreTab();
      }

      viewCommands.afterApply(selectStoreTabCommand);
   }

   public class SelectStoreTabCommand extends ViewCommand {
      SelectStoreTabCommand() {
         // Shares storeTabSelect with SelectStoreTabAgainCommand, so only the most recent select
         // or unselect of the store tab is replayed.
         super("storeTabSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).selectStoreTab();
      }
   }

   @Override
   public void selectPersonPage() {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPageCommand selectPageCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPageCommand();
      viewCommands.beforeApply(selectPageCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.selectPersonPage();
      }

      viewCommands.afterApply(selectPageCommand);
   }

   public class SelectPageCommand extends ViewCommand {
      SelectPageCommand() {
         // Tag pageSelect is shared with SelectPageAgainCommand from selectStorePage, so at most
         // one page choice, the later of person or store, is kept for replay.
         super("pageSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).selectPersonPage();
      }
   }

   @Override
   public void setStoreTabText(String text) {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetStoreTabTextCommand setStoreTabTextCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetStoreTabTextCommand(text);
      viewCommands.beforeApply(setStoreTabTextCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.setStoreTabText(text);
      }

      viewCommands.afterApply(setStoreTabTextCommand);
   }

   public class SetStoreTabTextCommand extends ViewCommand {
      /**
       * Stored so a replay sets the same store tab label; a newer setStoreTabText call replaces
       * this command.
       */
      public final String text;

      SetStoreTabTextCommand(String text) {
         super("setStoreTabText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).setStoreTabText(text);
      }
   }

   @Override
   public void setPersonTabText(String text) {
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetPersonTabTextCommand setPersonTabTextCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SetPersonTabTextCommand(text);
      viewCommands.beforeApply(setPersonTabTextCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.setPersonTabText(text);
      }

      viewCommands.afterApply(setPersonTabTextCommand);
   }

   public class SetPersonTabTextCommand extends ViewCommand {
      /**
       * Held for replay; AddToEndSingleStrategy keeps only the last SetPersonTabTextCommand,
       * independently of the store tab text command.
       */
      public final String text;

      SetPersonTabTextCommand(String text) {
         super("setPersonTabText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).setPersonTabText(text);
      }
   }

   @Override
   public void selectStorePage() {
      // selectStorePage queues SelectPageAgainCommand, which competes with the person page command
      // under the pageSelect tag.
      com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPageAgainCommand selectPageAgainCommand = new com.zenberel.delivery.client.login_ui.LoginFlowViewState.SelectPageAgainCommand();
      viewCommands.beforeApply(selectPageAgainCommand);

      if (hasNotView()) {
         return;
      }

      for (LoginFlowView view : views) {
         view.selectStorePage();
      }

      viewCommands.afterApply(selectPageAgainCommand);
   }

   public class SelectPageAgainCommand extends ViewCommand {
      SelectPageAgainCommand() {
         // Because replacement goes by the tag pageSelect, a later selectPersonPage call drops
         // this command, and a newly attached view is shown the person page instead.
         super("pageSelect", AddToEndSingleTagStrategy.class);
      }

      @Override
      public void apply(MvpView mvpView) {
         ((LoginFlowView)mvpView).selectStorePage();
      }
   }
}
