/*
 * Shows a promotion screen whose texts all come from the presenter through the view setters, and
 * forwards taps on the OK and cancel buttons to the presenter. The callback passed to
 * createInstance is stored on the instance before it is returned, so anything that reads it while
 * building the presenter finds it already set.
 */
package ru.mibetec.client.ui.white_label.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.databinding.FragmentWhiteLabelPromotionBinding

class WhiteLabelPromotionFragment : BaseMoxyFragment<WhiteLabelPromotionPresenter>(),
    RetainedInstance<(data: Any) -> Unit>, WhiteLabelPromotionView {

    companion object {
        @JvmStatic
        fun createInstance(callback: (data: Any) -> Unit) = WhiteLabelPromotionFragment().apply {
            this.callback = callback
        }
    }

    private val binding by viewBinding(FragmentWhiteLabelPromotionBinding::inflate)

    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun setExampleMessage(text: String) {
        binding.exampleMessage.text = text
    }

    override fun setExampleCaption(text: String) {
        binding.exampleCaption.text = text
    }

    override fun setExampleTitle(text: String) {
        binding.exampleTitle.text = text
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setText(text: String) {
        binding.text.text = text
    }

    override fun setCancelButtonText(text: String) {
        binding.cancelButton.text = text
    }

    override fun setOkButtonText(text: String) {
        binding.okButton.text = text
    }

    /**
     * Returns the root of the binding delegate's layout; the inflater and container arguments go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Listeners are attached once the view exists; the presenter turns each tap into an event that
     * it passes to the stored callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener {
            presenter.onPrimaryAction()
        }
        binding.cancelButton.setOnClickListener {
            presenter.onSecondaryAction()
        }
    }
}
