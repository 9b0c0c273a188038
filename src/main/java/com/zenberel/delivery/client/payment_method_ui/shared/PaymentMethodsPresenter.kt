/*
 * Builds the payment option list for the view and reacts to taps on it. On first attach, and again
 * after each selection, loadViewItems combines the non-card payment types with one of two card
 * entries. These are either saved bank cards fetched off the main thread or a single generic card
 * row. Every item builder reads the current selection from selectedPaymentType and
 * selectedBankCardId to mark the chosen row. The listener receives the chosen method or a
 * cancellation.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.logging.logError
import paymentlist.AddBankCardViewItem
import paymentlist.PaymentListItem
import paymentlist.PaymentMethodItemView
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.BankCardProvider
import ru.mibetec.model.bank_card.local.BankCard
import rx.Schedulers
import timezone.TimeZoneProvider

internal class PaymentMethodsPresenter(
    private val mode: PaymentMethodsView.Mode,
    private val paymentTypes: List<PaymentType>,
    private var selectedPaymentType: PaymentType?,
    private var selectedBankCardId: Int?,
    private val orderPaymentProvider: OrderPaymentProvider?,
    private val bankCardProvider: BankCardProvider,
    val strings: StringProvider,
    private val timeZoneProvider: TimeZoneProvider,
    private val dateFormatter: DateFormatterContract,
    private val authProvider: AuthProviderContract,
    private val listener: PaymentMethodsListener,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<PaymentMethodsView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadViewItems()
    }

    fun onCloseRequested() {
        listener.onSelectionCancelled()
    }

    /**
     * Stores the new selection and rebuilds the list so the mark moves, then tells the listener.
     */
    fun onPaymentTypeSelected(paymentType: PaymentType, bankCardId: Int?) {
        when (mode) {
            PaymentMethodsView.Mode.SELECT -> {
                selectedPaymentType = paymentType
                selectedBankCardId = bankCardId
                loadViewItems()
                listener.onPaymentMethodChosen(paymentType, bankCardId)
            }
        }
    }

    /**
     * Card payments are left out here because loadViewItems adds card rows separately; only these
     * rows receive the current user's formatted balance, or null when no user is signed in.
     */
    fun buildPaymentTypeItems(): List<PaymentListItem> =
        paymentTypes.filter { it != PaymentType.BANK_CARD }
            .map {
                val user = authProvider.getCurrentUser()
                PaymentMethodItemView.create(it, null, selectedPaymentType, selectedBankCardId, strings, timeZoneProvider, dateFormatter,
                    orderPaymentProvider, user?.balance?.let { code -> currencyFormatProvider.formatter.format(code) })
            }

    /**
     * Each saved card becomes its own row under the given card payment type.
     */
    fun buildCardItems(bankCards: List<BankCard>, paymentType: PaymentType): List<PaymentListItem> {
        return bankCards.map {
            PaymentMethodItemView.create(paymentType, it, selectedPaymentType, selectedBankCardId, strings, timeZoneProvider, dateFormatter)
        }
    }

    /**
     * Shown items are always the non-card types first, then card rows.
     */
    fun loadViewItems() {
        val paymentTypeItems: List<PaymentListItem> = buildPaymentTypeItems()
        // Display saved cards only if bank card payments are supported
        val bankCardPaymentType = paymentTypes.firstOrNull {
            it == PaymentType.BANK_CARD
        }
        // Non-null only when card payments are offered and a user is signed in; in that case the
        // list is shown from the subscription callbacks rather than here.
        val cardsDisposable = bankCardPaymentType?.let { bankCardPayment ->
            authProvider.getCurrentUser()?.let {
                bankCardProvider.updateBankCardsIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.mainThread())
                    .subscribe({ cards ->
                        val cardItems: List<PaymentListItem> = buildCardItems(cards, bankCardPayment)
                        // For example, with cash plus two saved cards the list is the cash row,
                        // two card rows, then the add-card row.
                        viewState.showItems(paymentTypeItems + cardItems + AddBankCardViewItem(strings.getString(StringIds.addBankCard)))
                    }, {
                        // On failure only the other payment types are shown.
                        logError(it) { "Failed to update cards" }
                        viewState.showItems(paymentTypeItems)
                    })
            }
        }

        // Without card payments only other types are shown; with card payments but no user, one
        // generic card row is appended. When cards are loading, nothing is shown here.
        if (bankCardPaymentType == null) {
            viewState.showItems(paymentTypeItems)
        } else if (cardsDisposable == null) {
            val bankCardItem: PaymentListItem = PaymentMethodItemView.create(bankCardPaymentType, null,
                selectedPaymentType, selectedBankCardId, strings, timeZoneProvider, dateFormatter)
            viewState.showItems(paymentTypeItems + bankCardItem)
        }
    }
}
