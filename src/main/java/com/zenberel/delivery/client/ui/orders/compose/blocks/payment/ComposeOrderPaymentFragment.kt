/*
 * Renders the payment block of the order-compose screen and passes the user's actions to a Moxy
 * presenter. The presenter pushes a whole ComposeOrderPaymentViewModel through displayViewModel,
 * and the fragment redraws every field from it. Taps on addresses, links, the top container and
 * the add-card text go back to presenter methods. The presenter then calls view commands to open
 * the payment-method picker, an external link, top-up or card binding. Results from the picker,
 * through PaymentMethodSelectListener, and from card binding, through a callback, return to the
 * presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ComposeOrderPaymentFragmentBinding
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectListener
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.res.ColorIds
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class ComposeOrderPaymentFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Payment>(),
    ComposeOrderPaymentView, PaymentMethodSelectListener {

    /**
     * The moxyPresenter factory calls get() only when Moxy first asks for the presenter, so the
     * provider must be injected before then.
     */
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderPaymentPresenter>

    private val presenter: ComposeOrderPaymentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The adapter belongs to the fragment, not to one view, so a recreated view reuses the same
     * instance; a tapped address reaches the presenter only as its index.
     */
    private var addressesAdapter = PaymentAddressAdapter { address ->
        presenter.selectAddress(address.index)
    }

    /**
     * The binding inflates the layout itself, and onCreateView returns its root without using the
     * container.
     */
    private val binding by viewBinding(ComposeOrderPaymentFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a new RecyclerView gets a fresh layout manager but the
        // same adapter.
        binding.itemsView.apply {
            layoutManager = LinearLayoutManager(this@ComposeOrderPaymentFragment.context)
            adapter = addressesAdapter
        }
        // Throttled listeners swallow fast repeated taps, so the presenter doesn't get duplicate
        // calls.
        binding.addCardTextView.setThrottledClickListener {
            presenter.onAuthorizedRefresh()
        }
        binding.topContainer.setThrottledClickListener {
            presenter.updatePaymentTypes()
        }
    }

    /**
     * Sets or clears every part of the view on each call, so nothing from an earlier model
     * survives. A null text hides its view through setTextOrHide.
     */
    override fun displayViewModel(viewModel: ComposeOrderPaymentViewModel) {
        if (viewModel.icon != null) {
            binding.iconView.show()
            // icon is a numeric resource id, narrowed to Int for setImageResource.
            binding.iconView.setImageResource(viewModel.icon.toInt())
        } else {
            binding.iconView.hide()
            // Clearing the drawable stops a hidden view from keeping the old image.
            binding.iconView.setImageDrawable(null)
        }
        binding.titleView.setTextOrHide(viewModel.title)
        binding.subtitleView.setTextOrHide(viewModel.subtitle)
        binding.addCardTextView.setTextOrHide(viewModel.addCardText)
        binding.hintTextView.setTextOrHide(viewModel.hint)
        // The listener is set again on each render and hands the clicked link to the presenter.
        binding.hintTextView.setLinkClickListener {
            presenter.onUrlClicked(it)
        }
        binding.errorView.setTextOrHide(viewModel.errorText)
        // The container check also treats blank informer text as absent.
        binding.warningContainer.visibility =
            if (viewModel.informer.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.warningView.setTextOrHide(viewModel.informer)
        addressesAdapter.setItems(viewModel.addressItems)
        // Tint is set or cleared each time, so the icon never keeps a tint from an earlier model.
        if (viewModel.shouldTintIcon) {
            ImageViewCompat.setImageTintList(
                binding.iconView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.iconTint))
            )
        } else {
            ImageViewCompat.setImageTintList(binding.iconView, null)
        }
        // Only bottom padding changes, converted from dp to pixels; when the flag is false, the
        // root keeps whatever padding it had.
        if (viewModel.shouldAddBottomPadding) {
            view?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    DisplayUtils.dpToPx(it, BOTTOM_PADDING_DP)
                )
            }
        }
    }

    /**
     * The current payment type, card id and provider go to the picker, with this fragment as its
     * listener under a fixed tag.
     */
    override fun showPaymentMethodSelect(
        paymentTypes: List<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    ) {
        PaymentMethodSelectFragment.newInstance(
            this,
            "PaymentMethodSelectFragment",
            paymentTypes,
            selectedPaymentType,
            selectedBankCardId,
            orderPaymentProvider
        )
    }

    /**
     * Cancelling the picker makes the presenter refresh.
     */
    override fun onSelectionCancelled() {
        presenter.onAuthorizedRefresh()
    }

    override fun onPaymentMethodChosen(paymentMethod: PaymentType, bankCardId: Int?) {
        presenter.selectPaymentType(paymentMethod, bankCardId)
    }

    override fun openExternal(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigateTopUp() {
        val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
        requireContext().startActivity(intent)
    }

    /**
     * The result comes back through the lambda; the cast throws if the host activity is not a
     * FragmentStackActivity.
     */
    override fun openAddCardScreen() {
        val cardBindingFragment = BankCardBindingFlowFragment.newInstance(
            BankCardBindingFlowType.FORM_CARD_BINDING,
            { bankCardBindingResult -> presenter.onBankCardBindingResult(bankCardBindingResult) }
        )
        (requireActivity() as FragmentStackActivity).showFragment(cardBindingFragment)
    }

    companion object {

        private const val BOTTOM_PADDING_DP = 8

        /**
         * Use this instead of the constructor, so the block is stored in arguments where the base
         * fragment reads it.
         */
        fun newInstance(
            block: ComposeOrderBlock.Payment
        ): ComposeOrderPaymentFragment {
            return ComposeOrderPaymentFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }
}
