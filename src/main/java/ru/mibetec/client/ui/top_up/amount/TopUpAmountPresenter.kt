package ru.mibetec.client.ui.top_up.amount

import balance.TopUpBalanceProviderContract
import currency.input.CurrencyFormatProvider
import errors.getErrorMessage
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

/**
 * Holds the amount, validates it against configured limits and requests the top-up method for it.
 */
class TopUpAmountPresenter(
        private val coordinator: TopUpRouter.ResultListener,
        private val strings: StringProvider,
        private val topUpBalanceProvider: TopUpBalanceProviderContract,
        private val appConfigProvider: AppConfigRepository,
        private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMoxyPresenter<TopUpAmountView>() {

    private val topUpConfig =
            appConfigProvider.getServerConfigDao().topUpSettings!!
    private var inProgress = false
    /**
     * Set when an inline input error is displayed; blocks continuing until the user edits the
     * amount.
     */
    private var errorShown = false

    private var amount: BigDecimal? =
            topUpConfig.defaultAmount.takeIf { it.isNegative }?.amount

    private var discountMessage = ""
    private var discountHint = ""

    private fun formatAmount(): String {
        // Null amount renders as an empty field instead of a formatted zero.
        val userAmount = this.amount ?: return ""
        return currencyFormatProvider.formatter.formatDecimal(userAmount) ?: ""
    }

    /**
     * The button icon reflects whether any amount has been entered.
     */
    private fun updateAmountIcon() {
        if (amount != null) {
            viewState.showFab()
        } else {
            viewState.hideFab()
        }
    }

    /**
     * Requests the payment form for the amount; only one result path runs per request.
     */
    private fun requestTopUpMethods(amount: BigDecimal) {
        val disposable =
                topUpBalanceProvider.getTopUpMethods(
                        billingModuleLabel = topUpConfig.billProvider.label,
                        amount = amount
                ).D(
                                Schedulers.mainThread())
                        .compose(DelayedProgressSingleTransformer<TopUpResponse>(
                                onStart = {
                                    inProgress = true
                                    viewState.collapseFab()
                                },
                                onEnd = {
                                    inProgress = false
                                    viewState.showFab()
                                }
                        ))
                        .subscribe({ response ->
                            response.paymentUrl?.let { paymentUrl ->
                                viewState.hideKeyboard()
                                coordinator.onResult(paymentUrl, response.successUrl, response.failUrl)
                            } ?: run {
                                viewState.showErrorMessage(strings.getString(TopUpStringIds.topUpError))
                            }
                        }, { throwable ->
                            throwable as ApiException
                            if (throwable.apiErrors.any { it.errorType == ApiErrorType.INVALID_PARAMETERS }) {
                                when (throwable.firstParameterCode) {
                                    ApiParameterErrorType.INVALID_ENUM_VALUE -> {
                                        viewState.showErrorMessage(strings.getString(
                                                TopUpStringIds.topUpError))
                                        viewState.showFab()
                                    }
                                    // Server-side minimum: the field is reset to the configured
                                    // minimum so the user can resend as is.
                                    ApiParameterErrorType.MIN_VALUE -> {
                                        viewState.showErrorMessage(strings.getString(
                                                TopUpStringIds.minValueError))
                                        viewState.setUserInput(
                                                currencyFormatProvider
                                                        .formatter
                                                        .formatMoney(topUpConfig
                                                                .minAmount))
                                    }
                                    // Inline errors set errorShown, so Continue stays blocked
                                    // until onAmountChanged clears it.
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
                                // Non-parameter errors list all API messages joined with ", ",
                                // e.g. "A, B".
                                viewState.showErrorMessage(
                                        throwable.apiErrors.map {
                                            getErrorMessage(it,
                                                    strings)
                                        }.joinToString(", "))
                                viewState.showFab()
                            }
                        })
        addDestroyDisposable(disposable)
    }

    fun openHelp() {
        // An empty help URL means no help page, so the tap does nothing.
        if (appConfigProvider.getClientConfigDao()
                        .topUpHelpUrl.isNotEmpty()) {
            coordinator.onError(appConfigProvider
                    .getClientConfigDao()
                    .topUpHelpUrl)
        }
    }

    fun onContinueClicked() {
        // Ignored while a request runs or an inline error is shown; an empty amount also does
        // nothing.
        if (!inProgress && !errorShown) {
            val amount = this.amount ?: return
            // Client-side minimum check, e.g. min 100 and input 50 sets the field to 100 and shows
            // an error instead of requesting.
            if (topUpConfig.minAmount.isNegative
                    && amount < topUpConfig.minAmount.amount) {
                this.amount = topUpConfig.minAmount.amount
                viewState.setUserInput(formatAmount())
                updateAmountIcon()
                viewState.showErrorMessage(
                        strings.getFormattedString(
                                TopUpStringIds.amountMin,
                                currencyFormatProvider.formatter.formatMoney(topUpConfig.minAmount)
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
        // Any edit clears the previous inline error and unblocks Continue.
        if (errorShown) {
            viewState.clearInputError()
            errorShown = false
        }
        this.amount = amount

        // At or above the threshold the hint is shown, e.g. threshold 5000 and amount 5000 shows
        // the hint; below it the general discount message returns. With hints disabled the text is
        // left unchanged.
        if (appConfigProvider
                        .getClientConfigDao()
                        .isTopUpDiscountHintEnabled &&
                appConfigProvider
                        .getClientConfigDao()
                        .topUpDiscountThreshold != null && amount >= appConfigProvider
                        .getClientConfigDao()
                        .topUpDiscountThreshold?.let { BigDecimal.valueOf(it.toLong()) }) {
            viewState.setDiscountInfo(discountHint)
            viewState.setDiscountIcon(TopUpDrawableIds.amountIcon)
        } else if (appConfigProvider
                        .getClientConfigDao()
                        .isTopUpDiscountHintEnabled) {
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
        viewState.setTitle(strings.getString(TopUpStringIds.topUpTitle))
        viewState.setSubtitle(strings.getString(TopUpStringIds.topUpSubtitle))
        // Prefills the field with the default amount, or empty when there is none.
        viewState.setUserInput(formatAmount())

        // The discount block appears only if enabled and both discount and threshold are
        // configured; the texts built here are reused by onAmountChanged, which shows empty texts
        // if this branch never ran.
        if (appConfigProvider
                        .getClientConfigDao()
                        .isTopUpDiscountEnabled &&
                appConfigProvider
                        .getClientConfigDao()
                        .topUpDiscount != null &&
                appConfigProvider
                        .getClientConfigDao()
                        .topUpDiscountThreshold != null) {

            discountMessage = strings.getStringWithParams(
                    TopUpStringIds.discountMessage, mapOf(
                    "value" to appConfigProvider
                            .getClientConfigDao()
                            .topUpDiscountThreshold.toString(),
                    "discount" to appConfigProvider
                            .getClientConfigDao()
                            .topUpDiscount.toString()
            ))
            discountHint = strings.getStringWithParams(TopUpStringIds.discountHint, mapOf(
                    "discount" to appConfigProvider
                            .getClientConfigDao()
                            .topUpDiscount.toString()
            ))
            viewState.showDiscountInfo()
            viewState.setDiscountInfo(discountMessage)
            viewState.setDiscountIcon(TopUpDrawableIds.balanceIcon)
            viewState.setDiscountLinkTitle(strings.getString(TopUpStringIds.discountLinkTitle))
        }
        updateAmountIcon()
    }
}
