/*
 * Screen for editing one stored setting, driven by OverrideValuePresenter through the
 * OverrideConfigView callbacks. Once the view attaches, the presenter picks a mode and calls back
 * to fill the list with a single input row or to show an unsupported-type message. Edits go to
 * presenter.putValue. The two buttons end in save or resetValue, after which setRefreshNeeded
 * signals the parent.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import databinding.FragmentOverrideConfigValueBinding
import items.TextInputItem
import items.ValueInputItem
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class OverrideValueFragment :
    BaseMoxyFragment<OverrideValuePresenter>(), OverrideConfigView {
    /**
     * Filled by newInstance and read by OverridePresenterFactory. These are plain properties
     * rather than fragment arguments, so they are set only on the instance that newInstance built.
     */
    var fieldKey: String? = null
    var fieldType: Class<*>? = null
    var currentValue: Any? = null
    override val presenter: OverrideValuePresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentOverrideConfigValueBinding::inflate)
    override fun applyStringMode(fieldKey: String, fieldValue: String) {
        // Replaces the list adapter with one row. Each edit is kept in the presenter's map under
        // fieldKey and is written to storage only when save runs.
        binding.fields.adapter = MultiTypeItemAdapter(
            listOf(
                ValueInputItem(
                    title = { fieldKey },
                    value = { fieldValue },
                    onValueChanged = { presenter.putValue(fieldKey, it) }
                )
            )
        )
    }

    override fun applyTypeIsNotSupported(typeName: String) {
        // Hides the input list and shows the type name in its place, so nothing can be edited in
        // this mode.
        binding.fields.hide()
        binding.typeIsNotSupported.text = typeName
        binding.typeIsNotSupported.show()
    }

    override fun applyBooleanMode(fieldKey: String, fieldValue: Boolean) {
        binding.fields.adapter = MultiTypeItemAdapter(
            listOf(
                TextInputItem(
                    title = { fieldKey },
                    value = { fieldValue },
                    onValueChanged = { presenter.putValue(fieldKey, it) }
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(::onApplyClick)
        binding.confirmButton.setOnClickListener(::onClearClick)
    }

    private fun onApplyClick(view: View) {
        presenter.save()
    }

    private fun onClearClick(view: View) {
        presenter.resetValue()
    }

    // Notifies the parent screen that the stored value has changed.
    override fun setRefreshNeeded() {
        // The result goes to the parent fragment's parentFragmentManager under
        // OVERRIDE_VALUE_RESULT with the value true. If there is no parent fragment, nothing is
        // sent.
        parentFragment?.parentFragmentManager?.setFragmentResult(
            OVERRIDE_VALUE_RESULT,
            bundleOf(OVERRIDE_VALUE_RESULT to true)
        )
    }

    companion object {
        private const val OVERRIDE_VALUE_RESULT = "OverrideValueResult"
        fun newInstance(fieldKey: String, fieldType: Class<*>, currentValue: Any): OverrideValueFragment {
            val fragment = OverrideValueFragment()
            fragment.fieldKey = fieldKey
            fragment.fieldType = fieldType
            fragment.currentValue = currentValue
            return fragment
        }
    }
}
