/*
 * Declares the three texts a failure screen shows: a title, a body and a button label.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.MvpView;

public interface AppReportFailView extends MvpView {
    void setTitleText(String text);

    void setText(String text);

    void setButtonText(String text);
}
