/*
 * Shows a full-screen bottom-sheet dialog in which the user picks a payment method, hosting a
 * PaymentMethodsFragment in SELECT mode inside a BottomPanel. newInstance packs the options into
 * arguments and shows the sheet under a parent fragment that must act as the listener. The Moxy
 * presenter then sets the title, the button text and the list through the view methods. Choices
 * from the child list come back through PaymentMethodsListener, the action button confirms, and
 * the panel leaving its expanded state dismisses the dialog.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import base.BaseBottomSheetFragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsBottomSheetBinding
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsListener
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsView
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import rx.Schedulers

class PaymentMethodSelectFragment : BaseBottomSheetFragment(), PaymentMethodSelectView, PaymentMethodsListener {

    @Inject
    lateinit var presenterProvider: Provider<PaymentMethodSelectPresenter>

    /**
     * The presenter comes from the injected provider, so injection must happen before the
     * presenter is first read.
     */
    private val presenter: PaymentMethodSelectPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentPaymentMethodsBottomSheetBinding::inflate)

    val paymentTypes by lazy { requireArguments().getSerializable(ARG_PAYMENT_TYPES) as ArrayList<PaymentType> }
    val selectedPaymentType by lazy { requireArguments().getSerializable(ARG_SELECTED_PAYMENT_TYPE) as? PaymentType }
    /**
     * newInstance stores this value with putInt. getSerializable returns the boxed Integer and the
     * cast accepts it, and an absent key gives null.
     */
    val selectedBankCardId by lazy { requireArguments().getSerializable(ARG_SELECTED_BANK_CARD_ID) as? Int }
    val orderPaymentProvider by lazy { requireArguments().getParcelable<Parcelable>(ARG_ORDER_PAYMENT_PROVIDER) as? OrderPaymentProvider }
    /**
     * This throws ClassCastException if the parent fragment does not implement
     * PaymentMethodSelectListener.
     */
    val listener by lazy { requireParentFragment() as PaymentMethodSelectListener }

    private val disposables = CompositeDisposable()

    override fun getTheme() = R.style.AppTheme_BottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val root = binding.root
        // The panel starts collapsed with no animation, before any position callback is set, so
        // this first move does not dismiss the sheet.
        binding.bottomPanel.moveToCollapsed(false)
        return root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window fills the screen, so the BottomPanel alone decides what is visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the disposables cancels the pending expand timer if the view goes away within
        // 300 ms, so the timer never touches a destroyed binding.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root view asks the presenter to collapse the panel, which then leads to
        // dismissal through the position callback.
        binding.root.setOnClickListener {
            presenter.onExpandClicked()
        }

        // Any position other than EXPANDED, collapsed included, ends in onSheetHidden and then
        // exit, which dismisses the dialog.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onSheetHidden()
            }
        }

        // After a 300 ms delay the panel animates from collapsed to expanded on the main thread.
        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe { binding.bottomPanel.moveToExpanded(true) }
            .addTo(disposables)

        binding.actionButton.setOnClickListener {
            presenter.onConfirmClicked()
        }

        // The panel asks this before it handles a drag, so a touch on a list that can still scroll
        // up scrolls the list and does not move the sheet.
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canRecyclerScrollUp(event)
        }
    }

    private fun canRecyclerScrollUp(event: MotionEvent): Boolean {
        // The RecyclerView belongs to the child fragment and may not exist yet, in which case the
        // panel gets false.
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerView) ?: return false
        return isEventInsideView(event, recyclerView) && recyclerView.canScrollVertically(-1)
    }

    // View
    override fun showPaymentMethods(
        paymentTypes: ArrayList<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    ) {
        // The child is added only when the container is empty. A repeat call, for example after
        // recreation restores the child, keeps the existing list and its selection.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            val fragment = PaymentMethodsFragment.newInstance(
                PaymentMethodsView.Mode.SELECT,
                paymentTypes,
                selectedPaymentType,
                selectedBankCardId,
                orderPaymentProvider
            )
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragmentContainer, fragment)
                commit()
            }
        }
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun setTitle(text: String) {
        binding.messageText.text = text
    }

    override fun setButtonText(text: String) {
        binding.actionButton.text = text
    }

    override fun exit() {
        dismiss()
    }

    override fun collapse() {
        binding.bottomPanel.moveToCollapsed(true)
    }

    // PaymentMethodsListener
    override fun onPaymentMethodChosen(paymentMethod: PaymentType, bankCardId: Int?) {
        presenter.onPaymentMethodChanged(paymentMethod, bankCardId)
    }

    override fun onSelectionCancelled() {
        // Cancelling in the child list goes through the presenter, which notifies the parent and
        // collapses the sheet.
        presenter.onCloseClicked()
    }

    companion object {
        private const val ARG_PAYMENT_TYPES = "paymentTypes"
        private const val ARG_SELECTED_PAYMENT_TYPE = "selectedPaymentType"
        private const val ARG_SELECTED_BANK_CARD_ID = "selectedBankCardId"
        private const val ARG_ORDER_PAYMENT_PROVIDER = "orderPaymentProvider"

        /**
         * Optional values are left out of the bundle when null, so the lazy getters read them back
         * as null. The sheet is shown under the parent's child fragment manager, and the call
         * throws IllegalArgumentException if the parent does not implement
         * PaymentMethodSelectListener.
         */
        fun newInstance(
            parentFragment: Fragment,
            tag: String,
            paymentTypes: List<PaymentType>,
            selectedPaymentType: PaymentType?,
            selectedBankCardId: Int?,
            provider: OrderPaymentProvider?
        ): PaymentMethodSelectFragment {
            return PaymentMethodSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAYMENT_TYPES, ArrayList(paymentTypes))
                    if (selectedPaymentType != null) {
                        putSerializable(ARG_SELECTED_PAYMENT_TYPE, selectedPaymentType)
                    }
                    if (selectedBankCardId != null) {
                        putInt(ARG_SELECTED_BANK_CARD_ID, selectedBankCardId)
                    }
                    if (provider != null) {
                        putParcelable(ARG_ORDER_PAYMENT_PROVIDER, provider)
                    }
                }
            }.also {
                it.show(parentFragment.childFragmentManager, tag)
                require(parentFragment is PaymentMethodSelectListener)
            }
        }
    }
}
