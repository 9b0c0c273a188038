/*
 * Starts one Backend for the class with is_chat_support_enabled set, then opens MainActivity.
 * BaseActivity's chatWidget field is swapped for a dynamic proxy of ChatMessengerFacade. The proxy
 * records the first argument of each displayMessenger call and forwards every call to the original
 * widget, so behaviour is unchanged. Selecting the chat item in the bottom navigation must produce
 * exactly one displayMessenger call, with the activity itself as the argument.
 */
package ru.mibetec.client.ui.chat

import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.lang.reflect.Proxy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.engagement.EngagementStandIn

/**
 * E8: with the support chat on in the client config, the main screen's chat item asks the app's
 * chat to show the messenger (the Intercom chat, which without real keys stays closed).
 */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend(EngagementStandIn.data(mapOf("is_chat_support_enabled" to "true"))).start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Test
    fun theChatItemOpensTheMessenger() {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        idle()
        val field = BaseActivity::class.java.getDeclaredField("chatWidget").apply { isAccessible = true }
        val chat = field.get(main)
        val asked = mutableListOf<Any?>()
        field.set(main, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatMessengerFacade::class.java)) { _, m, args ->
            if (m.name == "displayMessenger") asked += args[0]
            // args is null for methods without parameters, so an empty array is spread in its
            // place.
            m.invoke(chat, *(args ?: arrayOf()))
        })
        // Setting selectedItemId goes through the view's item-selection listener, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_chat
        idle()
        assertEquals(listOf(main), asked)
    }
}
