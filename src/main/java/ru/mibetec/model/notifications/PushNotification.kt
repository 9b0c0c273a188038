/*
 * Wraps a push message's data map and parses all of its fields when the object is built. Plain
 * string keys become properties, and the optional action JSON string supplies the screen type and
 * the ids inside its screen_params object. Identity depends only on the data map and the raw
 * message, and equals, hashCode and toString all use those two.
 */
package ru.mibetec.model.notifications

import org.json.JSONObject
import ru.mibetec.base.utils.ValueUtils
import ru.mibetec.model.analytics.events.PushEvents

class PushNotification(
    val data: Map<String, Any?>,
    val rawMessage: Any?,
) {
    /**
     * An action value that is not a String makes the cast throw, and malformed JSON makes
     * JSONObject throw, so either one fails construction.
     */
    private val actionJson: JSONObject? = (data["action"] as String?)?.let { JSONObject(it) }
    private val screenParams = actionJson?.takeIf { it.has("screen_params") }?.getJSONObject("screen_params")

    val pushId: String? = data["push_id"] as String?
    val title: String = data["title"] as String? ?: ""
    val body: String = data["body"] as String? ?: ""
    val code: String = data["code"] as String? ?: ""
    private val actionType = ActionType.fromValue(data["action_type"] as String?)
    val templateCode: String? = data["template_code"] as String?
    val screenType: ScreenType? =
        actionJson?.takeIf { it.has("screen_type") }?.get("screen_type")?.let { ScreenType.fromValue(it.toString()) }
    /**
     * getLong throws if a present value cannot be read as a number, while an absent key gives
     * null.
     */
    val orderId: Long? = screenParams?.takeIf { it.has("order_id") }?.getLong("order_id")
    val recipientPointId: Long? = screenParams?.takeIf { it.has("recipient_point_id") }?.getLong("recipient_point_id")
    val notificationId: Long? = screenParams?.takeIf { it.has("notification_id") }?.getLong("notification_id")
    val category: String? = data["category"] as String?
    val analyticsData: PushEvents.PushAnalyticsData? = ValueUtils
        .asString(data["analytics_id"])
        ?.takeIf { it.isNotBlank() }
        ?.let {
            PushEvents.PushAnalyticsData(
                type = data["type"] as String?,
                analyticsId = it,
                templateCode = templateCode,
            )
        }

    enum class ActionType {
        WEB_URL, SCREEN_TYPE;

        companion object {
            fun fromValue(value: String?): ActionType? {
                // Constant names are matched ignoring case, so "web_url" gives WEB_URL, and a null
                // or unknown value gives null.
                return entries.firstOrNull { it.toString().equals(value, ignoreCase = true) }
            }
        }
    }

    enum class ScreenType {
        ORDER, RECIPIENT_POINT, NOTIFICATION;

        companion object {
            fun fromValue(value: String?): ScreenType? {
                return entries.firstOrNull { it.toString().equals(value, ignoreCase = true) }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotification) return false

        if (data != other.data) return false
        if (rawMessage != other.rawMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (rawMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotification(data=$data, rawMessage=$rawMessage)"
    }
}
