package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.MvpView;

/**
 * Every method here is proxied by BankCardBindingWebViewState, which needs a matching command.
 */
public interface BankCardBindingWebView extends MvpView {
    public void showFailureMessage(String text);
    public void setTitle(String title);
    public void showSuccessMessage(String text);
    public void loadUrl(String url);
    
}
