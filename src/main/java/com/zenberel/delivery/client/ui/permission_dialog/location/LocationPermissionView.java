/*
 * Moxy view contract with four text setters (title, message, two button labels) and one call that
 * opens settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.MvpView;

public interface LocationPermissionView extends MvpView {
    void setDeclineButtonText(String text);

    void setAcceptButtonText(String text);

    void setTitle(String title);

    void navigateToSettings();

    void setMessage(String message);
}
