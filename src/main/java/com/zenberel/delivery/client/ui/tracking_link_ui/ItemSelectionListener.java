/*
 * Callback that receives the index of a selected item.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

public interface ItemSelectionListener {
    void onItemSelected(int index);
}
