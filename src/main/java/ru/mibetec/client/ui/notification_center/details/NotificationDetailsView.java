/*
 * Declares the calls a notification details screen accepts: setting title and body, paired show
 * and hide calls for optional parts such as image, discount, promo code, expiration and buttons,
 * loading state, and one-off actions like opening a link or an order form, collapsing and
 * dismissing. Extending MvpView lets Moxy route these calls through a view state.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationDetailsView extends MvpView {
  void hidePromoCode();

  void loadImage(String imageUrl);

  void setBody(String body);

  void showCloseButton(CharSequence closeButtonText);

  void showPromocodeButtons(CharSequence promocodeButtonsText);

  void hideExpiration();

  void hideCloseButton();

  void hideDiscount();

  void setTitle(String title);

  void openOrderFormWithPromocode(OrderFormType formType, String promocode);

  void dismiss();

  void hideLoading();

  void showExpiration(CharSequence expirationText);

  void hideImage();

  void showError(String errorMessage);

  void showMessage(String message);

  void openLink(String link);

  void showDiscount(CharSequence discountText);

  void collapse();

  void hidePromocodeButtons();

  void showLoading();

  void showPromoCode(CharSequence promoCodeText);
}
