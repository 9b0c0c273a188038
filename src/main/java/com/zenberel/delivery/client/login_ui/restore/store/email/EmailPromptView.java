/*
 * Screen contract for the email prompt: title, subtitle, email hint, and whether the submit
 * control is active or inactive.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.MvpView;

public interface EmailPromptView extends MvpView {
    void setTitle(String title);
    
    void setSubtitle(String subtitle);
    
    void submitActive();
    
    void submitInactive();

    void setEmailHint(String hint);
}
