/*
 * Renders the payment methods profile list and forwards user actions to its Moxy presenter, which
 * drives the screen back through the view methods. Adapter callbacks, the back button and the
 * edit/done label call the presenter. The presenter pushes the title, the mode labels, the label's
 * visibility and the item lists back here. New lists are applied by diffing, so the adapter must
 * be attached before the first setItems.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import ui.payment.methods.PaymentMethodsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodsDiffCallback
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import databinding.FragmentPaymentMethodsProfileBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType

class PaymentMethodsProfileFragment : BaseMoxyFragment<PaymentMethodsProfilePresenter>(),
    PaymentMethodsProfileView {

    override val presenter: PaymentMethodsProfilePresenter by moxyPresenter {
        presenterProvider.get()
    }
    private val bindingDelegate by viewBinding(FragmentPaymentMethodsProfileBinding::inflate)
    private val binding get() = bindingDelegate

    /**
     * The callbacks call createPresenter(), which just returns the delegated presenter, so every
     * click reaches the same Moxy presenter instance. The adapter starts with an empty list, so
     * the first setItems diffs from nothing.
     */
    private val adapter = PaymentMethodsAdapter(
        onBankCardRemoveClick = { createPresenter().onBankCardRemoveClick(it) },
        onTopUpClick = { createPresenter().onTopUpClick() },
        onAddBankCardClick = { createPresenter().onAddBankCardClick() },
    ).apply {
        items = emptyList()
    }

    companion object {
        fun newInstance(): PaymentMethodsProfileFragment = PaymentMethodsProfileFragment()
    }

    override fun createPresenter(): PaymentMethodsProfilePresenter = presenter

    /**
     * Edit and view modes share one label, and each setter replaces both its text and its click
     * handler. A tap in edit mode stops editing, and a tap in view mode starts it.
     */
    override fun setEditMode(editModeText: String) {
        binding.editDoneTextView.text = editModeText
        binding.editDoneTextView.setOnClickListener { createPresenter().stopEditMode() }
    }

    override fun openBalanceTopUp() {
        val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
        requireContext().startActivity(intent)
    }

    override fun showEditTextView() {
        binding.editDoneTextView.show()
    }

    override fun setViewMode(viewModeText: String) {
        binding.editDoneTextView.text = viewModeText
        binding.editDoneTextView.setOnClickListener { createPresenter().startEditMode() }
    }

    override fun setTitle(title: String) {
        binding.emptyText.text = title
    }

    /**
     * Pushes the card binding flow onto the host activity's stack, so the cast requires the host
     * to be a FragmentStackActivity. The binding result goes back to the presenter, which reloads
     * cards only on success.
     */
    override fun displayAddBankCardScreen() {
        val fragment = BankCardBindingFlowFragment.newInstance(
            BankCardBindingFlowType.PROFILE,
            { createPresenter().onBankCardBindingResult(it) },
        )
        (requireActivity() as FragmentStackActivity).showFragment(fragment)
    }

    override fun setItems(items: List<Any>) {
        val newList = items
        // The diff is computed against the old items before they are replaced, and a null adapter
        // list counts as empty. For example, going from null to three items dispatches three
        // insertions.
        val diffResult = DiffUtil.calculateDiff(PaymentMethodsDiffCallback(adapter.items.orEmpty(), newList))
        adapter.items = newList
        // The !! assumes onViewCreated has already attached the adapter to the list.
        diffResult.dispatchUpdatesTo(binding.list.adapter!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume makes the presenter force a card reload.
        createPresenter().onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { createPresenter().onCloseClick() }
        binding.list.adapter = adapter
    }

    override fun hideEditTextView() {
        binding.editDoneTextView.makeInvisible()
    }
}
