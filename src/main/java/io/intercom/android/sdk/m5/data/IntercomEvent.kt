/*
 * Defines a closed set of SDK events: server responses, new conversations, activity lifecycle
 * changes, app background and foreground transitions with timestamps, soft resets and card
 * updates. Because the class is sealed, a when over these events can cover every case.
 */
package io.intercom.android.sdk.m5.data

import android.app.Activity
import io.intercom.android.sdk.models.BaseResponse
import io.intercom.android.sdk.models.Conversation

internal sealed class IntercomEvent {
    data class BaseResponseReceived(val baseResponse: BaseResponse) : IntercomEvent()
    data class NewConversation(val conversation: Conversation) : IntercomEvent()
    data class ActivityReadyForViewAttachment(val activity: Activity) : IntercomEvent()
    data class AppEnteredBackground(val timestamp: Long) : IntercomEvent()
    data class AppEnteredForeground(val timestamp: Long) : IntercomEvent()
    data class ActivityPaused(val activity: Activity) : IntercomEvent()
    data class ActivityStopped(val activity: Activity) : IntercomEvent()
    /**
     * Events without a payload are singleton objects, so each one always has exactly one instance.
     */
    object SoftReset : IntercomEvent()
    object CardUpdated : IntercomEvent()
}
