/*
 * Declares the calls a presenter can make on the about screen. They set the title, version and
 * button texts, show or hide the logo and the trucks EULA button, show errors, and open PDFs,
 * external URLs or other screens.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.MvpView;

public interface AboutView extends MvpView {
    void setEulaButtonText(String text);

    void setAppVersion(String text);

    void openPdf(String someOpenedPagePdfUrl);

    void setPrivacyPolicyButtonText(String text);

    void showPdfViewers(String title, String termsOfServicePageTtile, String privacyPolicyPageTitle);

    void setAppTitle(String title);

    void setAboutServiceButtonText(String buttonTitle);

    void openReportScreen();

    void setReportButtonText(String text);

    void showAppLogo();

    void setTrucksEulaButtonVisibility(boolean isVisible);

    void showError(String message);

    void hideAppLogo();

    void openAboutServiceScreen();

    void setTrucksEulaButtonText(String text);

    void openExternalUrl(String url);
}
