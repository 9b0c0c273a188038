/*
 * Hosts the fullscreen recipient point flow: a header with the order title and a close button
 * above a container for child screens. The fragment is the DetailRecipientPointNameView of a
 * presenter obtained through moxyPresenter. containerId tells the flow base class where child
 * screens go.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsFullscreenBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding

class FullscreenDetailRecipientPointFlowFragment : BaseMoxyFlowFragment<FullscreenDetailRecipientPointFlowPresenter>(), DetailRecipientPointNameView {
    override val presenter: FullscreenDetailRecipientPointFlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentRecipientPointDetailsFullscreenBinding::inflate)

    override val containerId: Int get() = R.id.container

    /**
     * The binding's root is returned as the fragment's view. The ConstraintLayout return type
     * narrows the View type declared by the base method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing is handed to the presenter, which delegates it to its coordinator.
        binding.closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun setOrderName(orderName: String) {
        binding.labelView.text = orderName
    }

    companion object {
        fun newInstance(): FullscreenDetailRecipientPointFlowFragment {
            return FullscreenDetailRecipientPointFlowFragment()
        }
    }
}
