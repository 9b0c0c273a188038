package ru.mibetec.client.ui.bank_card_binding;

import network.NetworkRequest2;

public interface BankCardBindingApi {
  /**
   * The expiry is passed as one string, in the MM/YY form the parameter name implies.
   */
  NetworkRequest2 bindCard(String pan, String expiryMmYy, String cvv);
  NetworkRequest2 observeResult();

  interface BankCardBindingFlowSource {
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
