/*
 * Hosts the payment method list and carries its setup data in fragment arguments. newInstance
 * writes these into a Bundle, and the lazy properties read them back on first access. The
 * presenter factory then copies them into the presenter. The Moxy presenter comes from an injected
 * Provider, so presenterProvider must be set before presenter is first touched. The presenter
 * pushes lists through showItems into the adapter, and the adapter's two callbacks send close and
 * selection taps back to the presenter.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import paymentlist.PaymentListItem
import paymentlist.PaymentMethodsAdapter
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import com.zenberel.delivery.client.ui.BaseFragment

internal class PaymentMethodsFragment : BaseFragment(), PaymentMethodsView {
    val mode: PaymentMethodsView.Mode by lazy {
        requireArguments().getSerializable(ARGS_MODE) as PaymentMethodsView.Mode
    }
    val paymentTypes: ArrayList<PaymentType> by lazy {
        requireArguments().getSerializable(ARGS_PAYMENT_TYPES_MODE) as ArrayList<PaymentType>
    }
    val selectedPaymentType: PaymentType? by lazy {
        requireArguments().getSerializable(ARGS_SELECTED_PAYMENT_TYPE) as? PaymentType
    }
    /**
     * newInstance stores this value with putInt; reading it as a Serializable returns the boxed
     * Integer, and a missing key gives null.
     */
    val selectedBankCardId: Int? by lazy {
        requireArguments().getSerializable(ARGS_SELECTED_BANK_CARD_ID) as? Int
    }
    val orderPaymentProvider: OrderPaymentProvider? by lazy {
        requireArguments().getParcelable<Parcelable>(ARGS_ORDER_PAYMENT_PROVIDER) as? OrderPaymentProvider
    }
    /**
     * Throws if the fragment is not nested in a parent, or if that parent does not implement
     * PaymentMethodsListener.
     */
    val listener: PaymentMethodsListener by lazy { requireParentFragment() as PaymentMethodsListener }

    @Inject
    lateinit var presenterProvider: Provider<PaymentMethodsPresenter>

    /**
     * The callbacks read presenter only when invoked, so creating the adapter does not create the
     * presenter.
     */
    val adapter: PaymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(
            { presenter.onCloseRequested() },
            { paymentType, bankCardId ->
                presenter.onPaymentTypeSelected(paymentType, bankCardId)
            }
        )
    }

    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentPaymentMethodsBinding::inflate)

    /**
     * The binding's root view is returned directly as the RecyclerView for this screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerView =
        binding.root

    override fun showItems(items: List<PaymentListItem>) {
        adapter.setItems(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animations are turned off, so each full list replacement from showItems redraws without
        // change animations.
        binding.list.itemAnimator = null
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    companion object {
        const val ARGS_MODE = "mode"
        const val ARGS_PAYMENT_TYPES_MODE = "paymentTypes"
        const val ARGS_SELECTED_PAYMENT_TYPE = "selectedPaymentType"
        const val ARGS_SELECTED_BANK_CARD_ID = "selectedBankCardId"
        const val ARGS_ORDER_PAYMENT_PROVIDER = "orderPaymentProvider"

        fun newInstance(
            mode: PaymentMethodsView.Mode,
            paymentTypes: ArrayList<PaymentType>,
            selectedPaymentType: PaymentType?,
            selectedBankCardId: Int?,
            orderPaymentProvider: OrderPaymentProvider?
        ): PaymentMethodsFragment = PaymentMethodsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGS_MODE, mode)
                putSerializable(ARGS_PAYMENT_TYPES_MODE, paymentTypes)
                // Optional values are put only when non-null; the lazy readers use safe casts and
                // get null for absent keys.
                if (selectedPaymentType != null) {
                    putSerializable(ARGS_SELECTED_PAYMENT_TYPE, selectedPaymentType)
                }
                if (selectedBankCardId != null) {
                    putInt(ARGS_SELECTED_BANK_CARD_ID, selectedBankCardId)
                }
                if (orderPaymentProvider != null) {
                    putParcelable(ARGS_ORDER_PAYMENT_PROVIDER, orderPaymentProvider)
                }
            }
        }
    }
}
