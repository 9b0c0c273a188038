/*
 * Gathers the signed-out profile screen's three user actions, a row tap, login and register, on a
 * contract typed to UnauthorizedProfileView.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

import profile.ProfileItemViewModel;

import mvp.PhoneNumberBaseView;

/**
 * Presenter contract for the signed-out profile screen, with login and register actions.
 */
public interface UnauthorizedProfilePresenterContract extends PhoneNumberBaseView<UnauthorizedProfileView> {
    void onItemClicked(ProfileItemViewModel item);

    void onLoginClicked();

    void onRegisterClicked();
}
