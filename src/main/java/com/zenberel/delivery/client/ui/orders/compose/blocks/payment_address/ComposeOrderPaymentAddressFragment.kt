/*
 * Shows the payment-address block of the order composer: a title, a hint, a list of addresses and
 * an optional error. The Moxy-managed presenter pushes a ComposeOrderPaymentAddressViewModel into
 * displayViewModel, which fills the views and hands the items to the adapter. Tapping a row goes
 * through the adapter callback to presenter.selectAddress. So a selection flows from view to
 * presenter to form, and the refreshed model comes back the same way.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ComposeOrderPaymentAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentAddressAdapter
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ComposeOrderPaymentAddressFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Payment>(), PaymentAddressView {

    companion object {
        /**
         * Puts the block into the fragment arguments through the shared createArguments helper, so
         * the system can restore it when it recreates the fragment.
         */
        fun newInstance(block: ComposeOrderBlock.PaymentAddress): ComposeOrderPaymentAddressFragment {
            return ComposeOrderPaymentAddressFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    /**
     * Must be assigned before the presenter is first read. The delegate calls get() lazily, and
     * reading an unset lateinit throws at that point.
     */
    lateinit var presenterProvider: Provider<ComposeOrderPaymentAddressPresenter>
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        ComposeOrderPaymentAddressPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderPaymentAddressFragmentBinding::inflate)

    /**
     * Created with the fragment rather than with its view. The click lambda forwards only the
     * index field of the tapped item, which is the widget's own index, not its list position.
     */
    private val addressesAdapter = PaymentAddressAdapter { addressIndex ->
        presenter.selectAddress(addressIndex.index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    override fun displayViewModel(viewModel: ComposeOrderPaymentAddressViewModel) {
        binding.titleView.text = viewModel.title
        binding.hintView.text = viewModel.hint
        addressesAdapter.setItems(viewModel.addressItems)

        binding.errorView.setTextOrHide(viewModel.errorText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addressesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.addressesRecyclerView.adapter = addressesAdapter
    }
}
