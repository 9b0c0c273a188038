/*
 * Shows the order menu as five tappable text items and forwards each tap to the presenter, which
 * sets their labels and hides the ones that are not allowed. The allowed actions travel in the
 * fragment arguments. newInstance stores them as a serializable ArrayList, and actions reads them
 * back on first access, which the presenter factory does when it builds the presenter. Moxy's
 * presenter delegate supplies the presenter, and createPresenter exposes it so that parent lookups
 * and the click handlers reach the same instance.
 */
package ru.mibetec.client.ui.orders_list.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.view.binding.FragmentOrderListMenuBinding
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.viewBinding

class OrderMenuFragment : BaseMoxyFragment<OrderMenuPresenter>(), OrderMenuView {

    override val presenter : OrderMenuPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Reads the list once and caches it. requireArguments throws if the fragment was created
     * without arguments, so instances must come from newInstance. The cast checks only that the
     * value is a List; its elements are not checked.
     */
    private val actionsLazy by lazy {
        @Suppress("UNCHECKED_CAST")
        requireArguments().getSerializable(ARG_AVAILABLE_ACTIONS) as List<OrderMenuView.Action>
    }

    val actions : List<OrderMenuView.Action>
        get() = actionsLazy

    private val binding : FragmentOrderListMenuBinding by viewBinding(FragmentOrderListMenuBinding::inflate)

    private val disposables = CompositeDisposable()

    /**
     * Returns the delegated presenter rather than building a new one, so OrderMenuPresenterFactory
     * and the click handlers below all reach that one instance.
     */
    override fun createPresenter(): OrderMenuPresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The throttled listeners only call the presenter; whether an item is shown at all is
        // decided in OrderMenuPresenter.onFirstViewAttach.
        binding.detailsTextView.setThrottledClickListener {
            createPresenter().onDetailsClicked()
        }
        binding.editTextView.setThrottledClickListener {
            createPresenter().onEditClicked()
        }
        binding.repeatTextView.setThrottledClickListener {
            createPresenter().onRepeatClicked()
        }
        binding.callCourierTextView.setThrottledClickListener {
            createPresenter().onCallCourierClicked()
        }
        binding.cancelTextView.setThrottledClickListener {
            createPresenter().onCancelClicked()
        }
    }

    override fun setDetailsText(text: String) {
        binding.detailsTextView.text = text
    }

    override fun setEditText(text: String) {
        binding.editTextView.text = text
    }

    override fun setRepeatText(text: String) {
        binding.repeatTextView.text = text
    }

    override fun setCallCourierText(text: String) {
        binding.callCourierTextView.text = text
    }

    override fun setCancelText(text: String) {
        binding.cancelTextView.text = text
    }

    override fun hideDetails() {
        binding.detailsTextView.hide()
    }

    override fun hideEdit() {
        binding.editTextView.hide()
    }

    override fun hideRepeat() {
        binding.repeatTextView.hide()
    }

    override fun hideCallCourier() {
        binding.callCourierTextView.hide()
    }

    override fun hideCancel() {
        binding.cancelTextView.hide()
    }

    companion object {
        private const val ARG_AVAILABLE_ACTIONS = "availableActions"

        fun newInstance(availableActions: List<OrderMenuView.Action>): OrderMenuFragment {
            val fragment = OrderMenuFragment()
            val bundle = Bundle()
            // Copied into an ArrayList because putSerializable needs a Serializable, and the List
            // type does not guarantee one; the enum elements serialize by name.
            bundle.putSerializable(ARG_AVAILABLE_ACTIONS, ArrayList(availableActions))
            fragment.arguments = bundle
            return fragment
        }
    }
}
