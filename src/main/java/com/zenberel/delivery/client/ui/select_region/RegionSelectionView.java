/*
 * Moxy view for region selection; SelectRegionViewState implements it and turns each call into a
 * queued command that is replayed to attached views.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.MvpView;

public interface RegionSelectionView extends MvpView {


    void setCountryButtonText(String countryButtonText);
    void updateListItem(int position);

    void displayRegions(List regions);

    void openCountrySelectionScreen();

    void setTitle(String title);

    void showErrorMessage(String message);

    void exit();

    void showOnboardingSurvey();

    void showRegularOnboarding();
}
