package com.zenberel.delivery.client.ui.profile.authorized;

import java.util.List;

import profile.ProfileItemViewModel;

/**
 * Display commands for the signed-in profile screen: the user and balance header, the menu rows,
 * pull-to-refresh, the warning line, the logout confirmation and the screens the rows open.
 */
public interface AuthorizedProfileView {
    void showUserInfo(String userTitle, String userContact);

    void showTitle(String text);

    void showSubtitle(String text);

    void showItems(List<ProfileItemViewModel> items);

    void disableRefresh();

    void enableRefresh();

    void hideRefreshing();

    void showWarning();

    void hideWarning();

    void showWarningText(String text);

    /**
     * A null availableBalance hides the available-balance line.
     */
    void showBalance(String currentBalance, String availableBalance);

    void hideBalance();

    void showAvailableBalance(String text);

    void blockTouches();

    void unblockTouches();

    void showLogoutConfirmation(String title, String text, String positiveText, String negativeText);

    void openSelectRegion();

    void openPersonalData();

    void openTestUtils();

    void openTermsPage(String url);

    void openPrivacyPage(String url);

    void openNotificationSettings();

    void openAbout();

    void openNotificationCenter();

    void openStatistics();

    void openTopUp();

    void openPaymentMethods();

    void showBalanceLoading();

    void setBalanceTitle(String text);

    void setBalanceSubtitle(String text);

    void setBalanceFooter(String text);

    void showBalanceAddButton();

    void hideBalanceAddButton();

    /**
     * Hides the balance's add button and footer line.
     */
    void hideBalanceAction();

    void showLoading();

    void showContent();

    void hideKeyboard();

    void openReferralProgram(String url);

    void openSubscriptionPlan(String url);

    void closeScreen();
}
