/*
 * Drives the courier-instructions screen for one address of a shared order form. It reads that
 * address's money operation and note, then renders the titles, empty state, save button, COD fee
 * message and note errors through the view state. Rendering happens in updateViewState, which runs
 * once on first attach and again on each distinct change of the form's state or its calculation.
 * Actions such as setNote, enableCod and disableCod only write into the form, so their visible
 * effect arrives through those subscriptions. The saved flag set by saveNote later decides whether
 * onDoneClicked confirms or cancels through the listener.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import currency.input.CurrencyFormatProvider
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.res.StringIds
import strings.StringProvider
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.brivavan.local.ComposeAddressData
import ru.mibetec.model.brivavan.local.ComposeAddressParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.order.local.PaymentDetails
import rx.Schedulers

/**
 * Presenter for one address's courier instructions inside a shared order form; addressIndex must
 * be a valid index into form.currentState.addresses or every read throws.
 */
class CourierInstructionsPresenter(
    private val form: ComposeOrderForm,
    private val addressIndex: Int,
    private val strings: StringProvider,
    private val listener: CourierInstructionsListener,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<CourierInstructionsView>() {

    private var alertPending: Boolean = false
    /**
     * Set only by saveNote and read by onDoneClicked, so Done reports confirmation only after a
     * save in this presenter's lifetime.
     */
    private var saved: Boolean = false

    /**
     * Computed once at construction, so later config or user changes are not picked up. COD is
     * added only when all three hold: the address is not the first one (index 0 never qualifies),
     * COD is enabled in client config, and a current user exists who may issue cash vouchers.
     */
    private val allowedOperations = mutableListOf<MoneyOperation>().apply {
        if (addressIndex > 0 && appConfigProvider.getClientConfigDao().isCodEnabled) {
            if (authProvider.getCurrentUser()?.isCashVoucherIssueAllowed == true) {
                add(MoneyOperation.COD)
            }
        }
    }

    /**
     * Returns NO_ACTION for every ApiException. It is registered at the end of onFirstViewAttach
     * and unregistered in onDestroy.
     */
    private val globalApiErrorCallback: (ApiException) -> GlobalApiErrorHandlerContract.Action = {
        GlobalApiErrorHandlerContract.Action.NO_ACTION
    }

    override fun onDestroy() {
        super.onDestroy()
        globalErrorHandler.unregister(GlobalApiErrorHandlerContract.Callback(globalApiErrorCallback))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showMessage(strings.getString(StringIds.instructionsMessage))

        // The subtitle counts as filled when any money operation is set or the note has non-blank
        // text. For example, COD with an empty note still gets the filled subtitle.
        if (getAddressData().moneyOperation == MoneyOperation.NO_OPERATION) {
            val note = getAddressData().note
            if (note.isNullOrBlank()) {
                viewState.showSubtitle(strings.getString(StringIds.instructionsSubtitleEmpty))
            } else {
                viewState.showSubtitle(strings.getString(StringIds.instructionsSubtitleFilled))
            }
        } else {
            viewState.showSubtitle(strings.getString(StringIds.instructionsSubtitleFilled))
        }

        viewState.showTitle(strings.getString(StringIds.instructionsTitle))
        viewState.showPlaceholder(strings.getString(StringIds.instructionsPlaceholder))
        viewState.showWarning(strings.getString(StringIds.instructionsWarning))

        viewState.navigateBack()
        viewState.hideEmptyState()
        viewState.hideWarning()

        viewState.closeScreen()

        // Chooses the instructions area from the COD permission captured at construction, not from
        // the address's current operation.
        if (allowedOperations.contains(MoneyOperation.COD)) viewState.clearInstructions() else viewState.showNoInstructions()

        // Each distinct form state re-renders the whole screen, which is how changes made by
        // setNote, enableCod or disableCod become visible.
        form.stateObservable
            .distinctUntilChanged()
            .debounce(0, TimeUnit.SECONDS, Schedulers.mainThread())
            .observeOn(Schedulers.mainThread())
            .subscribe {
                updateViewState()
            }
            .addDisposable()

        // The calculation stream has its own subscription because fee details and note errors come
        // from the calculation, not from the form state.
        form.calculation
            .distinctUntilChanged()
            .observeOn(Schedulers.mainThread())
            .subscribe {
                updateViewState()
            }
            .addDisposable()

        // Renders immediately so the view is filled before either stream emits.
        updateViewState()

        globalErrorHandler.register(GlobalApiErrorHandlerContract.Callback(globalApiErrorCallback))
    }

    /**
     * Rebuilds the view from the current form state and calculation. It is idempotent and safe to
     * call on every emission.
     */
    private fun updateViewState() {
        when (getAddressData().moneyOperation) {
            // Steps run in order, so the later show/enable calls win: the empty state ends shown
            // and save ends enabled. Operations other than NO_OPERATION and COD leave these
            // widgets unchanged.
            MoneyOperation.NO_OPERATION -> {
                viewState.run {
                    hideEmptyState()
                    navigateBack()
                    disableSaveButton()
                    hideError()
                }
                viewState.showEmptyState()
                viewState.enableSaveButton()
            }
            MoneyOperation.COD -> {
                viewState.run {
                    hideEmptyState()
                    navigateBack()
                    disableSaveButton()
                    hideError()
                    resetInstructions()
                    enableSaveButton()
                }
            }
            else -> Unit
        }

        var codErrorShown = false

        // The fee message shows only when the calculation has a COD_FEE_AMOUNT payment detail with
        // a non-null amount and this address uses COD. The text is the detail's title, a space,
        // then the amount formatted by the currency formatter.
        form.currentCalculation?.order?.paymentDetails?.firstOrNull { it.slug == PaymentDetails.Slug.COD_FEE_AMOUNT }
            ?.let { codFeeDetails ->
                if (getAddressData().moneyOperation == MoneyOperation.COD && codFeeDetails.money != null) {
                    viewState.showErrorMessage("${codFeeDetails.title} ${currencyFormatProvider.formatter.format(codFeeDetails.money!!)}")
                    codErrorShown = true
                }
            }

        // The keyboard is hidden only when no fee message was shown in this pass.
        if (!codErrorShown) viewState.hideKeyboard()

        // A null note is shown as an empty string.
        viewState.showHelperText(getAddressData().note ?: "")
        viewState.showInstructionsText(getNoteError())

        if (form.origin == ComposeOrderOrigin.EDIT) {
            // The !! throws if the map has no entry for the current form type. The keyboard is
            // shown only when an edited order's form type does not list NOTE among its parameters.
            val fieldsVisibility = form.addressParameterMap[form.currentState.formType]!!
            if (!fieldsVisibility.contains(AddressParameter.NOTE)) {
                viewState.showKeyboard()
            }
        }
    }

    /**
     * Re-reads the live form state on each call instead of caching, so it always reflects the
     * latest addresses list.
     */
    private fun getAddressData(): ComposeAddressData {
        return form.currentState.addresses[addressIndex]
    }

    /**
     * Uses the default transformer, so note errors always fall through to strings.getErrorMessage.
     */
    private fun getNoteError(): String? {
        return buildErrorString(getAddressData(), form.currentCalculation, AddressParameter.NOTE, strings)
    }

    private fun buildErrorString(
        addressData: ComposeAddressData,
        calculation: ComposeOrderCalculation?,
        parameter: AddressParameter,
        strings: StringProvider,
        errorTransformer: (ParameterError) -> Int? = { null }
    ): String? {
        return findErrorString(addressData, calculation, { it.parameter == parameter }, strings, errorTransformer)
    }

    /**
     * Returns null when there is no calculation, no errors for this address, or no error matching
     * the filter. Otherwise it joins the matching error's raw codes with ", ", keeping at most
     * three. For example, codes a, b, c, d give "A, B, C, ..." where each letter is a code's
     * message.
     */
    private fun findErrorString(
        addressData: ComposeAddressData,
        calculation: ComposeOrderCalculation?,
        filter: (ComposeAddressParameterError) -> Boolean,
        strings: StringProvider,
        errorTransformer: (ParameterError) -> Int? = { null }
    ): String? {
        if (calculation == null) return null
        val args = calculation.getAddressErrors(addressData) ?: return null
        val arg = args.firstOrNull(filter) ?: return null
        val codes = arg.rawCodes
        return codes.joinToString(
            ", ",
            limit = 3,
            transform = {
                val errorId = ParameterError.fromLabel(it)?.let(errorTransformer)
                if (errorId != null) {
                    // A string id from the transformer is used only if its string resolves.
                    // Otherwise the raw code's generic error message is used.
                    val caption = strings.getString(errorId)
                    if (caption != null) return@joinToString caption
                }
                strings.getErrorMessage(it)
            }
        )
    }

    fun showPendingAlert() {
        // One-shot: the flag is cleared before showing, so each pending alert is shown at most
        // once.
        if (alertPending) {
            alertPending = false
            viewState.showAlert(
                strings.getString(StringIds.pendingAlertTitle),
                strings.getString(StringIds.pendingAlertMessage)
            )
        }
    }

    fun showInstructionsHint() = viewState.showHint(strings.getString(StringIds.instructionsHint), true)

    /**
     * Only writes to the form. The view updates through the stateObservable subscription.
     */
    fun setNote(text: String) = form.changeAddressNote(addressIndex, text)

    fun enableCod() = form.changeMoneyOperation(addressIndex, MoneyOperation.COD)

    fun disableCod() {
        // A no-op unless the address currently uses COD.
        if (getAddressData().moneyOperation != MoneyOperation.COD) return
        form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
        // When COD is not permitted for this address, the view falls back to the no-instructions
        // state after COD is removed.
        if (!allowedOperations.contains(MoneyOperation.COD)) {
            viewState.showNoInstructions()
        }
    }

    fun onHintRequested() = viewState.showLoading()

    fun onCodCheckedChanged(isChecked: Boolean) {
        // A checked switch sends one analytics event and an unchecked switch another, both keyed
        // by this address index.
        if (isChecked) form.analytics.trackPromo(addressIndex) else form.analytics.trackOrderCount(addressIndex)
    }

    fun onTextChanged(text: String) {
        form.changeCargoDescription(text)
    }

    fun saveNote() {
        // The last analytics flag is true only when the note has non-blank text at save time.
        form.analytics.trackVehicleOptions(addressIndex, false, false, !getAddressData().note.isNullOrBlank())
        saved = true
        viewState.finishScreen()
    }

    /**
     * Always reports cancellation and returns true, so the back press is treated as handled.
     */
    fun onBackPressed(): Boolean {
        listener.onCancelled()
        viewState.finishScreen()
        return true
    }

    fun refreshView() {
        viewState.finishScreen()
    }

    fun onDoneClicked() {
        if (saved) listener.onConfirmed() else listener.onCancelled()
        viewState.hideProgress()
    }

    fun onAmountChanged(newAmount: BigDecimal) {
        // do nothing
    }
}
