/*
 * Maps a server order message to an OrderNotification. Null text or sender becomes an empty
 * string, and the creation time is parsed with Joda's DateTime.parse.
 */
package remote

import notifications.OrderMessagesPage.OrderMessageDto
import org.joda.time.DateTime
import ru.mibetec.model.order_notification.local.OrderNotification

fun OrderMessageDto.toOrderNotification() = OrderNotification(
    id = messageId,
    message = text.orEmpty(),
    date = DateTime.parse(createdDatetime),
    isRead = isRead,
    orderId = orderId,
    sender = sender.orEmpty(),
)
