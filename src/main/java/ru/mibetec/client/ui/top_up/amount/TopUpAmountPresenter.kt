/*
 * Runs the top-up amount flow: it keeps the entered amount, checks it against the
 * server-configured minimum, and asks the balance provider for a payment URL, which it hands to
 * the router's result listener. Screen setup happens once in onFirstViewAttach; after that the
 * fragment drives onAmountChanged and the click handlers. The inProgress and errorShown flags gate
 * onContinueClicked so that no second request starts while one is running or while an input error
 * is displayed. Discount texts are built once at setup and onAmountChanged only switches between
 * them.
 */
package ru.mibetec.client.ui.top_up.amount

import balance.TopUpBalanceProviderContract
import currency.input.CurrencyFormatProvider
import java.math.BigDecimal
import strings.StringProvider
import payment.TopUpResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.ui.top_up.TopUpDrawableIds
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.model.appconfig.AppConfigRepository
import rx.Schedulers

class TopUpAmountPresenter(
        private val coordinator: TopUpRouter.ResultListener,
        private val strings: StringProvider,
        private val topUpBalanceProvider: TopUpBalanceProviderContract,
        private val appConfigProvider: AppConfigRepository,
        private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMoxyPresenter<TopUpAmountView>() {

    /**
     * Precondition: the server config must contain the top-up provider section, otherwise the !!
     * throws while the presenter is being constructed.
     */
    private val topUpConfig =
            appConfigProvider.getServerConfigDao().topUpBalanceProvider!!
    private var inProgress = false
    private var errorShown = false

    /**
     * The configured default is used only when it is positive; otherwise the field starts empty
     * and the action button gets its hideFab state.
     */
    private var amount: BigDecimal? =
            topUpConfig.defaultAmount.takeIf { it.isPositive }?.bigDecimal

    /**
     * These stay empty unless onFirstViewAttach finds the discount enabled with both the discount
     * value and the threshold present.
     */
    private var discountMessage = ""
    private var discountHint = ""

    private fun formatAmount(): String {
        // Returns an empty string both when no amount is set and when the formatter yields null,
        // so setUserInput always gets a non-null string.
        val userAmount = this.amount ?: return ""
        return currencyFormatProvider.formatter.formatDecimal(userAmount) ?: ""
    }

    private fun updateAmountIcon() {
        // The button state depends only on whether an amount exists, not on whether it meets the
        // minimum.
        if (amount != null) {
            viewState.showFab()
        } else {
            viewState.hideFab()
        }
    }

    private fun requestTopUpMethods(amount: BigDecimal) {
        // Results are moved to the main thread before the progress transformer and the callbacks
        // touch the view; hideProgress clears inProgress and restores the showFab state.
        val disposable =
                topUpBalanceProvider.getTopUpMethods(
                        billingModuleLabel = topUpConfig.billProvider.label,
                        amount = amount
                ).observeOn(
                                Schedulers.mainThread())
                        .compose(DelayedProgressSingleTransformer<TopUpResponse>(
                                showProgress = {
                                    inProgress = true
                                    viewState.collapseFab()
                                },
                                hideProgress = {
                                    inProgress = false
                                    viewState.showFab()
                                }
                        ))
                        .subscribe({ response ->
                            response.paymentUrl?.let { paymentUrl ->
                                viewState.hideKeyboard()
                                // Only a response carrying paymentUrl leaves the screen; the
                                // keyboard is hidden first and the success and fail URLs are
                                // passed on as received.
                                coordinator.onResult(paymentUrl, response.successUrl, response.failUrl)
                            } ?: run {
                                viewState.showErrorMessage(strings.getString(TopUpStringIds.topUpError))
                            }
                        }, { throwable ->
                            val apiErrors = (throwable as? ApiException)?.apiErrors.orEmpty()
                            if (apiErrors.any { it.errorType == ApiErrorType.INVALID_PARAMETERS }) {
                                // Parameter errors are split by the first parameter code:
                                // INVALID_ENUM_VALUE and MIN_VALUE only show a snackbar, while
                                // INVALID_MONEY_AMOUNT and every other code mark the field and set
                                // errorShown, which blocks onContinueClicked until the next amount
                                // change.
                                when ((throwable as? ApiException)?.getFirstParameterCode()) {
                                    ApiParameterErrorType.INVALID_ENUM_VALUE -> {
                                        viewState.showErrorMessage(strings.getString(
                                                TopUpStringIds.topUpError))
                                        viewState.showFab()
                                    }
                                    ApiParameterErrorType.MIN_VALUE -> {
                                        viewState.showErrorMessage(strings.getString(
                                                TopUpStringIds.minValueError))
                                        // The configured minimum is written into the field as
                                        // formatted text.
                                        viewState.setUserInput(
                                                currencyFormatProvider
                                                        .formatter
                                                        .formatDecimal(topUpConfig
                                                                .minAmount.bigDecimal))
                                    }
                                    ApiParameterErrorType.INVALID_MONEY_AMOUNT -> {
                                        viewState.showInputError(
                                                strings.getString(TopUpStringIds.amountError))
                                        errorShown = true
                                        viewState.hideFab()
                                    }
                                    else -> {
                                        viewState.showInputError(
                                                strings.getString(TopUpStringIds.topUpError))
                                        errorShown = true
                                        viewState.hideFab()
                                    }
                                }
                            } else {
                                // The raw code of each API error is mapped to a message and the
                                // messages are joined with commas into one snackbar.
                                viewState.showErrorMessage(
                                        apiErrors.map {
                                            strings.getErrorMessage(it.rawCode)
                                        }.joinToString(", "))
                                viewState.showFab()
                            }
                        })
        // Registered with the base presenter's destroy-time disposables.
        addDestroyDisposable(disposable)
    }

    fun openHelp() {
        // Does nothing when the link is empty; otherwise the link is passed to the coordinator's
        // onError.
        if (appConfigProvider.getClientConfigDao()
                        .topupDiscountLink.isNotEmpty()) {
            coordinator.onError(appConfigProvider
                    .getClientConfigDao()
                    .topupDiscountLink)
        }
    }

    fun onContinueClicked() {
        if (!inProgress && !errorShown) {
            // Example: with a minimum of 100 and an amount of 50, the amount becomes 100, the
            // field shows the formatted 100 and a snackbar names the minimum; no request starts
            // until the next tap. A minimum that is not positive disables this check.
            val amount = this.amount ?: return
            if (topUpConfig.minAmount.isPositive
                    && amount < topUpConfig.minAmount.bigDecimal) {
                this.amount = topUpConfig.minAmount.bigDecimal
                viewState.setUserInput(formatAmount())
                updateAmountIcon()
                viewState.showErrorMessage(
                        strings.getFormattedString(
                                TopUpStringIds.amountMin,
                                currencyFormatProvider.formatter.format(topUpConfig.minAmount)
                        ))
            } else {
                requestTopUpMethods(amount)
            }
        }
    }

    /**
     * При изменении суммы пополнения проверяется возможность применения скидки.
     */
    fun onAmountChanged(amount: BigDecimal) {
        // Any new amount clears a shown input error, which re-enables onContinueClicked.
        if (errorShown) {
            viewState.clearInputError()
            errorShown = false
        }
        this.amount = amount

        // Example with a threshold of 1000: amounts of 1000 or 1500 show the hint with amountIcon,
        // 999 shows the message with balanceIcon; with the discount disabled the discount texts
        // are left untouched.
        if (appConfigProvider
                        .getClientConfigDao()
                        .isTopupDiscountEnabled &&
                appConfigProvider
                        .getClientConfigDao()
                        .topupValueForDiscount != null && amount >= appConfigProvider
                        .getClientConfigDao()
                        .topupValueForDiscount!!.let { BigDecimal.valueOf(it.toLong()) }) {
            viewState.setDiscountInfo(discountHint)
            viewState.setDiscountIcon(TopUpDrawableIds.amountIcon)
        } else if (appConfigProvider
                        .getClientConfigDao()
                        .isTopupDiscountEnabled) {
            viewState.setDiscountInfo(discountMessage)
            viewState.setDiscountIcon(TopUpDrawableIds.balanceIcon)
        }
        updateAmountIcon()
    }

    fun onCloseClicked() {
        viewState.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter when the first view attaches; commands sent to viewState are
        // kept by Moxy's view state for views that attach later.
        viewState.setTitle(strings.getString(TopUpStringIds.topUpTitle))
        viewState.setSubtitle(strings.getString(TopUpStringIds.topUpSubtitle))
        viewState.setUserInput(formatAmount())

        // All three settings are required: the enabled flag, the discount value and the threshold;
        // otherwise showDiscountInfo is never called.
        if (appConfigProvider
                        .getClientConfigDao()
                        .isTopupDiscountEnabled &&
                appConfigProvider
                        .getClientConfigDao()
                        .topupDiscountValue != null &&
                appConfigProvider
                        .getClientConfigDao()
                        .topupValueForDiscount != null) {

            // The named placeholders value and discount are filled with the config values turned
            // into strings.
            discountMessage = strings.getFormattedNamed(
                    TopUpStringIds.discountMessage, mapOf(
                    "value" to appConfigProvider
                            .getClientConfigDao()
                            .topupValueForDiscount.toString(),
                    "discount" to appConfigProvider
                            .getClientConfigDao()
                            .topupDiscountValue.toString()
            ))
            discountHint = strings.getFormattedNamed(TopUpStringIds.discountHint, mapOf(
                    "discount" to appConfigProvider
                            .getClientConfigDao()
                            .topupDiscountValue.toString()
            ))
            viewState.showDiscountInfo()
            viewState.setDiscountInfo(discountMessage)
            viewState.setDiscountIcon(TopUpDrawableIds.balanceIcon)
            viewState.setDiscountLinkTitle(strings.getString(TopUpStringIds.discountLinkTitle))
        }
        // Sets the button state for the default amount loaded at construction.
        updateAmountIcon()
    }
}
