/*
 * Moxy view contract for the payment methods profile screen: mode and title strings, the item
 * list, edit-text visibility, and calls to open balance top-up and the add-bank-card screen.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import moxy.MvpView;

public interface PaymentMethodsProfileView extends MvpView {

    void setEditMode(String editMode);

    void openBalanceTopUp();

    void showEditTextView();

    void setViewMode(String viewMode);

    void setTitle(String title);

    void displayAddBankCardScreen();

    void setItems(List<Object> items);

    void hideEditTextView();
}
