/*
 * Hosts the notification center list in a fragment-stack container. It can be opened plainly
 * through start, or by an intent from createIntent that carries a notification and category. On
 * first creation it reads those extras and shows the list fragment without animation. Order-form
 * actions raised from the list open the order composer with a new-order origin and the given promo
 * code.
 */
package com.zenberel.delivery.client.ui.notification_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.LayoutIds
import app.res.ResourceIds2
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.ui.notification_center.NotificationActionListener
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin

class NotificationCenterActivity : FragmentStackActivity(), NotificationActionListener {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, NotificationCenterActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * notificationId is stored as a Long and categoryId as a nullable String, matching the
         * safe casts in onCreate.
         */
        fun createIntent(context: Context, notificationId: Long, categoryId: String?, pushId: String?): Intent {
            val intent = Intent(context, NotificationCenterActivity::class.java)
            intent.putExtra("notificationId", notificationId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("PUSH_ID", pushId)
            return intent
        }
    }

    /**
     * This is the same container that edge-to-edge setup is applied to in onCreate.
     */
    override val containerId: Int = ResourceIds2.fragmentDestinationContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_notification_center)
        setupEdgeToEdge(findViewById(ResourceIds2.fragmentDestinationContainer))

        // Only on first creation; afterwards the fragment stack is restored rather than pushed
        // again.
        if (savedInstanceState == null) {
            // When started through start there are no extras, so both values are null; the safe
            // casts also give null for any extra of another type.
            val notificationId = intent.extras?.get("notificationId") as? Long
            val categoryId = intent.extras?.get("categoryId") as? String
            showFragment(NotificationCenterFragment.newInstance(this, notificationId, categoryId), animation = FragmentAnimation.NONE)
        }
    }

    /**
     * orderFormType may be null and is passed through unchanged to the composer.
     */
    override fun onOrderFormAction(orderFormType: OrderFormType?, promocode: String) {
        ComposeOrderActivity.startWithParams(this, ComposeOrderOrigin.NEW, orderFormType = orderFormType, promoCode = promocode)
    }
}
