/*
 * The Moxy MvpView contract a presenter uses to drive the orders page. It covers list items, top
 * and bottom loading, refresh and progress indicators, an empty state with create-order, buyout
 * and donate actions, scrolling, error messages, an event card and seasonal display modes.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import moxy.MvpView;

public interface OrdersPageView extends MvpView {

    /**
     * The parameter is a raw List, so the element type is not checked at compile time.
     */
    void setItems(List items);

    void openUri(Uri uri);

    /**
     * This offers several URIs for the user to choose from, while openUri handles a single one
     * directly.
     */
    void showDonationUriSelectionDialog(List uris);

    void hideBuyoutAction();

    void hideCreateOrderAction();

    void setCreateBuyoutOrderActionTitle(String title);

    void setCreateBuyoutOrderActionText(String text);

    void enableEmptyActions();

    void setCreateOrderActionTitle(String title);

    void showEmpty();

    void setCreateOrderActionText(String text);

    void disableEmptyActions();

    void updateEmptyActions(List items);

    void appearScrollUpButtonIfNeeded();

    void showErrorMessage(String message);

    void showLoadingTop();

    void showVolumeDiscount();

    void setDonateActionText(String text);

    void hideEmpty();

    void hideRefreshing();

    void setConnectEventDate(String date);

    void hideLoadingTop();

    void setConnectEventLocation(String location);

    void setEmptyCaptionText(String text);

    void setConnectEventCtaText(String ctaText);

    void setDonateActionTitle(String title);

    void setConnectEventTitle(String title);

    void stopScrolling();

    void showEmptyActions();

    void hideEmptyActions();

    /**
     * Unlike the paired show/hide methods used for other actions, donate visibility is set through
     * a boolean flag.
     */
    void setDonateActionVisible(boolean visible);

    void scrollUp();

    void hideProgressBar();

    void disappearScrollUpButtonIfNeeded();

    void showProgressBar();

    void showLoadingMore();

    void hideLoadingMore();

    void loadingFinished();

    void showRefreshing();

    void setDiwaliMode();

    void setNewYearMode();

    void startScrolling();

    void hideVolumeDiscount();
}
