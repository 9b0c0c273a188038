/*
 * Moxy view contract: toggle a fullscreen progress indicator and show an error string.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.MvpView;

public interface BankCardBindingView extends MvpView {
    public void setFullscreenProgressVisible(boolean visible);
    public void showError(String text);
    
}
