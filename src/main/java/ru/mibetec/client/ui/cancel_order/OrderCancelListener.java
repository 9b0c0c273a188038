/*
 * Callbacks for a confirm, a dismiss and loading-state changes.
 */
package ru.mibetec.client.ui.cancel_order;

public interface OrderCancelListener {
    void onConfirm();
    void onDismiss();
    void onLoadingChanged(boolean loading);
}
