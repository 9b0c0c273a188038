/*
 * Moxy view contract for a dialog: four setters for title, message and both button labels, plus a
 * settings navigation call.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.MvpView;

public interface NotificationPermissionView extends MvpView {
    void setDeclineButtonText(String text);

    void setAcceptButtonText(String text);

    void setTitle(String title);

    void navigateToSettings();

    void setMessage(String message);
}
