/*
 * Commands the notification settings presenter sends to its screen: title and description text,
 * the whitelabel switch state, loading progress, the whitelabel dialog, errors and back
 * navigation.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.MvpView;

public interface ClientNotificationSettingsView extends MvpView {

    void hideWhitelabelLoadingProgress();

    void displayTitle(CharSequence title);

    void backPress();

    void openWhitelabelDialog(String url);

    void displayEditWhitelabel(CharSequence text);

    void displaySwitcherDescription(CharSequence switcherDecriptionString);

    void displayWhitelabelLoadingProgress();

    void closeWhiteLabelDialog();

    void displayWhitelabelDescription(CharSequence whitelabelDescription);

    void displayError(String message);

    void setWhitelabelSwitchEnabled(boolean enabled);
}
