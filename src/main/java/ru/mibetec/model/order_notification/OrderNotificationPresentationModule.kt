/*
 * Builds the notification screen's view model through ViewModelCache, keyed by the fragment's
 * uniqueId. The order id, router, strings, providers and date formatter are passed straight into
 * the view model's constructor.
 */
package ru.mibetec.model.order_notification

import app.viewmodel.ViewModelCache
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.model.order.OrderService
import di.BaseFactory
import com.github.terrakok.cicerone.Router

class OrderNotificationPresentationModule : BaseFactory() {

    fun viewModel(
        fragment : OrderNotificationFragment,
        router : Router,
        strings : StringProvider,
        orderNotificationProvider: OrderNotificationProvider,
        orderProvider: OrderService,
        dateFormatter: DateFormatterContract
    ) : OrderNotificationViewModel =
        ViewModelCache.getOrCreate(fragment.uniqueId) {
            // This is read inside the factory lambda, so the fragment's arguments must be set
            // before the cache runs it.
            val orderId = fragment.orderId
            OrderNotificationViewModel(
                orderId,
                router,
                strings,
                orderNotificationProvider,
                orderProvider,
                dateFormatter
            )
        }
}
