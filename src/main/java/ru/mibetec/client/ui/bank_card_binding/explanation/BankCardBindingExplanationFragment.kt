/*
 * Shows the bank card binding explanation screen. It inflates its view binding, forwards close,
 * proceed and back presses to the presenter, and applies the presenter's commands for the title,
 * the button text, swapping the progress bar for the button, and hiding the keyboard. The
 * presenter comes from a Moxy delegate.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import databinding.FragmentBankCardBindingExplanationBinding
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BackPressHandler
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class BankCardBindingExplanationFragment :
    BaseMoxyFragment<BankCardBindingExplanationPresenter>(),
    BankCardBindingExplanationView,
    BackPressHandler {

    companion object Factory {

        fun createFragment(): BankCardBindingExplanationFragment {
            return BankCardBindingExplanationFragment()
        }
    }

    /**
     * Moxy stores the presenter under this tag, built from the presenter class name, and calls the
     * lambda only when no presenter is already stored under it.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        BankCardBindingExplanationPresenter::class.java.name + ".presenter",
        { this@BankCardBindingExplanationFragment.presenterProvider.get() }
    )
    override val presenter by presenterDelegate

    val binding by viewBinding(FragmentBankCardBindingExplanationBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root comes from the viewBinding delegate, so every view used below is
        // reached through binding.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { presenter.onCloseClicked() }
        binding.proceedButton.setOnClickListener { presenter.onProceedClicked() }
    }

    /**
     * A back press goes down the same close path as the close button, and the method always
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseClicked()
        return true
    }

    override fun setText(text: String) {
        binding.titleTextView.text = text
    }

    override fun setButtonText(text: String) {
        binding.proceedButton.text = text
    }

    /**
     * The presenter calls this when the coordinator emits an event, so the progress bar is visible
     * until then.
     */
    override fun showButton() {
        binding.progressBar.hide()
        binding.proceedButton.show()
    }

    /**
     * requireContext and requireView throw if the fragment is detached or has no view; the
     * keyboard is hidden for this fragment's window token with no flags.
     */
    override fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
