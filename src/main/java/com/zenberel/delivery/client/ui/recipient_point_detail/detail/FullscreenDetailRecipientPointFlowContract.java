package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import request.NetworkRequest2;

/**
 * Gives the fullscreen flow access to the router returned as a NetworkRequest2.
 */
public interface FullscreenDetailRecipientPointFlowContract {
    NetworkRequest2 getFlowRouter();
}
