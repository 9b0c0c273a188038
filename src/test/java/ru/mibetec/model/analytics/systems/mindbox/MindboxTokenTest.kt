/*
 * Checks that FirebaseNotificationService.onNewToken passes a new token to Mindbox together with
 * the Firebase push service. The Recorder shadow replaces Mindbox.updatePushToken, and
 * instrumentedPackages lets Robolectric apply that shadow to the SDK class. Each call is appended
 * to the companion's tokens list, which the test then compares.
 */
package ru.mibetec.model.analytics.systems.mindbox

import android.content.Context
import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.mibetec.client.ui.orders_list.StandIn

/** F8: a new Firebase token reaches Mindbox as a Firebase push token (the SDK is a stand-in: its token call is recorded here). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MindboxTokenTest.Recorder::class], instrumentedPackages = ["cloud.mindbox.mobile_sdk"])
class MindboxTokenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
        /**
         * Kept in the companion because Robolectric creates shadow instances itself; the list is
         * never cleared, so every test in this class sees earlier calls.
         */
        val tokens = mutableListOf<Pair<String, MindboxPushService>>()
    }

    @Implements(Mindbox::class)
    class Recorder {
        @Implementation
        fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) { tokens += token to pushService }
    }

    @Test
    fun aNewFirebaseTokenIsHandedToMindbox() {
        // Built through Robolectric so that the service's create lifecycle runs before the token
        // arrives.
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onNewToken("fcm-token-7")

        assertEquals(listOf("fcm-token-7" to MindboxFirebase), tokens)
    }
}
