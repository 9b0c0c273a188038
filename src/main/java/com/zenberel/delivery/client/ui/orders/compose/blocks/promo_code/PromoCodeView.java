/*
 * Operations a promo-code view exposes: button state, hint, error, code and discount text, and
 * opening sign-up with three strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.MvpView;

public interface PromoCodeView extends MvpView {
  void setButtonState(PromoCodeButtonState state);
  void openSignUp(String revReferral, String countryIso, String phone);
  void setPromoCodeHint(String hint);
  void displayPromoCodeError(CharSequence text);
  void displayPromoCode(CharSequence text);
  void displayDiscount(CharSequence text);
}
