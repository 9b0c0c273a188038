/*
 * An insurance amount input block in the order form. A currency watcher turns typed text into a
 * BigDecimal and sends it to the presenter. The presenter sends back the visibility, hint, amount,
 * error, conditions text and separator state. When the user finishes input, the presenter is told
 * so it can track the value.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import currency.input.CurrencyInputWatcher
import app.ui.binding.InputForm2Binding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ComposeOrderInsuranceFragment: ComposeOrderBlockFragment<ComposeOrderBlock.Insurance>(), InsuranceView {

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderInsurancePresenter>

    /**
     * The Moxy delegate asks the provider for a presenter only the first time one is needed.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatUtils

    private val binding by viewBinding(InputForm2Binding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RelativeLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The settingText check drops callbacks caused by setInsuranceAmount writing the field.
        // Without it, a value from the presenter would loop back as a new user change.
        binding.inputField.addTextChangedListener(
            CurrencyInputWatcher(currencyFormatter) { money ->
                if (!binding.inputField.settingText) {
                    presenter.onAmountChanged(money)
                }
            }
        )
        binding.inputField.onTextInputComplete = {
            presenter.onInputComplete()
        }
        // Tags the input field with the string "insurance".
        binding.inputField.tag = "insurance"
    }

    override fun setBlockVisible(show: Boolean) {
        binding.root.setVisible(show)
    }

    override fun setConditionsText(text: String) {
        binding.linkText.text = text
    }

    override fun setInsuranceHint(text: String) {
        binding.inputLayout.hint = text
    }

    /**
     * Writes only when the text differs. Rewriting the same string would reset the cursor and fire
     * the watcher again; for example, presenter "1 500" against field "1 500" is skipped. After a
     * real write, the cursor moves to the end.
     */
    override fun setInsuranceAmount(amount: String) {
        if (amount != binding.inputField.text?.toString()) {
            binding.inputField.setText(amount)
            binding.inputField.moveCursorToEnd()
        }
    }

    override fun hideBottomPadding() {
        binding.separator.hide()
    }

    override fun showBottomPadding() {
        binding.separator.show()
    }

    /**
     * Null, empty or whitespace-only text clears the error and turns error display off; any other
     * text shows it.
     */
    override fun setInsuranceError(error: String?) {
        if (error.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = error
            binding.inputLayout.isErrorEnabled = true
        }
    }

    companion object {

        /**
         * Создать новый инстанс фрагмента.
         */
        fun newInstance(block: ComposeOrderBlock.Insurance) = ComposeOrderInsuranceFragment().apply {
            arguments = ComposeOrderBlockFragment.createArguments(block)
        }
    }
}
