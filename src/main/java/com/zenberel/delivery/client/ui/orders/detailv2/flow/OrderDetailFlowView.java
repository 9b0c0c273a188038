/*
 * Declares the screen commands a presenter can issue for the order detail flow: opening a PDF, an
 * image and other screens, showing or hiding dialogs, loading, maintenance and cancel states, and
 * posting messages. Extending MvpView lets OrderDetailFlowViewState queue these calls and replay
 * them to views.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import java.io.File;
import java.util.List;

import kotlin.Pair;

import moxy.MvpView;

import ru.mibetec.base.ui.base.BaseFlowHost;
import ru.mibetec.model.appconfig.server.local.NpsSurvey;
import ru.mibetec.model.order.local.Order;

public interface OrderDetailFlowView extends MvpView {
  void openPdfDocument(File file);

  void showWhiteLabelSignature(Order order);

  void shareTrackingLink(String link);

  void showNotificationPermissionDialog();

  void showRateScreen();

  void hideMaintenance();

  void showRefundInfo(String value1, String value2, String value3);

  void showNpsSurvey(NpsSurvey source, long orderId);

  void showWhiteLabelPromotion();

  void showOrderCancel(BaseFlowHost reason);

  void closeWhiteLabelSignature();

  void showErrorMessage(String message);

  void hideLoading();

  void openEditOrderScreen(Order order);

  void showSuccessMessage(String message);

  void showAdditionalActionsDialog(List<AdditionalAction> actions);

  void openRepeatOrderScreen(Order order);

  /**
   * Each pair carries an Integer and a String; the list reaches the view unchanged through the
   * view state.
   */
  void openAddressesScreen(List<Pair<Integer, String>> addresses);

  void showMaintenance(BaseFlowHost reason);

  void closeWhiteLabelPromotion();

  void showLoading();

  void openImage(String url);

  void hideOrderCancel();
}
