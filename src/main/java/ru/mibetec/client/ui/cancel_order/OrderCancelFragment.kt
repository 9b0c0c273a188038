/*
 * Shows the order cancel dialog and forwards OK, cancel and reason picks to OrderCancelPresenter,
 * which drives the view back through the OrderCancelView methods below. The order id and the
 * non-cash flag travel in the fragment arguments that newInstance writes and the lazy properties
 * read back. The presenter factory reads these properties when it builds the presenter. Reasons
 * are added as radio buttons at runtime, and a pick is reported to the presenter as a position in
 * the list rather than as a view id.
 */
package ru.mibetec.client.ui.cancel_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.cancel_order.databinding.FragmentOrderCancelBinding
import ru.mibetec.model.order.local.Order

class OrderCancelFragment : BaseMoxyFragment<OrderCancelPresenter>(), OrderCancelView {

    /**
     * Read lazily from the arguments, so requireArguments throws if the fragment was not built by
     * newInstance.
     */
    val orderId by lazy {
        Order.OrderId(requireArguments().getLong(ARG_ORDER_ID))
    }
    val isNonCashExceptBalanceOrder: Boolean by lazy {
        requireArguments().getBoolean(ARG_NC_EB_ORDER)
    }

    private val binding by viewBinding(FragmentOrderCancelBinding::inflate)

    private fun onOkClick(view: View) {
        presenter.onOkClicked()
    }

    private fun onCancelClick(view: View) {
        presenter.onCancelClicked()
    }

    /**
     * Cast from the shared provider, so it fails at runtime if the provider returns another
     * presenter type.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get() as OrderCancelPresenter
    }

    companion object {
        private const val ARG_ORDER_ID = "orderId"
        private const val ARG_NC_EB_ORDER = "isNonCashExceptBalanceOrder"

        /**
         * Stores both values in the arguments bundle so the framework can restore them when it
         * recreates the fragment.
         */
        fun newInstance(orderId: Long, isNonCashExceptBalanceOrder: Boolean): OrderCancelFragment {
            return OrderCancelFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ORDER_ID, orderId)
                    putBoolean(ARG_NC_EB_ORDER, isNonCashExceptBalanceOrder)
                }
            }
        }
    }

    override fun setCancelText(cancelText: String) {
        binding.cancelButton.text = cancelText
    }

    override fun setText(text: String) {
        // Shown again first because hideText may have hidden the view earlier.
        binding.bodyTextView.show()
        binding.bodyTextView.text = text
    }

    override fun hideText() {
        binding.bodyTextView.hide()
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun disableOk() {
        binding.okButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                CancelOrderColors.accentColor,
                null
            )
        )
    }

    override fun enableOk() {
        binding.okButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                CancelOrderColors.primaryColor,
                null
            )
        )
    }

    override fun showOkVisibility() {
        binding.okButton.makeInvisible()
    }

    override fun setOkVisibility(okText: String) {
        binding.okButton.text = okText
        binding.okButton.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener(::onOkClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.reasonsGroup.setOnCheckedChangeListener { group, checkedId -> onReasonChecked(group, checkedId) }
    }

    private fun onReasonChecked(group: RadioGroup, checkedId: Int) {
        // Turns the generated view id into the child's index so the presenter gets the same
        // position as in the reasons list. For example, checking the third button gives 2. If the
        // check is cleared, checkedId is -1, no view is found and the index is -1.
        val pressedId = group.indexOfChild(group.findViewById(checkedId))
        presenter.onReasonSelected(pressedId)
    }

    override fun clearReasons() {
        binding.reasonsGroup.visibility = View.GONE
    }

    override fun setReasons(reasons: List<String>) {
        binding.reasonsGroup.visibility = View.VISIBLE
        // Buttons are appended to any already in the group, and their order matches the order of
        // the list.
        reasons.forEach {
            // Inflated with no parent, so the layout params from XML are dropped and must be set
            // after addView.
            val item: RadioButton = LayoutInflater.from(context).inflate(
                CancelOrderLayouts.cancelReasonItemLayout,
                null
            ) as RadioButton
            item.text = it
            // RadioGroup needs a distinct id on each child to keep only one button checked.
            item.id = ViewCompat.generateViewId()
            binding.reasonsGroup.addView(item)
            item.layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            item.setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
        }
    }

    override fun showLoading() {
        // Content and progress bar are swapped; hideLoading swaps them back.
        binding.content.makeInvisible()
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.content.show()
        binding.progressBar.hide()
    }
}
