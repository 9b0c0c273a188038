/*
 * Lists the calls a presenter can make on the form-type block: move focus to a list position, show
 * a whole view model, and call showSyveVia with a form type, a tariff list and a shown flag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface ComposeOrderFormTypeView extends MvpView {
    void focusPosition(int position);

    void displayViewModel(ComposeOrderFormTypeViewModel viewModel);

    void showSyveVia(OrderFormType orderFormType, List<OrderFormType> tariffs, boolean isShown);
}
