/*
 * Lists the calls a presenter makes to fill the unavailable block: its badge, title and subtitle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.MvpView;

public interface ComposeOrderFormTypeUnavailableView extends MvpView {
    void setBadge(String badge);

    void setTitle(String title);

    void setSubtitle(String subtitle);
}
