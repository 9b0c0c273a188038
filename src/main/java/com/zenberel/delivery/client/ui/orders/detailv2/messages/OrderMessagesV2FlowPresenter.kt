/*
 * On first attach it titles the screen with the host's order name, then makes the messages of
 * orderId the root of the inner router, clearing whatever was stacked there. Back asks the host to
 * dismiss. The title and the messages come from different sources: the host's order and the
 * orderId argument.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import strings.StringProvider

/**
 * Messages flow presenter: titles the screen with the order's number and opens the order's messages
 * inside; back hands the closing to the details flow.
 */
class OrderMessagesV2FlowPresenter(
    innerRouter: Router,
    private val screenFactory: OrderMessagesFactoryProvider,
    private val coordinator: OrderMessagesDependencies,
    private val orderId: Long,
    private val strings: StringProvider,
) : BaseMoxyFlowPresenter<OrderMessagesV2View>(innerRouter) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOrderName(
            strings.getFormattedNamed(
                R.string.client_order_number_title_format,
                mapOf("orderNumber" to coordinator.order.name)
            )
        )
        innerRouter.newRootScreen(screenFactory.getMessages(orderId))
    }

    fun onBackClicked() {
        coordinator.dismiss()
    }
}
