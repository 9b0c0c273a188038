/*
 * Maps a message id to the navigation screen that shows those messages.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import com.github.terrakok.cicerone.Screen;

public interface OrderMessagesFactoryProvider {
  Screen getMessages(long messageId);
}
