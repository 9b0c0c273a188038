/*
 * Records each PromoCodeView call as a Moxy command, forwards it to every attached view, and lets
 * Moxy replay queued commands to views that attach later. Every public method follows the same
 * order: build the command, queue it with beforeApply, return early if no view is attached,
 * otherwise call each view directly and then afterApply. Five commands use AddToEndSingleStrategy,
 * so only the latest of each kind survives; openSignUp uses OneExecutionStateStrategy and is
 * delivered once.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PromoCodeViewState extends MvpViewState<PromoCodeView>
  implements PromoCodeView {

  @Override
  public void setButtonState(PromoCodeButtonState state) {
    SetPromoCodeButtonStateCommand command = new SetPromoCodeButtonStateCommand(state);
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, leaving the queued command to be applied when a view
    // attaches rather than dropped.
    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.setButtonState(state);
    }

    // afterApply runs only after the views received the call, letting the strategy drop or keep
    // the command as it requires.
    viewCommands.afterApply(command);
  }

  @Override
  public void openSignUp(String revReferral, String countryIso, String phone) {
    OpenSignUpCommand command = new OpenSignUpCommand(revReferral, countryIso, phone);
    viewCommands.beforeApply(command);

    // With no view attached, the sign-up request stays queued and is executed once when a view
    // appears.
    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.openSignUp(revReferral, countryIso, phone);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPromoCodeHint(String hint) {
    SetPromoCodeHintCommand command = new SetPromoCodeHintCommand(hint);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.setPromoCodeHint(hint);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void displayPromoCodeError(CharSequence text) {
    DisplayPromoCodeErrorCommand command = new DisplayPromoCodeErrorCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.displayPromoCodeError(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void displayPromoCode(CharSequence text) {
    DisplayPromoCodeCommand command = new DisplayPromoCodeCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.displayPromoCode(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void displayDiscount(CharSequence text) {
    DisplayDiscountCommand command = new DisplayDiscountCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PromoCodeView view : views) {
      view.displayDiscount(text);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Example: displayDiscount called with "5%" and then "10%" while detached leaves only the "10%"
   * command, so a newly attached view shows 10%.
   */
  public class DisplayDiscountCommand extends ViewCommand {
    public final CharSequence text;

    DisplayDiscountCommand(CharSequence text) {
      super("displayDiscount", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).displayDiscount(text);
    }
  }

  public class DisplayPromoCodeCommand extends ViewCommand {
    public final CharSequence text;

    DisplayPromoCodeCommand(CharSequence text) {
      super("displayPromoCode", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).displayPromoCode(text);
    }
  }

  /**
   * Holds the button state the presenter last set; only the newest instance of this command
   * survives in the queue.
   */
  public class SetPromoCodeButtonStateCommand extends ViewCommand {
    public final PromoCodeButtonState state;

    SetPromoCodeButtonStateCommand(PromoCodeButtonState state) {
      super("setButtonState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).setButtonState(state);
    }
  }

  public class DisplayPromoCodeErrorCommand extends ViewCommand {
    public final CharSequence text;

    DisplayPromoCodeErrorCommand(CharSequence text) {
      super("displayPromoCodeError", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).displayPromoCodeError(text);
    }
  }

  /**
   * The hint is kept as a String, unlike the CharSequence payloads of the display commands.
   */
  public class SetPromoCodeHintCommand extends ViewCommand {
    public final String hint;

    SetPromoCodeHintCommand(String hint) {
      super("setPromoCodeHint", AddToEndSingleStrategy.class);
      this.hint = hint;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).setPromoCodeHint(hint);
    }
  }

  /**
   * first, second and third hold revReferral, countryIso and phone in that order, matching
   * openSignUp's parameters.
   */
  public class OpenSignUpCommand extends ViewCommand {
    public final String first;
    public final String second;
    public final String third;

    OpenSignUpCommand(String first, String second, String third) {
      // OneExecutionStateStrategy means a view that attaches after this has run does not get
      // sign-up opened again.
      super("openSignUp", OneExecutionStateStrategy.class);
      this.first = first;
      this.second = second;
      this.third = third;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PromoCodeView)mvpView).openSignUp(first, second, third);
    }
  }
}
