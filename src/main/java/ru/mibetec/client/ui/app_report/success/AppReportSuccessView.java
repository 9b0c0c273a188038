/*
 * Moxy view contract that takes a title string and a body text string.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.MvpView;

public interface AppReportSuccessView extends MvpView {
    public void setTitleText(String text);
    public void setText(String text);
    
}
