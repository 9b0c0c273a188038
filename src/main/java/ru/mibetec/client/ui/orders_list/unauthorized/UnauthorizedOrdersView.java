/*
 * Commands a presenter sends to the unauthorized orders screen: texts, two seasonal modes, and
 * opening an external URL.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.MvpView;

public interface UnauthorizedOrdersView extends MvpView {

    void setDiwaliMode();

    void setDescription(String description);

    void setTitle(String title);

    void setButtonText(String buttonText);

    void setAuthorizeText(String button);

    void openExternal(String url);

    void setNewYearMode();
}
