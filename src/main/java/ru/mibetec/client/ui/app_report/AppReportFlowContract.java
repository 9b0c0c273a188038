/*
 * Declares the report flow: screens for navigator, messenger and analytics, plus a submit screen
 * built from a category id, a description and base64 screenshot and log. Nested listener
 * interfaces let screens report dismiss, back, previous/next and submit events.
 */
package ru.mibetec.client.ui.app_report;

import com.github.terrakok.cicerone.Screen;

public interface AppReportFlowContract {
    Screen getNavigator();

    Screen getMessenger();

    Screen getAnalytics();

    Screen submitReport(long categoryId, String description, String screenshotBase64, String logBase64);

    interface AppReportCloseListener {
        void onDismiss();
    }

    interface AppReportNavigationListener {
        void onPrevious();

        void onNext();
    }

    interface AppReportSubmitListener {
        void onDismiss();

        void submitReport(long topicId, String description, String screenshotBase64, String logBase64);
    }

    interface AppReportFlowListener {
        void onDismiss();

        void onBack();
    }
}
