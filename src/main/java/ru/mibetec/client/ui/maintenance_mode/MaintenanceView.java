/*
 * Moxy view contract: setters for title, text, optional text and button label, image loading, and
 * optional-text visibility.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.MvpView;

public interface MaintenanceView extends MvpView {
    void hideOptionalText();

    void loadImage(String imageUrl);

    void showOptionalText();

    void setTitle(String title);

    void setOptionalText(String optionalText);

    void setText(String text);

    void setActionButtonText(String buttonText);
}
