/*
 * Gives order details v2 the messages screen for one message.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesFactoryProvider
import ru.mibetec.model.order_notification.OrderNotificationScreenBuilder

/** The messages flow of order details v2 shows the order's messages screen. */
class OrderMessagesFactory : OrderMessagesFactoryProvider {
    /**
     * The message id goes to OrderNotificationScreenBuilder, and each call builds a new screen.
     */
    override fun getMessages(messageId: Long): Screen = OrderNotificationScreenBuilder(messageId).build()
}
