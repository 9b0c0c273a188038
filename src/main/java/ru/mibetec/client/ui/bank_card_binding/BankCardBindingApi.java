/*
 * Card binding contracts: two Screen builders, a coordinator with show and hide hooks plus an
 * Observable of BankCardBinding events, and a flow listener.
 */
package ru.mibetec.client.ui.bank_card_binding;

import com.github.terrakok.cicerone.Screen;

public interface BankCardBindingApi {
  Screen bindCard(String pan, String expiryMmYy, String cvv);
  Screen observeResult();

  interface BankCardBindingCoordinator {
    void onShow();

    void onHide();

    io.reactivex.Observable<ru.mibetec.model.bank_card.local.BankCardBinding> getEvents();
  }

  interface BankCardBindingFlowListener {
    void bindingSuccess();

    void backClick();

    void onFinish();
  }
}
