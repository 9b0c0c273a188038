/*
 * Calls the matter presenter makes on its screen: display the matter or an error for it, set the
 * input hint, show a list of suggestions and open an external URL.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import java.util.List;

import moxy.MvpView;

public interface ComposeOrderMatterView extends MvpView {
    void showMatterError(CharSequence error);

    void displayMatter(CharSequence image);

    void openExternalUrl(String url);

    void displaySuggestions(List<String> suggestions);

    void setMatterHint(String hint);
}
