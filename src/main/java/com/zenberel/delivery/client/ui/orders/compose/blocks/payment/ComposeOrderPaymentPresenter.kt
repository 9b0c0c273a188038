/*
 * Runs the payment block of the order compose screen. It builds view models from form settings,
 * order data and cached bank cards, and rebuilds them when the card list or the session changes.
 * After a successful card binding, it records the last known card and refreshes the list. The card
 * observer then switches the form to card payment with the new card once a different last card
 * appears. createViewModel must run before updatePaymentTypes does anything, because it caches the
 * settings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import app.logging.logError
import rx.Schedulers
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingData
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import timezone.TimeZoneProvider
import strings.StringProvider

class ComposeOrderPaymentPresenter(
    form: ComposeOrderForm,
    private val authProvider: AuthProviderContract,
    private val bankCardProvider: BankCardProviderContract,
    private val strings: StringProvider,
    private val timeZoneProvider: TimeZoneProvider,
    private val dateFormatter: DateFormatterContract,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appConfigProvider: AppConfigRepository,
    private val paymentMethodProvider: PaymentMethodProvider,
) : MvpComposeOrderBlockPresenter<ComposeOrderPaymentView, ComposeOrderPaymentViewModel>(form) {

    /**
     * Cached by createViewModel; while null, updatePaymentTypes returns early and
     * selectPaymentType passes no default type to analytics.
     */
    private var settings: ComposeOrderSettings? = null
    /**
     * Selection captured by updatePaymentTypes and later reported as the previous type in
     * selectPaymentType.
     */
    private var paymentType: PaymentType? = null
    // Last known card before binding, used to detect the newly added one
    private var bankCard: BankCard? = null
    /**
     * Set only by a successful binding and cleared only when the observer sees a new last card, so
     * rebinds keep waiting across unrelated list emissions.
     */
    private var awaitingBankCardSelection = false

    fun onBankCardBindingResult(result: BankCardBindingData) {
        when(result) {
            BankCardBindingData.Success -> {
                awaitingBankCardSelection = true
                // Snapshot taken before the refresh so the card observer can tell the freshly
                // bound card apart.
                bankCard = bankCardProvider.getCachedCards().lastOrNull()
                // The refreshed list is not read here; only errors are handled, and selecting the
                // new card is left to the observer in onFirstViewAttach.
                bankCardProvider
                    .updateBankCards()
                    .subscribe({}, {
                        logError(it) { "Failed to update bank cards" }
                    })
            }
            BankCardBindingData.Error -> {}
            BankCardBindingData.Close -> {}
        }
    }

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderPaymentViewModel {
        // Caching here is a side effect that updatePaymentTypes depends on.
        this.settings = settings
        return ComposeOrderPaymentViewModel.create(
            authProvider.getCurrentUser(),
            settings,
            data,
            calculation,
            bankCardProvider.getCachedCards(),
            authProvider.isLoggedIn(),
            strings,
            timeZoneProvider,
            dateFormatter,
            currencyFormatProvider,
            appConfigProvider.serverConfigDao.topUpBalanceProvider != null,
        )
    }

    fun onUrlClicked(url: String) {
        // App links are handled in-app: every "/app-links/" segment is removed, so
        // "/app-links/top-up" becomes "top-up" and navigates to top-up; a blank remainder becomes
        // null and, like any other value, does nothing.
        if (url.contains("/app-links/")) {
            val bareLink = url.replace("/app-links/", "")
            val link = bareLink.ifBlank { null }
            when (link) {
                "top-up" -> viewState.navigateTopUp()
            }
        } else {
            viewState.openExternal(url)
        }
    }

    fun onAuthorizedRefresh() {
        // Analytics start and the add-card screen happen only for a logged-in user.
        if (authProvider.isLoggedIn()) {
            form.analytics.trackStart()
            viewState.openAddCardScreen()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Cards are loaded on the io scheduler and delivered on the main thread, where form and
        // view state are touched.
        disposables.add(
            bankCardProvider
                .updateBankCardsIfNeededAndObserve()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe({ bankCards ->
                    val selectedBankCardId = form.currentState.bankCardId
                    val hasBankCardWithSelectedId = bankCards.any { it.id == selectedBankCardId }
                    if (awaitingBankCardSelection) {
                        // A card counts as new when the list's last element differs from the
                        // snapshot; with no earlier card the snapshot is null, so any non-empty
                        // list qualifies.
                        if (bankCards.isNotEmpty() && bankCards.last() != bankCard) {
                            awaitingBankCardSelection = false
                            // Card payment is chosen only if the payment method provider offers
                            // BANK_CARD; the new card id is set either way.
                            paymentMethodProvider.getPaymentTypes().firstOrNull { it == PaymentMethod.BANK_CARD }?.let {
                                form.changePaymentType(PaymentType.fromPaymentMethod(it))
                            }
                            form.changeBankCardId(bankCards.last().id)
                            // Rebuilt from the form's current state, because the calls above
                            // changed the selection.
                            bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                        } else {
                            updateViewModel()
                        }
                    } else {
                        // A selected id missing from the list, including a null id, falls back to
                        // the first card: selected 7 with ids [3, 5] selects 3.
                        if (!hasBankCardWithSelectedId && bankCards.isNotEmpty()) {
                            form.changeBankCardId(bankCards.first().id)
                            bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                        } else {
                            updateViewModel()
                        }
                    }
                }, {
                    logError(it) { "Failed to observe bank cards" }
                })
        )

        // Session changes only refresh the view model; errors are logged without the throwable.
        disposables.add(
            authProvider.observeSession().subscribe({
                updateViewModel()
            }, {
                logError { "Failed to update user" }
            })
        )
    }

    fun selectAddress(addressIndex: Int) {
        form.setSelectedAddress(addressIndex, true)
    }

    fun selectPaymentType(paymentType: PaymentType, bankCardId: Int?) {
        // The card id changes before the payment type, and the card's position in the cached list
        // is sent to analytics; an id not in the list gives -1.
        if (bankCardId != null) {
            form.changeBankCardId(bankCardId)
            val bankCardIndex = bankCardProvider.getCachedCards().indexOfFirst { it.id == bankCardId }
            form.analytics.trackErrorCode(bankCardIndex)
        }
        form.analytics.trackPaymentTypes(
            paymentType,
            this.paymentType,
            settings?.defaultPaymentTypes?.get(form.currentState.formType)
        )
        form.changePaymentType(paymentType)
    }

    override fun bindViewModel(viewModel: ComposeOrderPaymentViewModel) {
        viewState.displayViewModel(viewModel)
    }

    fun updatePaymentTypes() {
        val settings = settings ?: return
        val disablePaymentSystem = settings.paymentSystemExcludedFormTypes.contains(form.currentState.formType)
        // A form type with no configured payment types throws IllegalStateException.
        val paymentTypes = settings.availablePaymentTypes[form.currentState.formType] ?: error("payment types for ${form.currentState.formType} wasn't found")

        val availablePaymentTypes = arrayListOf<PaymentType>()
        // Configured order is kept; PAYMENT_SYSTEM is dropped only when the form type is excluded.
        paymentTypes.forEach { type ->
            when {
                type == PaymentType.PAYMENT_SYSTEM && disablePaymentSystem -> Unit
                else -> availablePaymentTypes.add(type)
            }
        }
        // Stored as the previous type for the next selectPaymentType analytics call.
        paymentType = form.currentState.getSelectedPaymentType()
        form.analytics.trackPaymentChanged(
            form.currentState.getSelectedPaymentType(),
            settings.defaultPaymentTypes[form.currentState.formType]
        )
        viewState.showPaymentMethodSelect(
            availablePaymentTypes,
            form.currentState.getSelectedPaymentType(),
            form.currentState.bankCardId,
            form.settings.orderPaymentProvider
        )
    }
}
