package com.zenberel.delivery.client.ui.profile.authorized;

import java.util.List;

/**
 * Display commands for the signed-in profile screen, each paired with its show or hide
 * counterpart.
 */
public interface AuthorizedProfileView {
    void showUserInfo(String str, String str2);

    void hideEditButton();

    void showEditButton();

    void showLogoutButton();

    void hideLogoutButton();

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void hideCourierInfo();

    void showCourierInfo(String str, String str2);

    void showRegion();

    void showEmail(String str);

    void showPhone(String str);

    void hideEmail();

    void showName(String str);

    void showTitle(String str);

    /**
     * Takes three strings and an avatar; argument order must match the presenter's call.
     */
    void showProfile(String str, String str2, String str3, String avatar);

    void hideHeader();

    void showHeader();

    void hideRegion();

    void showPhoneVerified();

    void showAvatar(String str);

    void hideAvatar();

    void showItems(List list);

    void showContent();

    void showCity(String str);
}
