/*
 * Lists the calls a presenter can make on the order confirmation screen. These cover showing the
 * order items and price, toggling calculation and submit progress, and showing agreement text,
 * errors and success messages. They also cover moving on to OTP entry, top-up, payment, PDF
 * viewing, a survey, order details, or back to order composition.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import moxy.MvpView;
import recycler.BaseViewItem;

import ru.mibetec.model.brivavan.local.ComposeOrderCalculation;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.survey.local.Survey;

/**
 * Extends MvpView, so a presenter's calls reach the fragment through
 * ComposeOrderConfirmationViewState. That class decides per method whether a call is kept for a
 * newly attached view or run only once.
 */
public interface ComposeOrderConfirmationView extends MvpView {

    void hideAgreementText();

    void displayOrder(List<BaseViewItem> points);

    void showCalculationProgress();

    void openPdf(String taskName);

    void displayPrice(String price);

    void openOtpScreen(String C_enteredPhone, boolean shouldSendTask);

    void showPdfViewers(String marketingUrl, String description, String url);

    void displaySubmitOrderError(String assignCardMessage);

    void openTopupScreen();

    void displayDuplicateOrderErrorMessage();

    void hideSubmitProgress();

    void displayTopupRequiredErrorMessage();

    void displaySubmitOrderButtonTitle(String errorMessage);

    void openOrderDetails(Order order, boolean should_be_sms_authenticated);

    void displayErrorMessage(String errorMessage);

    void showSubmitProgress();

    void openUpdateCvvDialog(int cardId, String errorMessage);

    void returnToComposeOrder(boolean clearBankCard);

    void closeComposeOrderScreen();

    void displayAgreementText(CharSequence text);

    void hideCalculationProgress();

    void openExternalUrl(String returnUrl);

    void openPaymentSystemFlow(long orderId, ComposeOrderCalculation.PaymentData paymentData);

    void displayTruckErrorMessage(String errorMessage);

    void openSurvey(Survey survey, Order order);

    void displaySuccessMessage(String successMessage);

}
