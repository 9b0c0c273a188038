/*
 * Display operations of the second insurance block: padding, an error, a CharSequence description,
 * visibility, a template list and conditions text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2;

import java.util.List;

import moxy.MvpView;

public interface ComposeOrderInsuranceV2View extends MvpView {

  void showBottomPadding();

  void hideBottomPadding();

  void showError(String errorMessage);

  void setDescription(CharSequence text);

  void setVisible(boolean isVisible);

  void showTemplates(List<InsuranceTemplateViewItem> templateList);

  void setConditionsText(String hint);
}
