/*
 * Flow router that supplies the current RecipientPoint and opens a point by a String, extending
 * BaseRouter.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import router.BaseRouter;

import ru.mibetec.model.order.local.RecipientPoint;

public interface DetailRecipientPointFlowRouter extends BaseRouter {
    RecipientPoint getRecipientPoint();

    void openRecipientPoint(String str);
}
