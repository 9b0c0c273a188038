// Stand-in for the entry point of the Mindbox SDK (cloud.mindbox:mobile-sdk), which no registry
// serves. Mindbox is an outside service: this takes the app's set-up, events and tokens without
// sending them anywhere, shows no pushes of its own and so recognises no intent as one of its own.
package cloud.mindbox.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import java.util.UUID

object Mindbox {

    /**
     * A new UUID is made each time the process starts, so the device gets a different one on every
     * launch. The real SDK keeps the device's UUID across launches.
     */
    private val deviceUuid = UUID.randomUUID().toString()

    fun initPushServices(context: Context, pushServices: List<MindboxPushService>) {}

    fun init(context: Context, configuration: MindboxConfiguration, pushServices: List<MindboxPushService>) {}

    fun subscribeDeviceUuid(subscription: (String) -> Unit) = subscription(deviceUuid)

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) {}

    fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) {}

    fun updateNotificationPermissionStatus(context: Context) {}

    /** Returns whether the message was a Mindbox push it has shown; none is. */
    fun handleRemoteMessage(
        context: Context,
        message: Any?,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, Class<out Activity>>?,
    ): Boolean = false

    /** Returns whether the intent was opened from a Mindbox push. */
    fun onPushClicked(context: Context, intent: Intent): Boolean = false

    fun getUrlFromPushIntent(intent: Intent?): String? = null
}
