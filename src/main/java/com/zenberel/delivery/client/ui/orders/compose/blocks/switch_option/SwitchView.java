/*
 * Moxy view contract taking a display name and a checked flag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.MvpView;

public interface SwitchView extends MvpView {
    void setDisplayName(String displayName);

    void setChecked(boolean checked);
}
