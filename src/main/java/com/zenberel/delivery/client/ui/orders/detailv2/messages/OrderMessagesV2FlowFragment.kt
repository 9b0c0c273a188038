/*
 * Holds the messages flow of one order. newInstance stores the order id in the arguments, the
 * presenter factory reads it back through orderId, and the presenter then titles the screen and
 * places the messages in the view that containerId names. The fragment itself only forwards the
 * back tap and shows the title it is given.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOrderMessagesV2Binding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding

/**
 * Host of an order's messages: a back button, the order's title and the messages screen below.
 */
class OrderMessagesV2FlowFragment : BaseMoxyFlowFragment<OrderMessagesV2FlowPresenter>(), OrderMessagesV2View {
    override val presenter: OrderMessagesV2FlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentOrderMessagesV2Binding::inflate)

    /**
     * Read from the arguments set by newInstance; reading it on a fragment built otherwise throws.
     */
    val orderId: Long by lazy { requireArguments().getLong(ORDER_ID) }

    override val containerId: Int get() = R.id.order_messages_v2_container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun setOrderName(name: String) {
        binding.titleView.text = name
    }

    companion object {
        /**
         * The one key that both newInstance and the orderId getter use; the two must stay equal.
         */
        private const val ORDER_ID = "orderId"

        fun newInstance(orderId: Long): OrderMessagesV2FlowFragment {
            return OrderMessagesV2FlowFragment().apply {
                // Arguments are kept by the fragment system, so a fragment that the system
                // recreates still has its id.
                arguments = Bundle().apply { putLong(ORDER_ID, orderId) }
            }
        }
    }
}
