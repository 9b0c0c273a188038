package ru.mibetec.client.ui.onboarding_survey.outro;

import java.util.List;

import moxy.MvpView;
import order.form.OrderFormParams;

/**
 * Outro screen setters plus the finish event, all routed through OnboardingOutroViewState.
 */
public interface OnboardingOutroView extends MvpView {
  void setAvailableDeliveryTypes(List<OrderFormParams> deliveryTypes);
  void setTitle(String text);
  void setActionButtonText(String text);
  void onOnBoardingSurveyFinished(String message);
}
