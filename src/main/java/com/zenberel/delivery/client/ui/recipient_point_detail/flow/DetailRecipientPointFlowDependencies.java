package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError;

import navigation.NetworkRequest2;

import ru.mibetec.base.ui.base.BaseFlowHost;

/**
 * Everything the flow needs from its host, including per-error message requests and trackers for
 * loading and error state.
 */
public interface DetailRecipientPointFlowDependencies {
   BaseFlowHost getBaseRouter();

   NetworkRequest2 createErrorMessage(DetailRecipientPointError error);

   NetworkRequest2 getErrorTracker();

   NetworkRequest2 getLoadingTracker();
}
