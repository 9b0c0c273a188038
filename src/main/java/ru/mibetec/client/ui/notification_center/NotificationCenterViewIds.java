/*
 * Holds integer ids for the notification center's views: toolbar, tabs and pager, list and refresh
 * widgets, empty, loading and no-connection views, buttons and text fields. The fields are public,
 * static and non-final, and the static block gives each one a fixed value. Java initializes the
 * class on the first read of any of its static fields, so other classes always read the assigned
 * value and never the default zero.
 */
package ru.mibetec.client.ui.notification_center;

public abstract class NotificationCenterViewIds {
    /**
     * These fields are not final, so any class can overwrite an id at run time, and every later
     * reader in the process then sees the new value.
     */
    public static int toolbarView;

    public static int unreadBadge;

    public static int viewPagerView;

    public static int bottomBar;

    public static int cardView;

    public static int detailsContainer;

    public static int emptyTitle;

    public static int errorView;

    public static int infoText;

    public static int menuButton;

    public static int tabCounter;

    public static int actionBar;

    public static int badgeView;

    public static int closeButton;

    public static int divider;

    public static int emptyView;

    public static int footer;

    public static int header;

    public static int hintText;

    public static int iconView;

    public static int itemContainer;

    public static int listView;

    public static int loadingView;

    public static int messageText;

    public static int noConnectionView;

    public static int notificationIcon;

    public static int pageContainer;

    public static int pageIndicator;

    public static int progressBar;

    public static int recyclerList;

    public static int refreshLayout;

    public static int retryButton;

    public static int searchView;

    public static int selectedTab;

    public static int swipeLayout;

    public static int tabLayout;

    public static int titleText;

    static {
        // The assignments run in a different order from the declarations, but each field is set
        // exactly once here, so the order changes nothing.
        toolbarView= 2131363203;
        unreadBadge= 2131363262;
        viewPagerView= 2131363331;
        bottomBar= 2131363369;
        cardView= 2131363412;
        detailsContainer= 2131363420;
        emptyTitle= 2131363431;
        errorView= 2131363434;
        infoText= 2131363470;
        menuButton= 2131363475;
        tabCounter= 2131363489;
        actionBar= 2131361938;
        badgeView= 2131361941;
        closeButton= 2131361993;
        divider= 2131362000;
        emptyView= 2131362009;
        footer= 2131362072;
        header= 2131362133;
        hintText= 2131362135;
        iconView= 2131362145;
        itemContainer= 2131362204;
        listView= 2131362355;
        loadingView= 2131362415;
        messageText= 2131362416;
        noConnectionView= 2131362417;
        notificationIcon= 2131362428;
        pageContainer= 2131362640;
        pageIndicator= 2131362641;
        progressBar= 2131362760;
        recyclerList= 2131362898;
        refreshLayout= 2131362899;
        retryButton= 2131362900;
        searchView= 2131363091;
        selectedTab= 2131363105;
        swipeLayout= 2131363111;
        tabLayout= 2131363138;
        titleText= 2131363201;
    }
}
