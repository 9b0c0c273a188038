/*
 * Callbacks from the signed-in profile screen: row taps, view creation, back, logout and edit, on
 * top of PhoneNumberBaseView<AuthorizedProfileView>.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

import profile.ProfileItemViewModel;

import mvp.PhoneNumberBaseView;

public interface AuthorizedProfilePresenter extends PhoneNumberBaseView<AuthorizedProfileView> {
    void onItemClicked(ProfileItemViewModel item);

    void onViewCreated();

    void onBackPressed();

    void onLogoutClicked();

    void onEditClicked();
}
