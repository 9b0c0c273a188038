/*
 * Lists what the flow screen needs from its host: the base router, a screen built for a given
 * error, and the screens returned by getErrorTracker and getLoadingTracker.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError;

import com.github.terrakok.cicerone.Screen;

import ru.mibetec.base.ui.base.BaseFlowHost;

public interface DetailRecipientPointFlowDependencies {
   BaseFlowHost getBaseRouter();

   Screen createErrorMessage(DetailRecipientPointError error);

   Screen getErrorTracker();

   Screen getLoadingTracker();
}
