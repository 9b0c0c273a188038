/*
 * Shows the order-detail error screen. The error travels as its enum ordinal in the fragment
 * arguments. The presenter sets the message and retry text through OrderErrorView, and back and
 * retry clicks are forwarded to it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsV2ErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailOrderErrorV2Fragment : BaseMoxyFragment<DetailOrderErrorV2Presenter>(), OrderErrorView {

    private val binding: FragmentOrderDetailsV2ErrorBinding by viewBinding(FragmentOrderDetailsV2ErrorBinding::inflate)

    /**
     * Moxy creates this lazily on first access by asking presenterProvider, instead of
     * constructing it here.
     */
    override val presenter: DetailOrderErrorV2Presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Decoded lazily from the stored ordinal. An ordinal that matches no constant gives null,
     * which the presenter treats as a generic error. A missing key reads as 0, the first constant.
     * requireArguments throws if the arguments were never set.
     */
    val error by lazy {
        DetailOrderError.values()
            .firstOrNull { it.ordinal == requireArguments().getInt(ARG_ERROR) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(this::onBackClicked)
        binding.retryButton.setOnClickListener(this::onRetryClicked)
    }

    private fun onBackClicked(view: View) {
        presenter.onBackClicked()
    }

    private fun onRetryClicked(view: View) {
        presenter.onRetryClicked()
    }

    override fun setErrorMessage(message: String) {
        binding.messageText.text = message
    }

    override fun setRetryButtonText(text: String) {
        binding.retryButton.text = text
    }

    companion object {
        private const val ARG_ERROR = "error"
        fun newInstance(error: DetailOrderError): DetailOrderErrorV2Fragment {
            return DetailOrderErrorV2Fragment().apply {
                arguments = Bundle().apply {
                    // Stored by ordinal, so reordering the DetailOrderError constants changes how
                    // existing arguments decode.
                    putInt(ARG_ERROR, error.ordinal)
                }
            }
        }
    }
}
