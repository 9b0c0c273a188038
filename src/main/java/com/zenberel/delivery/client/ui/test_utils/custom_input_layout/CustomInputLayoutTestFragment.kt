/*
 * A test screen that shows a form and checks error display on its second input field. Text shorter
 * than three characters clears the layout's error, and longer text shows it. The preset text is
 * set after the watcher is attached, so it passes through the watcher and the screen opens in the
 * error state.
 */
package com.zenberel.delivery.client.ui.test_utils.custom_input_layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.FormScrollBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class CustomInputLayoutTestFragment : BaseFragment() {
    private val binding by viewBinding(FormScrollBinding::inflate)

    override fun getScreenName(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondInput.addTextChangedListener(TextChangeWatcher {
            // For example "ab" clears the error, while "abc" enables it.
            if (it.length < 3) {
                binding.secondInputLayout.isErrorEnabled = false
                binding.secondInputLayout.error = null
            } else {
                binding.secondInputLayout.isErrorEnabled = true
                binding.secondInputLayout.error = "Some random error ааа"
            }
        })
        binding.secondInput.setText("АААааа", TextView.BufferType.NORMAL)
    }

    companion object {
        fun create() = CustomInputLayoutTestFragment()
    }
}
