/*
 * Renders the route-optimization block of the order form: a toggle switch with a title and
 * subtitle, a divider, bottom padding, and a progress dialog hosted as a child fragment. Taps on
 * the switch go to the presenter, which drives this view back through the RouteOptimizationView
 * methods. The dialog is never kept in a field: it is found by its tag each time, and
 * onAttachFragment gives it the listener whenever it attaches, so retry and cancel keep reaching
 * the presenter after the fragment is recreated.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.databinding.ComposeOrderRouteOptimizationFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ComposeOrderRouteOptimizationFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.RouteOptimization>(), RouteOptimizationView {

    companion object {
        fun newInstance(block: ComposeOrderBlock.RouteOptimization): ComposeOrderRouteOptimizationFragment {
            return ComposeOrderRouteOptimizationFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    /**
     * Must be assigned before the presenter is first used, because moxyPresenter calls get()
     * lazily and a lateinit read before assignment throws.
     */
    lateinit var presenterProvider: Provider<ComposeOrderRouteOptimizationPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderRouteOptimizationFragmentBinding::inflate)

    /**
     * Only retry and cancel reach the presenter; a plain dismiss of the dialog leaves any running
     * request alone.
     */
    private val dialogListener = object : OptimizeRouteProgressDialogFragment.Listener {
        override fun onRetry() {
            presenter.retryOptimization()
        }

        override fun onCancel() {
            presenter.cancelOptimization()
        }

        override fun onDismiss() {
        }
    }

    private val dialogTag = "OptimizationDialog"

    /**
     * Null whenever no dialog is attached under dialogTag, so the calls that use it do nothing in
     * that case.
     */
    private val progressDialog: OptimizeRouteProgressDialogFragment?
        get() = childFragmentManager.findFragmentByTag(dialogTag) as? OptimizeRouteProgressDialogFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Runs for every child fragment, including one restored by the fragment manager, so a
        // restored dialog gets the current listener rather than one from a destroyed fragment.
        when (childFragment) {
            is OptimizeRouteProgressDialogFragment -> {
                childFragment.setListener(dialogListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toggleSwitch.setOnClickListener { presenter.onOptimizeRequested() }
        binding.toggleSwitch.tag = "optimizeRoute"
    }

    override fun displayOptimizationDialog() {
        // Prevents a second dialog from being stacked, for example when a retry starts while the
        // dialog is still open.
        if (progressDialog == null) {
            OptimizeRouteProgressDialogFragment().show(childFragmentManager, dialogTag)
        }
    }

    override fun displayOptimizationDialogState(
        state: OptimizeRouteProgressDialogFragment.State
    ) {
        progressDialog?.setState(state)
    }

    override fun displayRouteOptimizationState(
        title: String,
        subtitle: String,
        isOptimized: Boolean
    ) {
        // The switch reports taps through its click listener, so setting isChecked here does not
        // call onOptimizeRequested again.
        if (binding.toggleSwitch.isChecked != isOptimized) {
            binding.toggleSwitch.isChecked = isOptimized
        }
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
    }

    override fun setOptimizationToggleEnabled(isEnabled: Boolean) {
        binding.toggleSwitch.isEnabled = isEnabled
        // The divider is the inverse of the toggle: it is hidden while the toggle is enabled and
        // shown while it is disabled.
        binding.thirdDivider.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    override fun hideOptimizationDialog() {
        progressDialog?.dismiss()
    }

    override fun showBottomPadding() {
        binding.bottomPadding.show()
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.hide()
    }
}
