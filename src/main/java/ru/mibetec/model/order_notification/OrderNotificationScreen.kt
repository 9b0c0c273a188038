/*
 * Navigation screen for one notification id: createFragment ignores the passed FragmentFactory and
 * builds the fragment through OrderNotificationFragment.newInstance.
 */
package ru.mibetec.model.order_notification

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OrderNotificationScreen(
    private val notificationId: Long
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): OrderNotificationFragment {
        return OrderNotificationFragment.newInstance(notificationId)
    }
}
