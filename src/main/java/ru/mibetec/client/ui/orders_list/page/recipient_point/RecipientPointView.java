/*
 * Declares the commands a Moxy view receives for a recipient point list: refresh, empty,
 * scrolling, paging and progress indicators, the item list, scrolling up and error messages.
 * RecipientPointViewState implements each one by queuing the call and forwarding it.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import java.util.List;

import moxy.MvpView;

public interface RecipientPointView extends MvpView {

    void showRefreshing();

    void showEmpty();

    void hideEmpty();

    void loadingFinished();

    void showScrolling();

    void setEmptyCaptionText(String text);

    void showLoadingMore();

    void showProgressBar();

    void appearScrollUpButtonIfNeeded();

    void showLoadingTop();

    void hideVolumeDiscount();

    void showErrorMessage(String text);

    void disappearScrollUpButtonIfNeeded();

    void hideProgressBar();

    void scrollUp();

    void setItems(List items);

    void hideLoadingMore();

    void hideScrolling();

    void hideRefreshing();
}
