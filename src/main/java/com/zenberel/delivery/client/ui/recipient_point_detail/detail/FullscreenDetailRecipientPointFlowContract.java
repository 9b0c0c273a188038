/*
 * Supplies a Screen to the fullscreen recipient point detail flow.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import com.github.terrakok.cicerone.Screen;

public interface FullscreenDetailRecipientPointFlowContract {
    Screen getFlowRouter();
}
