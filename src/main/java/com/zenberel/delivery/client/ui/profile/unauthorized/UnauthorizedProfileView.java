package com.zenberel.delivery.client.ui.profile.unauthorized;

import java.util.List;

import profile.ProfileItemViewModel;

/**
 * Display commands for the signed-out profile screen: its menu rows, the touch block while another
 * screen opens, and the screens its rows and buttons open.
 */
public interface UnauthorizedProfileView {
    void blockTouches();

    void unblockTouches();

    void showItems(List<ProfileItemViewModel> items);

    void openTestUtils();

    void openAbout();

    void openSelectRegion();

    void openLogin();

    void openRegistration();
}
