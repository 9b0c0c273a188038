/*
 * Keeps the current payment choice for the selection sheet and tells the view what to show. The
 * listener receives the choice only on confirm or cancel, and each is followed by collapsing the
 * sheet, which in turn dismisses it.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import com.zenberel.delivery.client.R
import strings.StringProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodSelectPresenter(
    private val paymentTypes: ArrayList<PaymentType>,
    private var selectedPaymentType: PaymentType?,
    private var selectedBankCardId: Int?,
    private val orderPaymentProvider: OrderPaymentProvider?,
    private val strings: StringProvider,
    private val listener: PaymentMethodSelectListener
) : BaseMvpPresenter<PaymentMethodSelectView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.pay_select_payment_method_title))
        viewState.setButtonText(strings.getString(R.string.pay_select_payment_method_button_text))

        viewState.showPaymentMethods(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider)
        // Confirm stays disabled until some payment type is selected, either passed in or chosen
        // later.
        viewState.setConfirmButtonEnabled(selectedPaymentType != null)
    }

    fun onCloseClicked() {
        listener.onSelectionCancelled()
        // The listener is notified first, and then the collapse makes the view report the sheet
        // hidden, which calls exit.
        viewState.collapse()
    }

    fun onConfirmClicked() {
        // The non-null assertion holds because confirm is only enabled when selectedPaymentType
        // has been set.
        listener.onPaymentMethodChosen(selectedPaymentType!!, selectedBankCardId)
        viewState.collapse()
    }

    fun onExpandClicked() {
        viewState.collapse()
    }

    fun onSheetHidden() {
        viewState.exit()
    }

    fun onPaymentMethodChanged(paymentMethod: PaymentType, bankCardId: Int?) {
        selectedPaymentType = paymentMethod
        selectedBankCardId = bankCardId
        // Any choice from the list counts as valid, so confirm is enabled without further checks.
        viewState.setConfirmButtonEnabled(true)
    }
}
