/*
 * Shows the order details full screen. Its view is the shared MessagesBinding layout; back and
 * messages taps go straight to the presenter, which pushes the title and unread count back through
 * OrderDetailsFlowView. The presenter comes from the inherited presenterProvider through the
 * moxyPresenter delegate, and containerId names the view that nested screens are placed into.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ResourceIds2
import app.ui.binding.MessagesBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding

/**
 * Fullscreen host of the order details: a back button, the order's title, its messages button with
 * the unread count, and the details below.
 */
class FullscreenDetailOrderV2FlowFragment : BaseMoxyFlowFragment<FullscreenDetailOrderV2FlowPresenter>(), OrderDetailsFlowView {
    override val presenter: FullscreenDetailOrderV2FlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(MessagesBinding::inflate)

    /**
     * A getter, so the id is read from ResourceIds2 on each access rather than stored in the
     * fragment.
     */
    override val containerId: Int get() = ResourceIds2.orderDetailsV2FullscreenContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.messagesContainer.setOnClickListener {
            presenter.onMessagesClicked()
        }
    }

    override fun setOrderName(orderName: String) {
        // The title goes into the layout's emptyText view.
        binding.emptyText.text = orderName
    }

    override fun setMessagesCount(messagesCount: Int) {
        binding.messagesView.setUnread(messagesCount)
    }

    companion object {
        fun newInstance(): FullscreenDetailOrderV2FlowFragment {
            return FullscreenDetailOrderV2FlowFragment()
        }
    }
}
