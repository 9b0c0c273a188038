package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import navigation.NetworkRequest2;

/**
 * Builds the request that loads messages for the given message id.
 */
public interface OrderMessagesFactoryProvider {
  NetworkRequest2 getMessages(long messageId);
}
