package com.zenberel.delivery.client.ui.profile.unauthorized;

import java.util.List;

/**
 * Display commands for the signed-out profile screen.
 */
public interface UnauthorizedProfileView {
    void showLoginButton();

    void hideLoginButton();

    void hideProgress();

    void showProgress();

    void showRegisterButton();

    void hideRegisterButton();

    void showEmptyState();

    void showItems(List list);
}
