/*
 * Shows the buyout summary block of the order form: three amount rows (buyout, taking, back
 * payment) and a back-payment details input with its own hint and error. The presenter pushes
 * every display value in through the show methods. Each amount row is hidden when its text is null
 * or blank. The user's edits to the details input go back to the presenter, which stores them in
 * the form. Hiding the back-payment row also hides the details input, so details can only be
 * entered while a back-payment amount is shown.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenberel.delivery.client.databinding.ComposeOrderBuyoutSummaryFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment

import di.ComposeBuyoutOrderWebPresenterProvider

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import ru.mibetec.base.utils.viewBinding

class ComposeOrderBuyoutSummaryFragment : ComposeOrderBlockFragment<ComposeOrderBlock.BuyoutSummary>(), ComposeOrderBuyoutSummaryView {
    companion object {
        /**
         * The block travels in the arguments bundle rather than in a constructor, because Android
         * recreates fragments through the no-argument constructor and restores their arguments.
         */
        fun newInstance(block: ComposeOrderBlock.BuyoutSummary): ComposeOrderBuyoutSummaryFragment {
            return ComposeOrderBuyoutSummaryFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: ComposeBuyoutOrderWebPresenterProvider<ComposeOrderBuyoutSummaryPresenter>

    /**
     * Moxy runs the factory lambda only when it first creates the presenter, so presenterProvider
     * must already be injected before the presenter is first read.
     */
    private val presenter: ComposeOrderBuyoutSummaryPresenter by moxyPresenter(factory = { presenterProvider.get() })

    /**
     * The binding is inflated here and onCreateView just returns its root, so the binding must not
     * be read before onCreateView.
     */
    private val binding by viewBinding(ComposeOrderBuyoutSummaryFragmentBinding::inflate)

    /**
     * Gives each amount view and the details input its own fixed tag.
     */
    private fun initViewTags() {
        binding.buyoutAmount.tag = "buyout"
        binding.takingAmount.tag = "taking"
        binding.backpaymentAmount.tag = "backpayment"
        binding.backpaymentDetailsInput.tag = "backpaymentDetails"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Every user edit is forwarded at once, so the form holds the latest text without
            // waiting for a submit.
            backpaymentDetailsInput.setOnTextChangedByUser {
                presenter.onBackPaymentDetailsChanged(it)
            }
        }

        initViewTags()
    }

    /**
     * The view model passes null both for a zero amount and for a missing calculation, so either
     * case hides the whole row rather than showing an empty value.
     */
    override fun showBuyoutAmount(amount: CharSequence?) {
        if (amount.isNullOrBlank()) {
            binding.buyoutContainer.visibility = View.GONE
        } else {
            binding.buyoutContainer.visibility = View.VISIBLE
            binding.buyoutAmount.text = amount
        }
    }

    override fun showTakingAmount(amount: CharSequence?) {
        if (amount.isNullOrBlank()) {
            binding.takingContainer.visibility = View.GONE
        } else {
            binding.takingContainer.visibility = View.VISIBLE
            binding.takingAmount.text = amount
        }
    }

    /**
     * The details input layout is shown and hidden together with the back-payment row.
     */
    override fun showBackPaymentAmount(amount: CharSequence?) {
        if (amount.isNullOrBlank()) {
            binding.backpaymentContainer.visibility = View.GONE
            binding.backpaymentDetailsLayout.visibility = View.GONE
        } else {
            binding.backpaymentContainer.visibility = View.VISIBLE
            binding.backpaymentDetailsLayout.visibility = View.VISIBLE
            binding.backpaymentAmount.text = amount
        }
    }

    override fun showBackPaymentDetails(backPaymentInfo: CharSequence) {
        binding.backpaymentDetailsInput.setPlainText(backPaymentInfo)
    }

    /**
     * A null or blank error clears the message and turns error display off, so an old error never
     * stays after it is resolved.
     */
    override fun showBackPaymentDetailsError(error: CharSequence?) {
        if (error.isNullOrBlank()) {
            binding.backpaymentDetailsLayout.error = null
            binding.backpaymentDetailsLayout.isErrorEnabled = false
        } else {
            binding.backpaymentDetailsLayout.error = error
            binding.backpaymentDetailsLayout.isErrorEnabled = true
        }
    }

    override fun showBuyoutLabel(text: String) {
        binding.buyoutLabel.text = text
    }

    override fun showTakingLabel(text: String) {
        binding.takingLabel.text = text
    }

    override fun showBackPaymentLabel(text: String) {
        binding.backpaymentLabel.text = text
    }

    /**
     * The hint is set on the layout, not on the input field.
     */
    override fun showDetailsHint(text: String) {
        binding.backpaymentDetailsLayout.hint = text
    }
}
