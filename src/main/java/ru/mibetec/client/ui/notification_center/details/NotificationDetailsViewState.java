/*
 * Queues each call made on a notification details screen as a Moxy command, so a view that
 * attaches later still receives the state and pending actions. Each interface method wraps its
 * arguments in a command and lets the command's strategy rearrange the queue. It then forwards the
 * call to each attached view and finally lets the strategy finish. Display commands replace their
 * older same-class entry and are replayed on attach. The two loading commands share one tag, so
 * only the newest survives. Navigation, message and error commands run once and are then dropped
 * from the queue.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Implements the view interface itself, so callers hold this object in place of a real view;
 * viewCommands and views are inherited from MvpViewState.
 */
public class NotificationDetailsViewState extends MvpViewState<NotificationDetailsView> implements
    NotificationDetailsView {
  @Override
  public void hidePromoCode() {
    // The command is built before the view check so it is queued even when no view is attached.
    HidePromoCodeCommand command = new HidePromoCodeCommand();
    // Lets the command's strategy edit the queue first; for AddToEndSingleStrategy this drops an
    // earlier command of the same class and appends this one.
    viewCommands.beforeApply(command);

    // With no view attached the method stops here: the command stays queued for replay on attach,
    // and afterApply is skipped, so a one-shot command is not dropped yet.
    if (hasNotView()) return;

    // Each attached view receives the same call, in the set's iteration order.
    for (NotificationDetailsView view : views) {
      view.hidePromoCode();
    }

    // Runs once after all views are served; this is the step where OneExecutionStateStrategy
    // removes the command so it is not replayed later.
    viewCommands.afterApply(command);
  }

  @Override
  public void loadImage(String imageUrl) {
    // The URL is kept inside the command so a later replay passes the same value to a newly
    // attached view.
    LoadImageCommand command = new LoadImageCommand(imageUrl);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.loadImage(imageUrl);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setBody(String body) {
    SetBodyCommand command = new SetBodyCommand(body);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.setBody(body);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCloseButton(CharSequence closeButtonText) {
    ShowCloseButtonCommand command = new ShowCloseButtonCommand(closeButtonText);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showCloseButton(closeButtonText);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPromocodeButtons(CharSequence promocodeButtonsText) {
    ShowPromocodeButtonsCommand command = new ShowPromocodeButtonsCommand(promocodeButtonsText);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showPromocodeButtons(promocodeButtonsText);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideExpiration() {
    HideExpirationCommand command = new HideExpirationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hideExpiration();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideCloseButton() {
    HideCloseButtonCommand command = new HideCloseButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hideCloseButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideDiscount() {
    HideDiscountCommand command = new HideDiscountCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hideDiscount();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openOrderFormWithPromocode(OrderFormType formType, String promocode) {
    // Form type and promo code are captured together, so a deferred run opens the form with
    // exactly this pair.
    OpenOrderFormWithPromocodeCommand command = new OpenOrderFormWithPromocodeCommand(formType, promocode);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.openOrderFormWithPromocode(formType, promocode);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void dismiss() {
    // Uses a one-shot strategy, so a dismiss issued while no view is attached still reaches the
    // next view to attach and then leaves the queue.
    DismissCommand command = new DismissCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.dismiss();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    // Shares the loading tag with showLoading, so queueing this removes a pending show, and only
    // the latest of the two is replayed.
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showExpiration(CharSequence expirationText) {
    ShowExpirationCommand command = new ShowExpirationCommand(expirationText);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showExpiration(expirationText);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideImage() {
    HideImageCommand command = new HideImageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hideImage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String errorMessage) {
    ShowErrorCommand command = new ShowErrorCommand(errorMessage);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showError(errorMessage);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(String message) {
    ShowMessageCommand command = new ShowMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openLink(String link) {
    OpenLinkCommand command = new OpenLinkCommand(link);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.openLink(link);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDiscount(CharSequence discountText) {
    ShowDiscountCommand command = new ShowDiscountCommand(discountText);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showDiscount(discountText);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void collapse() {
    CollapseCommand command = new CollapseCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.collapse();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hidePromocodeButtons() {
    HidePromocodeButtonsCommand command = new HidePromocodeButtonsCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.hidePromocodeButtons();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPromoCode(CharSequence promoCodeText) {
    ShowPromoCodeCommand command = new ShowPromoCodeCommand(promoCodeText);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (NotificationDetailsView view : views) {
      view.showPromoCode(promoCodeText);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries no data; its tag, not its class, decides which queued command it replaces.
   */
  public class ShowLoadingCommand extends ViewCommand<NotificationDetailsView> {
    ShowLoadingCommand() {
      // AddToEndSingleTagStrategy removes any queued command tagged loading, including
      // HideLoadingCommand, before appending; e.g. showLoading, hideLoading, showLoading goes
      // [Show], then [Hide], then [Show], leaving one command.
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<NotificationDetailsView> {
    HideLoadingCommand() {
      // Same tag as the show command, so after hideLoading the queue holds only this and a newly
      // attached view is just told to hide loading.
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hideLoading();
    }
  }

  /**
   * Stores the URL for replay; a second loadImage replaces the first in the queue, so only the
   * newest image is loaded again on attach.
   */
  public class LoadImageCommand extends ViewCommand<NotificationDetailsView> {
    public final String imageUrl;

    LoadImageCommand(String imageUrl) {
      // The tag string is stored on the command, but AddToEndSingleStrategy matches by class, so
      // the tag does not decide which entry is replaced.
      super("loadImage", AddToEndSingleStrategy.class);

      this.imageUrl = imageUrl;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.loadImage(imageUrl);
    }
  }

  /**
   * Being a separate class, queueing it does not remove a pending LoadImageCommand; whichever of
   * the two was queued last is replayed last and wins.
   */
  public class HideImageCommand extends ViewCommand<NotificationDetailsView> {
    HideImageCommand() {
      super("hideImage", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hideImage();
    }
  }

  /**
   * Example: showDiscount(a), hideDiscount(), showDiscount(b) makes the queue [Show(a)], then
   * [Show(a), Hide], then [Hide, Show(b)], so replay hides and then shows b.
   */
  public class ShowDiscountCommand extends ViewCommand<NotificationDetailsView> {
    public final CharSequence discountText;

    ShowDiscountCommand(CharSequence discountText) {
      super("showDiscount", AddToEndSingleStrategy.class);

      this.discountText = discountText;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showDiscount(discountText);
    }
  }

  public class HideDiscountCommand extends ViewCommand<NotificationDetailsView> {
    HideDiscountCommand() {
      // Replacing only its own class keeps at most one HideDiscountCommand and one
      // ShowDiscountCommand queued at a time.
      super("hideDiscount", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hideDiscount();
    }
  }

  /**
   * A null title is stored and replayed exactly as given; nothing here checks it.
   */
  public class SetTitleCommand extends ViewCommand<NotificationDetailsView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);

      this.title = title;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.setTitle(title);
    }
  }

  /**
   * The CharSequence is held by reference, so if the caller passes a mutable one and changes it,
   * the replay shows the changed text.
   */
  public class ShowPromoCodeCommand extends ViewCommand<NotificationDetailsView> {
    public final CharSequence promoCodeText;

    ShowPromoCodeCommand(CharSequence promoCodeText) {
      super("showPromoCode", AddToEndSingleStrategy.class);

      this.promoCodeText = promoCodeText;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showPromoCode(promoCodeText);
    }
  }

  /**
   * Pairs with ShowPromoCodeCommand like the discount pair: the later of the two in the queue
   * decides the visibility seen after replay.
   */
  public class HidePromoCodeCommand extends ViewCommand<NotificationDetailsView> {
    HidePromoCodeCommand() {
      super("hidePromoCode", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hidePromoCode();
    }
  }

  /**
   * Expiration text and HideExpirationCommand form another independent pair; queueing one never
   * removes the other.
   */
  public class ShowExpirationCommand extends ViewCommand<NotificationDetailsView> {
    public final CharSequence expirationText;

    ShowExpirationCommand(CharSequence expirationText) {
      super("showExpiration", AddToEndSingleStrategy.class);

      this.expirationText = expirationText;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showExpiration(expirationText);
    }
  }

  public class HideExpirationCommand extends ViewCommand<NotificationDetailsView> {
    HideExpirationCommand() {
      super("hideExpiration", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hideExpiration();
    }
  }

  /**
   * Holds the body for replay; only the most recent body set survives in the queue.
   */
  public class SetBodyCommand extends ViewCommand<NotificationDetailsView> {
    public final String body;

    SetBodyCommand(String body) {
      super("setBody", AddToEndSingleStrategy.class);

      this.body = body;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.setBody(body);
    }
  }

  /**
   * The button text is part of the command, so a new call with different text replaces the old
   * entry rather than adding a second one.
   */
  public class ShowCloseButtonCommand extends ViewCommand<NotificationDetailsView> {
    public final CharSequence closeButtonText;

    ShowCloseButtonCommand(CharSequence closeButtonText) {
      super("showCloseButton", AddToEndSingleStrategy.class);

      this.closeButtonText = closeButtonText;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showCloseButton(closeButtonText);
    }
  }

  public class HideCloseButtonCommand extends ViewCommand<NotificationDetailsView> {
    HideCloseButtonCommand() {
      super("hideCloseButton", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hideCloseButton();
    }
  }

  /**
   * Queued separately from ShowPromoCodeCommand, so the promo code buttons and the code itself are
   * shown and hidden independently.
   */
  public class ShowPromocodeButtonsCommand extends ViewCommand<NotificationDetailsView> {
    public final CharSequence promocodeButtonsText;

    ShowPromocodeButtonsCommand(CharSequence promocodeButtonsText) {
      super("showPromocodeButtons", AddToEndSingleStrategy.class);

      this.promocodeButtonsText = promocodeButtonsText;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showPromocodeButtons(promocodeButtonsText);
    }
  }

  public class HidePromocodeButtonsCommand extends ViewCommand<NotificationDetailsView> {
    HidePromocodeButtonsCommand() {
      super("hidePromocodeButtons", AddToEndSingleStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.hidePromocodeButtons();
    }
  }

  /**
   * One-shot: after it runs on the attached views it is removed from the queue, so later attaches
   * do not collapse again.
   */
  public class CollapseCommand extends ViewCommand<NotificationDetailsView> {
    CollapseCommand() {
      super("collapse", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.collapse();
    }
  }

  public class DismissCommand extends ViewCommand<NotificationDetailsView> {
    DismissCommand() {
      super("dismiss", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.dismiss();
    }
  }

  /**
   * OneExecutionStateStrategy appends without removing anything, so two messages sent while no
   * view is attached both stay queued and both show, in order, on the next attach.
   */
  public class ShowMessageCommand extends ViewCommand<NotificationDetailsView> {
    public final String message;

    ShowMessageCommand(String message) {
      super("showMessage", OneExecutionStateStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showMessage(message);
    }
  }

  /**
   * Keeps form type and promo code so a deferred run opens the same form; once that run completes
   * the command is removed.
   */
  public class OpenOrderFormWithPromocodeCommand extends ViewCommand<NotificationDetailsView> {
    public final OrderFormType formType;

    public final String promocode;

    OpenOrderFormWithPromocodeCommand(OrderFormType formType, String promocode) {
      super("openOrderFormWithPromocode", OneExecutionStateStrategy.class);

      this.formType = formType;
      this.promocode = promocode;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.openOrderFormWithPromocode(formType, promocode);
    }
  }

  /**
   * A link opened while no view is attached waits in the queue instead of being lost.
   */
  public class OpenLinkCommand extends ViewCommand<NotificationDetailsView> {
    public final String link;

    OpenLinkCommand(String link) {
      super("openLink", OneExecutionStateStrategy.class);

      this.link = link;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.openLink(link);
    }
  }

  /**
   * Unlike the show and hide display commands, errors use the one-shot strategy, so once shown an
   * error is not replayed to a view that attaches afterwards.
   */
  public class ShowErrorCommand extends ViewCommand<NotificationDetailsView> {
    public final String errorMessage;

    ShowErrorCommand(String errorMessage) {
      super("showError", OneExecutionStateStrategy.class);

      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(NotificationDetailsView mvpView) {
      mvpView.showError(errorMessage);
    }
  }
}
