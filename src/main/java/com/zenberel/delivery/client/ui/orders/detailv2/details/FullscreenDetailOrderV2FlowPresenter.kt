/*
 * Drives the fullscreen details. On first attach it sets the title, shows the unread count the
 * order already holds, starts following the same order for later counts, and then opens the
 * details component in the inner router. The order is fetched from the host on every access to the
 * order property and is never stored here. Taps are passed to the host, and the update
 * subscription lasts until the presenter is destroyed.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import app.logging.logError
import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import rx.Schedulers
import strings.StringProvider

/**
 * Fullscreen details flow presenter. It titles the screen, keeps the unread messages count of the
 * order and shows the details inside; closing and the messages go to the details flow.
 */
class FullscreenDetailOrderV2FlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: OrderDetailsComponentProvider,
    private val coordinator: OrderDetailsHost,
    private val strings: StringProvider,
    private val orderProvider: OrderService,
) : BaseMoxyFlowPresenter<OrderDetailsFlowView>(innerRouter), OrderDetailsCallback {

    private val order: Order get() = coordinator.order

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOrderName(
            strings.getFormattedNamed(
                R.string.client_order_number_title_format,
                mapOf("orderNumber" to order.name)
            )
        )
        viewState.setMessagesCount(order.unreadMessagesCount)
        // Updates are delivered on the main thread. An error is logged, and under Rx rules it ends
        // the stream, so no later counts arrive after it.
        orderProvider.observeOrder(order.id)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { viewState.setMessagesCount(it.unreadMessagesCount) },
                { logError(it) { "Failed to handle order update" } },
            )
            .also { addDestroyDisposable(it) }
        // The title is set before navigating, so it is there when the details appear.
        innerRouter.navigateTo(screenFactoryContract.component)
    }

    /**
     * In fullscreen mode the height reported by the details is ignored.
     */
    override fun onResult(messagesCount: Int) {
    }

    fun onMessagesClicked() {
        // The host selects the order by orderIdValue, while updates above are observed by id.
        coordinator.selectOrder(order.orderIdValue)
    }

    fun onCloseClicked() {
        coordinator.onClose()
    }
}
