/*
 * Shows the top-up amount entry screen and acts as a passive view for TopUpAmountPresenter: each
 * view method only writes presenter-supplied text, icons or visibility into the bound layout. Taps
 * on the action button, the close button and the help link, plus each amount the currency watcher
 * reports, go back to the presenter, which decides what the screen shows next. On every resume the
 * amount field takes focus and the keyboard opens.
 */
package ru.mibetec.client.ui.top_up.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import currency.input.CurrencyInputWatcher
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hideKeyboard
import ru.mibetec.base.utils.setMarkdownBold
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.TopUpDrawableIds
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpAmountBinding
import androidx.core.content.res.ResourcesCompat

class TopUpAmountFragment : BaseMoxyFragment<TopUpAmountPresenter>(), TopUpAmountView {

    companion object {
        fun newInstance(): TopUpAmountFragment = TopUpAmountFragment()
    }

    /**
     * Moxy builds the presenter from presenterProvider through its delegate and owns its lifetime,
     * so the fragment never constructs it directly.
     */
    override val presenter: TopUpAmountPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentTopUpAmountBinding::inflate)

    @Inject
    lateinit var currencyFormatUtils: CurrencyFormatUtils

    override fun setTitle(text: String) {
        binding.title2.text = text
    }

    /**
     * The cursor is moved to the end so that further typing appends after text the presenter
     * placed, such as a restored minimum amount.
     */
    override fun setUserInput(text: String) {
        binding.topUpBalanceEditText.setText(text)
        binding.topUpBalanceEditText.moveCursorToEnd()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeOnViewInLayout(binding.bodyConstraintLayout, SnackbarPlus.Style.ERROR, text).show()
    }

    /**
     * The three action-button states differ only in the icon and in whether fabText is visible;
     * this one and showFab hide the text.
     */
    override fun hideFab() {
        binding.fab.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.promoIcon,
                null
            )
        )
        binding.fabText.visibility = View.GONE
    }

    override fun showFab() {
        binding.fab.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.cardIcon,
                null
            )
        )
        binding.fabText.visibility = View.GONE
    }

    /**
     * The presenter calls this while a top-up request shows progress; it is the only state that
     * makes fabText visible.
     */
    override fun collapseFab() {
        binding.fab.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.bonusIcon,
                null
            )
        )
        binding.fabText.visibility = View.VISIBLE
    }

    override fun setSubtitle(text: String) {
        binding.text.text = text
    }

    override fun setDiscountInfo(text: String) {
        binding.discountInfo.setMarkdownBold(text)
    }

    override fun setDiscountLinkTitle(text: String) {
        binding.openHelpLink.text = text
    }

    override fun setDiscountIcon(iconId: Int) {
        // The icon goes into the start compound drawable slot, and the zeros leave the other three
        // sides without a drawable.
        binding.discountInfo.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    override fun showDiscountInfo() {
        binding.discountInfoContainer.visibility = View.VISIBLE
    }

    override fun exit() {
        activity?.onBackPressed()
    }

    override fun showInputError(errorText: String) {
        binding.topUpLayout.error = errorText
    }

    override fun clearInputError() {
        // Clearing the text alone would keep the error area enabled, so error display is also
        // switched off.
        binding.topUpLayout.error = null
        binding.topUpLayout.isErrorEnabled = false
    }

    fun showKeyboard() {
        requireContext().showKeyboard(binding.topUpBalanceEditText)
    }

    override fun hideKeyboard() {
        requireContext().hideKeyboard(binding.topUpBalanceEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by the viewBinding delegate, not by the inflater passed in.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabContainer.setOnClickListener { presenter.onContinueClicked() }
        binding.close.setOnClickListener { presenter.onCloseClicked() }
        binding.openHelpLink.setOnClickListener { presenter.openHelp() }
        // The watcher formats the field as currency with currencyFormatUtils and hands its
        // callback the entered amount as a BigDecimal.
        binding.topUpBalanceEditText.addTextChangedListener(
            CurrencyInputWatcher(currencyFormatUtils) {
                // изменения, внесённые программно через setText, не считаются вводом пользователя
                if (!binding.topUpBalanceEditText.settingText) {
                    presenter.onAmountChanged(it)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested first so that showKeyboard opens the keyboard for the amount field.
        binding.topUpBalanceEditText.requestFocus()
        showKeyboard()
    }
}
