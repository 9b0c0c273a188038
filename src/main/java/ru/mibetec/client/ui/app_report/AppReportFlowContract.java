package ru.mibetec.client.ui.app_report;

import request.NetworkRequest2;

/**
 * Actions the report flow needs; submitReport carries the screenshot and log as Base64 strings.
 */
public interface AppReportFlowContract {
    NetworkRequest2 getNavigator();

    NetworkRequest2 getMessenger();

    NetworkRequest2 getAnalytics();

    NetworkRequest2 submitReport(long categoryId, String description, String screenshotBase64, String logBase64);

    /**
     * Listener contracts for the flow's screens; they differ only in which callbacks each screen
     * raises.
     */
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
