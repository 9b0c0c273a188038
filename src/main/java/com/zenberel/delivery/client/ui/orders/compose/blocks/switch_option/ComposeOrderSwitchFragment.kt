/*
 * Renders one on/off option of the order form as a titled toggle. The presenter is built lazily
 * from the injected provider and sends the title and checked state through setDisplayName and
 * setChecked. User taps travel the other way, through the listener set in onViewCreated. Which
 * option the toggle controls comes from the block that newInstance stores in the arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.ComposeOrderSwitchFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding
import java.util.Locale

class ComposeOrderSwitchFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Switch>(), SwitchView {
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderSwitchPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ComposeOrderSwitchFragmentBinding::inflate)

    // — Logic —

    override fun setDisplayName(title: String) {
        binding.titleView.setTextOrHide(title)
    }

    override fun setChecked(checked: Boolean) {
        val isCurrentlyChecked = binding.toggle.isChecked

        // The toggle is written only when the state changes. When the value does differ, the
        // listener from onViewCreated fires and passes the new state on to
        // presenter.onCheckedChanged.
        if (checked != isCurrentlyChecked) {
            binding.toggle.isChecked = checked
        }
    }

    // — Lifecycle —

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChanged(isChecked)
        }
        binding.toggle.tag = "switch_${block.type.name.lowercase(Locale.US)}"
    }

    companion object {
        fun newInstance(block: ComposeOrderBlock.Switch): ComposeOrderSwitchFragment {
            return ComposeOrderSwitchFragment().apply {
                arguments = createArguments(block)
            }
        }
    }
}
