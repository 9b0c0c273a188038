/*
 * Records each call the presenter makes on the page view as a Moxy command, passes it to every
 * attached view, and keeps it so that a view which attaches later, or is recreated, has the same
 * state replayed. Every interface method follows one pattern: build a command holding its
 * arguments, hand it to viewCommands.beforeApply, stop if no view is attached, otherwise call the
 * same method on each view in views, then report it with afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue holds at most one command of each class, the newest, at its
 * end.
 */
package ru.mibetec.ui.tariff_details.page;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.tariff_details.local.SyveViaIcon;

/**
 * Implements the view interface so the presenter can hold this object in place of a real view;
 * views and viewCommands come from MvpViewState.
 */
public class SyveViaPageViewState extends MvpViewState<SyveViaPageView> implements SyveViaPageView {

   /**
    * Replayable form of showSecondaryBadge; it carries no arguments, so replay only repeats the
    * call.
    */
   public class ShowSecondaryBadgeCommand extends ViewCommand<SyveViaPageView> {
      ShowSecondaryBadgeCommand() {
         // The first argument is the command's tag, and the strategy class decides how the queue
         // changes when this command is added: any earlier ShowSecondaryBadgeCommand is dropped
         // and this one goes to the end.
         super("showSecondaryBadge", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.showSecondaryBadge();
      }
   }

   @Override
   public void showSecondaryBadge() {
      ShowSecondaryBadgeCommand command = new ShowSecondaryBadgeCommand();
      // The command is queued before the attachment check, so the call is remembered even while no
      // view is attached and is applied once one attaches.
      viewCommands.beforeApply(command);

      // With no view attached the method ends here; afterApply is skipped and the command waits in
      // the queue.
      if (hasNotView()) {
         return;
      }

      // Each attached view gets the call directly rather than through apply, which is only used
      // for replay.
      for (SyveViaPageView view : views) {
         view.showSecondaryBadge();
      }

      // Reached only after every attached view got the call, so the strategy can act on a
      // delivered command.
      viewCommands.afterApply(command);
   }

   /**
    * Show and hide of the same badge are separate command classes, so neither replaces the other;
    * both may sit in the queue, and the one called last comes later. For example showPrimaryBadge,
    * hidePrimaryBadge, showPrimaryBadge leaves hide then show queued, so a newly attached view
    * ends up with the badge shown.
    */
   public class HidePrimaryBadgeCommand extends ViewCommand<SyveViaPageView> {
      HidePrimaryBadgeCommand() {
         super("hidePrimaryBadge", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.hidePrimaryBadge();
      }
   }

   @Override
   public void hidePrimaryBadge() {
      HidePrimaryBadgeCommand command = new HidePrimaryBadgeCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.hidePrimaryBadge();
      }

      viewCommands.afterApply(command);
   }

   public class SetFormTypeIconCommand extends ViewCommand<SyveViaPageView> {
      /**
       * Keeps the icon type given to setFormTypeIcon; replay passes this same value to a view that
       * attaches later.
       */
      public final SyveViaIcon.Type icon;

      SetFormTypeIconCommand(SyveViaIcon.Type icon) {
         super("setFormTypeIcon", AddToEndSingleStrategy.class);
         this.icon = icon;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setFormTypeIcon(icon);
      }
   }

   @Override
   public void setFormTypeIcon(SyveViaIcon.Type icon) {
      // Calling again with another icon replaces the queued command, so only the newest icon is
      // replayed: setFormTypeIcon(a) then setFormTypeIcon(b) leaves one command holding b.
      SetFormTypeIconCommand command = new SetFormTypeIconCommand(icon);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setFormTypeIcon(icon);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Pairs with ShowSecondaryBadgeCommand: each replaces only its own kind, so their order in the
    * queue decides the badge's replayed visibility.
    */
   public class HideSecondaryBadgeCommand extends ViewCommand<SyveViaPageView> {
      HideSecondaryBadgeCommand() {
         super("hideSecondaryBadge", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.hideSecondaryBadge();
      }
   }

   @Override
   public void hideSecondaryBadge() {
      HideSecondaryBadgeCommand command = new HideSecondaryBadgeCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.hideSecondaryBadge();
      }

      viewCommands.afterApply(command);
   }

   public class HideSecondaryAmountCommand extends ViewCommand<SyveViaPageView> {
      HideSecondaryAmountCommand() {
         super("hideSecondaryAmount", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.hideSecondaryAmount();
      }
   }

   @Override
   public void hideSecondaryAmount() {
      HideSecondaryAmountCommand command = new HideSecondaryAmountCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.hideSecondaryAmount();
      }

      viewCommands.afterApply(command);
   }

   /**
    * The text set here and the visibility from showPrimaryAmount or hidePrimaryAmount are separate
    * commands, so replay restores both, in the order each was last called.
    */
   public class SetPrimaryAmountTextCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetPrimaryAmountTextCommand(String text) {
         super("setPrimaryAmountText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setPrimaryAmountText(text);
      }
   }

   @Override
   public void setPrimaryAmountText(String text) {
      // The text reaches views unchanged; no null or empty check is made here.
      SetPrimaryAmountTextCommand command = new SetPrimaryAmountTextCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setPrimaryAmountText(text);
      }

      viewCommands.afterApply(command);
   }

