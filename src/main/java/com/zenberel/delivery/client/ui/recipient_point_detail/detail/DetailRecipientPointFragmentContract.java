/*
 * What the detail fragment's host provides: the RecipientPoint to show and a close callback.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import ru.mibetec.model.order.local.RecipientPoint;

public interface DetailRecipientPointFragmentContract {
    RecipientPoint getRecipientPoint();

    void onClose();
}
