/*
 * Runs the fullscreen flow. On first attach it shows the formatted order number in the header and
 * sends its inner router to the screen from getFlowRouter(). It implements
 * DetailRecipientPointRouter with an empty openOrderDetail, so height reports from the embedded
 * detail presenter are dropped. The point is read from the coordinator on each access.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import com.zenberel.delivery.client.R
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.local.RecipientPoint

class FullscreenDetailRecipientPointFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: FullscreenDetailRecipientPointFlowContract,
    private val coordinator: DetailRecipientPointFragmentContract,
    private val strings: StringProvider,
) : BaseMoxyFlowPresenter<DetailRecipientPointNameView>(innerRouter), DetailRecipientPointRouter {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOrderName(
            strings.getFormattedNamed(
                R.string.client_order_number_title_format,
            mapOf("orderNumber" to recipientPoint.orderName)
        ))
        // Because this sits in onFirstViewAttach, Moxy runs it once per presenter, so recreating
        // the view does not push the flow screen again.
        innerRouter.navigateTo(screenFactoryContract.getFlowRouter())
    }

    override fun openOrderDetail(measuredHeight: Int) {
    }

    private val recipientPoint: RecipientPoint get() = coordinator.recipientPoint

    fun onCloseClicked() {
        coordinator.onClose()
    }
}
