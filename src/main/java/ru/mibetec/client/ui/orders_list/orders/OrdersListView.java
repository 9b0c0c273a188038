/*
 * Declares the calls a presenter can make on the orders list screen: title, tabs, pages, search
 * box, buyout button, no-connection caption and two seasonal modes. OrdersListViewState queues and
 * replays these calls.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.MvpView;

public interface OrdersListView extends MvpView {
    void hideClearSearchQuery();
    void selectTab(int tabIndex);
    void selectPage(int pageIdx);
    void setCurrentPageSearchQuery(String query);
    void setDiwaliMode();
    void hideTitle();
    void showBuyoutOrderButton();
    void showTitle();
    void showTabs();
    void setTitle(String title);
    void hideNoConnection();
    void hideBuyoutOrderButton();
    void showClearSearchQuery();
    void showSearch();
    void initPages();
    void clearSearchQuery();
    void setNewYearMode();
    void setNoConnectionCaption(String caption);
    void hideSearch();
}