   public class ShowPrimaryAmountCommand extends ViewCommand<SyveViaPageView> {
      ShowPrimaryAmountCommand() {
         super("showPrimaryAmount", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.showPrimaryAmount();
      }
   }

   @Override
   public void showPrimaryAmount() {
      ShowPrimaryAmountCommand command = new ShowPrimaryAmountCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.showPrimaryAmount();
      }

      viewCommands.afterApply(command);
   }

   public class SetSecondaryBadgeTextCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetSecondaryBadgeTextCommand(String text) {
         super("setSecondaryBadgeText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setSecondaryBadgeText(text);
      }
   }

   @Override
   public void setSecondaryBadgeText(String text) {
      SetSecondaryBadgeTextCommand command = new SetSecondaryBadgeTextCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setSecondaryBadgeText(text);
      }

      viewCommands.afterApply(command);
   }

   public class UpdateListCommand extends ViewCommand<SyveViaPageView> {
      /**
       * Holds the list reference itself, not a copy, so changes made to that list after updateList
       * returns are what a later-attached view sees on replay.
       */
      public final List list;

      UpdateListCommand(List list) {
         super("updateList", AddToEndSingleStrategy.class);
         this.list = list;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.updateList(list);
      }
   }

   @Override
   public void updateList(List list) {
      // Only the newest list is kept for replay; each call drops the previous UpdateListCommand
      // from the queue.
      UpdateListCommand command = new UpdateListCommand(list);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.updateList(list);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Title, subtitle and each text setter have their own class, so setting the title never drops a
    * queued subtitle or amount text.
    */
   public class SetTitleCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetTitleCommand(String text) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setTitle(text);
      }
   }

   @Override
   public void setTitle(String text) {
      SetTitleCommand command = new SetTitleCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setTitle(text);
      }

      viewCommands.afterApply(command);
   }

   public class ShowPrimaryBadgeCommand extends ViewCommand<SyveViaPageView> {
      ShowPrimaryBadgeCommand() {
         super("showPrimaryBadge", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.showPrimaryBadge();
      }
   }

   @Override
   public void showPrimaryBadge() {
      ShowPrimaryBadgeCommand command = new ShowPrimaryBadgeCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.showPrimaryBadge();
      }

      viewCommands.afterApply(command);
   }

   public class SetSubtitleCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetSubtitleCommand(String text) {
         super("setSubtitle", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setSubtitle(text);
      }
   }

   @Override
   public void setSubtitle(String text) {
      SetSubtitleCommand command = new SetSubtitleCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setSubtitle(text);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Hiding does not remove the queued amount text, so a view that attaches after a hide still
    * receives the last text, with the amount hidden if the hide came after the last show.
    */
   public class HidePrimaryAmountCommand extends ViewCommand<SyveViaPageView> {
      HidePrimaryAmountCommand() {
         super("hidePrimaryAmount", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.hidePrimaryAmount();
      }
   }

   @Override
   public void hidePrimaryAmount() {
      HidePrimaryAmountCommand command = new HidePrimaryAmountCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.hidePrimaryAmount();
      }

      viewCommands.afterApply(command);
   }

   public class ShowSecondaryAmountCommand extends ViewCommand<SyveViaPageView> {
      ShowSecondaryAmountCommand() {
         super("showSecondaryAmount", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.showSecondaryAmount();
      }
   }

   @Override
   public void showSecondaryAmount() {
      ShowSecondaryAmountCommand command = new ShowSecondaryAmountCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.showSecondaryAmount();
      }

      viewCommands.afterApply(command);
   }

   public class IndicateFormTypeIconCommand extends ViewCommand<SyveViaPageView> {
      /**
       * True and false calls share this class, so only the last flag is kept:
       * indicateFormTypeIcon(true) followed by indicateFormTypeIcon(false) replays just false.
       */
      public final boolean visible;

      IndicateFormTypeIconCommand(boolean visible) {
         super("indicateFormTypeIcon", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.indicateFormTypeIcon(visible);
      }
   }

   @Override
   public void indicateFormTypeIcon(boolean visible) {
      IndicateFormTypeIconCommand command = new IndicateFormTypeIconCommand(visible);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.indicateFormTypeIcon(visible);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Badge text is kept apart from badge visibility, so text set while the badge is hidden is
    * still replayed and shows once showPrimaryBadge is called.
    */
   public class SetPrimaryBadgeTextCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetPrimaryBadgeTextCommand(String text) {
         super("setPrimaryBadgeText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setPrimaryBadgeText(text);
      }
   }

   @Override
   public void setPrimaryBadgeText(String text) {
      SetPrimaryBadgeTextCommand command = new SetPrimaryBadgeTextCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setPrimaryBadgeText(text);
      }

      viewCommands.afterApply(command);
   }

   /**
    * Like the other text commands, it is applied to attached views at once and replayed to later
    * ones from the queue.
    */
   public class SetSecondaryAmountTextCommand extends ViewCommand<SyveViaPageView> {
      public final String text;

      SetSecondaryAmountTextCommand(String text) {
         super("setSecondaryAmountText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(SyveViaPageView mvpView) {
         mvpView.setSecondaryAmountText(text);
      }
   }

   @Override
   public void setSecondaryAmountText(String text) {
      SetSecondaryAmountTextCommand command = new SetSecondaryAmountTextCommand(text);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (SyveViaPageView view : views) {
         view.setSecondaryAmountText(text);
      }

      viewCommands.afterApply(command);
   }
}
