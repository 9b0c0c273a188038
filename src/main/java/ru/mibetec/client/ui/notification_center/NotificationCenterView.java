/*
 * Lists what a Moxy presenter can tell the notification center screen to do. It can set texts,
 * show or hide the title, loading, tabs and no-connection views, build and select pages and tabs,
 * mark unread tabs, open one notification's details, or exit.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.MvpView;

public interface NotificationCenterView extends MvpView {

    void setTitle(String text);

    void showTitleState();

    void hideTitleState();

    void showLoadingProgress();

    void hideLoadingProgress();

    void hideTabs();

    void showTabs();

    void initPages(boolean includeUnread);

    void selectPage(int page);

    void selectTab(int tab);

    void highlightUnreadTab(int tab);

    void removeHighlightFromTab(int tab);

    void openNotificationDetails(long notificationId);

    void setNoConnectionCaption(String text);

    void showNoConnection();

    void hideNoConnection();

    void exit();
}
