/*
 * Shows a recipient point detail error with a back button and a confirm button. The create method
 * stores the error kind as its enum ordinal in the arguments Bundle, and the error property reads
 * it back lazily. PresenterFactory hands that value to the presenter, which then sets the title
 * and confirm button text through setErrorMessage and setRetryButtonText.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailRecipientPointErrorFragment :
    BaseMoxyFragment<DetailRecipientPointErrorPresenter>(),
    DetailRecipientPointErrorView {

    private val binding by viewBinding(FragmentRecipientPointDetailsErrorBinding::inflate)

    // region Init

    val error: DetailRecipientPointError? by lazy {
        // getInt yields 0 when the key is absent, so missing arguments resolve to the first enum
        // constant. An ordinal with no matching constant gives null, which the presenter shows as
        // a generic error.
        requireArguments().getInt(ERROR).let { code ->
            DetailRecipientPointError.values().find { it.ordinal == code }
        }
    }

    override val presenter: DetailRecipientPointErrorPresenter by moxyPresenter { presenterProvider.get() }

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.goBack() }
        // The confirm button carries the retry text and asks the parent handler to refresh instead
        // of navigating back.
        binding.confirmButton.setOnClickListener { presenter.finishFlow() }
    }

    // endregion

    // region MVP View

    override fun setErrorMessage(message: String) {
        binding.titleView.text = message
    }

    override fun setRetryButtonText(text: String) {
        binding.confirmButton.text = text
    }

    // endregion

    companion object {
        private const val ERROR = "error"

        fun create(error: DetailRecipientPointError) = DetailRecipientPointErrorFragment().apply {
            arguments = Bundle().apply {
                // Ordinals follow the order of the enum constants, so reordering the enum changes
                // which error a saved Bundle restores.
                putInt(ERROR, error.ordinal)
            }
        }
    }
}
