/*
 * Gson models for the notification center: the category list and the notification list.
 */
package notificationsremote

import com.google.gson.annotations.SerializedName
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

/**
 * Wraps notification_categories; each category carries only its id.
 */
class NotificationCategoriesResponse(
    @SerializedName("notification_categories") val categories: List<NotificationCategoryDto>
)

class NotificationCategoryDto(
    @SerializedName("id") val id: String
)

/**
 * Wraps the notifications array.
 */
class NotificationsResponse(
    @SerializedName("notifications") val notifications: List<NotificationDto>
)

/**
 * One notification; notification_id maps to id and image_url to iconImageUrl, the only nullable
 * field.
 */
class NotificationDto(
    @SerializedName("notification_id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("image_url") val iconImageUrl: String?,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("attachments") val attachments: List<NotificationAttachmentDto>
)
