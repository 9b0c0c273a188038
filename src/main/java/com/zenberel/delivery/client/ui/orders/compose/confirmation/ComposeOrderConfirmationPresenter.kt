/*
 * Drives the order confirmation screen: on first attach it reuses or loads the form's price
 * calculation, then renders order and address items, the price, the submit button title and the
 * agreement text. Submitting branches by login and payment. Users who are not logged in get an SMS
 * code first, cards of one provider need a fresh CVV, and everything else goes straight to
 * submitOrder. submitOrder chains form submission, an optional profile reload and an optional
 * survey fetch, then either hands off to a payment flow or finishes through onOrderSubmitted.
 * While a payment flow is open, order, calculation and survey wait in fields until
 * onPaymentFlowResult reads them back.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import app.address.AddressViewItem
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import com.zenberel.delivery.client.api.tasks.SendCodeTask.SmsRequestContext
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemView
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderErrorFormatter
import com.zenberel.utils.SpannableUtils
import currency.input.CurrencyFormatProvider
import app.peldazo.AsapPeldaZoItem
import app.orderdetails.GeneralInfoViewItem
import io.reactivex.Single
import app.logging.logError
import notice.SameDayInfoItemTypeHolder
import phone.PhoneFormatUtils
import res.StringKey
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.RegistrationSilentEvent
import ru.mibetec.model.analytics.events.Trucks404OpenedEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderGenericError
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.local.Survey
import rx.Schedulers
import recycler.BaseViewItem
import ui.sameday.SameDayInfoItem
import strings.StringProvider
import subheader.SubheaderViewItem
import time.Clock

class ComposeOrderConfirmationPresenter(
    private val form: ComposeOrderForm,
    private val country: Country,
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderService,
    private val authProvider: AuthProviderContract,
    private val bankCardProvider: BankCardProvider,
    private val surveyProvider: SurveyProvider,
    private val phoneNumberValidationProvider: PhoneNumberValidator,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val errorFormatter: ComposeOrderErrorFormatter,
    private val strings: StringProvider,
    private val etaStringTransformer: AppUtils,
    private val dateFormatter: DateFormatterContract,
    private val clock: Clock,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository,
    private val composeOrderInfoProvider: ComposeOrderInfoProvider
) : BaseMvpPresenter<ComposeOrderConfirmationView>() {

    /**
     * Set only on the payment-flow branch of submitOrder, and read back with non-null assertions
     * when onPaymentFlowResult reports success.
     */
    private var order: Order? = null
    private var calculation: ComposeOrderCalculation? = null
    private var survey: Survey? = null

    // Login state captured when the presenter is created
    private val isAuthorized: Boolean = authProvider.isLoggedIn()

    /**
     * Answers NO_ACTION for every error while it is registered, which lasts from the first view
     * attach until onDestroy.
     */
    private val errorActionHandler =
        GlobalApiErrorHandlerContract.Callback { GlobalApiErrorHandlerContract.Action.NO_ACTION }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        globalErrorHandler.register(errorActionHandler)

        // A calculation already on the form is shown directly; otherwise one is fetched before
        // anything is rendered.
        if (form.currentCalculation == null) {
            loadCalculation()
        } else {
            showCalculation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        globalErrorHandler.unregister(errorActionHandler)
    }

    private fun loadCalculation() {
        // On success the screen is rendered; any failure sends the user back to the compose form.
        // doFinally hides the progress in both cases.
        val disposable = form.calculate()
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showCalculationProgress() }
            .doFinally { viewState.hideCalculationProgress() }
            .subscribe({ showCalculation() }) {
                viewState.returnToComposeOrder(false)
            }

        addDisposable(disposable)
    }

    private fun showCalculation() {
        // When the form references an existing order, the opening event waits for that order, and
        // an error or an empty result reports it with null. Without a reference it is reported at
        // once with null below.
        val orderSubscription = form.referenceOrderId?.let { orderId ->
            orderProvider.getOrder(orderId).subscribe(
                { order -> trackFormOpened(order) },
                { e ->
                    logError(e) { "Failed to get order for form opening event" }
                    trackFormOpened(null)
                },
                { trackFormOpened(null) }
            )
        }

        if (orderSubscription == null) {
            trackFormOpened(null)
        }

        viewState.displayOrder(buildOrderItems())

        val currencyGivenCostFormatter = currencyFormatProvider.formatter

        // Price
        val calculation = form.currentCalculation!!
        // Asserts both the calculation and its payment details are non-null, so this method must
        // only run once a calculation is on the form.
        viewState.displayPrice(currencyGivenCostFormatter.format(calculation.paymentDetails!!.payment))

        // Bottom button title
        val paymentType = form.currentState.getSelectedPaymentType()
        // True only when the user is not logged in and the selected payment type needs a bank
        // card. This case is checked before the edit case, so when both hold the 3DS title wins.
        val requiresBankCard =
            !authProvider.isLoggedIn() && paymentType != null && paymentType.isBankCardRequired
        viewState.displaySubmitOrderButtonTitle(
            when {
                requiresBankCard -> strings.getString(StringKey.BOTTOM_BUTTON_SUBMIT_ORDER_AND_CHECK_3DS)
                form.origin == ComposeOrderOrigin.EDIT -> strings.getString(StringKey.BOTTOM_BUTTON_SUBMIT_EDITED_ORDER)
                else -> strings.getString(StringKey.BOTTOM_BUTTON_SUBMIT_ORDER)
            }
        )

        // Agreement text below bottom button
        if (authProvider.isLoggedIn()) {
            viewState.hideAgreementText()
        } else {
            val agreementRes =
                if (requiresBankCard) StringKey.AGREEMENT_TEXT_3DS else StringKey.AGREEMENT_TEXT
            // Named placeholders from the server config are filled into the agreement string
            // before it is parsed as HTML.
            val placeholders = mapOf(
                "eula_url" to appConfigProvider.serverConfigDao.eulaUrl,
                "privacy_policy_url" to appConfigProvider.serverConfigDao.privacyPolicyUrl
            )
            val agreementText: Spanned =
                Html.fromHtml(strings.getFormattedNamed(agreementRes, placeholders))
            // The return value of styleLinks is not used; the object handed to the view is
            // agreementText itself.
            SpannableUtils.styleLinks(agreementText as Spannable)
            viewState.displayAgreementText(agreementText)
        }
    }

    /**
     * Dismissing the CVV dialog abandons this submission and returns to the form.
     */
    fun onCvvDismissed() {
        viewState.returnToComposeOrder(false)
    }

    /**
     * Reached from the CVV dialog opened by onSubmitClicked. The CVV is stored first and only then
     * is the order submitted. There is no doFinally here: on success the progress stays up and
     * submitOrder's own chain hides it later, so the error branch hides it by hand.
     */
    fun onCvvEntered(cardId: Int, cvv: String) {
        val disposable = bankCardProvider.updateCvv(cardId, cvv)
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showSubmitProgress() }
            .subscribe({ submitOrder() }) {
                viewState.hideSubmitProgress()
                viewState.displayErrorMessage(strings.getString(StringKey.SUBMIT_ORDER_FAILED_MESSAGE))
            }

        addDisposable(disposable)
    }

    /**
     * Marks the form as unmodified and starts a profile reload and an info refresh without waiting
     * for either. It then routes by origin and survey: new orders with a survey open details with
     * false and then the survey, and other new orders open details with true.
     */
    private fun onOrderSubmitted(
        order: Order,
        survey: Survey?
    ) {
        form.isModified = false

        authProvider.fetchCurrentUser().subscribe({}, { logError { "Failed to update profile" } })

        composeOrderInfoProvider.refresh()

        // Edited orders only refresh the cached order and close. A survey is fetched only for new
        // or cloned orders, so it never appears on this branch.
        if (form.origin == ComposeOrderOrigin.EDIT) {
            // Refresh order in cache
            orderProvider.refreshOrder(order.id)
                .subscribe({ }) { e -> logError(e) { "Failed to update order" } }

            viewState.closeComposeOrderScreen()
        } else if (survey != null) {
            viewState.openOrderDetails(order, false)
            viewState.openSurvey(survey, order)
            viewState.closeComposeOrderScreen()
        } else {
            viewState.openOrderDetails(order, true)
            viewState.closeComposeOrderScreen()
        }
    }

    /**
     * Gathers flags from the submitted order and the form. The draft event is sent on every call,
     * the submitted event only when isFirstOrder is true.
     */
    private fun trackOrderCreated(order: Order, isUserCreated: Boolean, isFirstOrder: Boolean) {
        val orderId = order.id.toString()
        val paymentMethod = order.paymentMethod
        // Trucks forms read the vehicle type stored for TRUCKS; every other form type uses the
        // general vehicleType.
        val vehicleType = when (form.currentState.formType) {
            OrderFormType.TRUCKS ->
                form.currentState.getVehicleTypeFor(OrderFormType.TRUCKS)
            else ->
                form.currentState.vehicleType
        }
        val payment = PaymentType.fromPaymentMethod(paymentMethod)
        val doorToDoor = order.hasDoorToDoorAddress
        val loadingRequired = order.isLoadingRequired
        val clientNotified = order.isSmsNotificationEnabled
        val recipientNotified = order.isRecipientSmsNotificationEnabled
        // Insurance counts as present whenever its amount is non-zero.
        val hasInsurance = !order.insurance.isZero
        val routeOptimized = form.currentState.isRouteOptimized

        // Only users who were not logged in when the presenter was created get a silent event:
        // registration if this submission created the account, login otherwise.
        if (isAuthorized.not()) {
            if (isUserCreated) {
                Analytics.track(RegistrationSilentEvent.instance)
            } else {
                Analytics.track(LoginSilent.instance)
            }
        }

        form.analytics.trackOrderDraft(
            orderId,
            vehicleType,
            payment,
            doorToDoor,
            loadingRequired,
            hasInsurance,
            clientNotified,
            recipientNotified,
            order.formType,
            false,
            false,
            order.addresses.map { it.addressString.orEmpty() },
            order.addresses.map { it.id },
            routeOptimized,
            order.payment.bigDecimal,
            country.currencyCode
        )

        if (isFirstOrder) {
            form.analytics.trackOrderSubmitted(
                orderId,
                isAuthorized,
                vehicleType,
                payment,
                doorToDoor,
                loadingRequired,
                hasInsurance,
                clientNotified,
                recipientNotified,
                order.formType,
                false,
                false,
                order.addresses.map { it.addressString.orEmpty() },
                routeOptimized,
                order.payment.bigDecimal,
                country.currencyCode
            )
        }
    }

    private fun sendVerificationCode() {
        // The formatted phone falls back to an empty string when formatting yields null. The same
        // string is later passed to the OTP screen on success.
        val phone = phoneFormatUtils.format(form.currentState.clientPhone).orEmpty()
        val disposable = phoneNumberValidationProvider.sendSmsCode(
            phone,
            SmsRequestContext.CREATE_ORDER
        )
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showSubmitProgress() }
            .doFinally { viewState.hideSubmitProgress() }
            .subscribe(
                {
                    showVerificationCode(phone)
                },
                { error ->
                    val submitOrderError = (error as? ApiException)
                        ?.apiErrors
                        ?.joinToString { strings.getErrorMessage(it.rawCode) }
                        ?: strings.getString(StringKey.SUBMIT_ORDER_FAILED_MESSAGE)

                    // Messages of all API errors are joined with commas. A non-API error or a null
                    // error list falls back to the generic failure text, while an empty list gives
                    // an empty message.
                    viewState.displayErrorMessage(submitOrderError)
                }
            )

        addDisposable(disposable)
    }

    private fun showVerificationCode(phone: String) {
        // A missing payment type counts as not needing a bank card.
        val requiresBankCard = form.currentState.getSelectedPaymentType()?.isBankCardRequired == true
        viewState.openOtpScreen(phone, requiresBankCard)
    }

    /**
     * One chain covers every stage, so the submit progress stays visible from form submission
     * through the optional profile and survey fetches until the result is handled.
     */
    private fun submitOrder() {
        // Clear the phone for a logged-in user
        if (authProvider.isLoggedIn() && form.currentState.clientPhone != null) resetPhone()

        val disposable = form.submit()
            .flatMap { calculation ->
                if (calculation.isUserCreated) {
                    // Runs only when this submission created the user. A failed reload is
                    // swallowed by onErrorComplete, so the already successful submission goes on
                    // with the same calculation.
                    authProvider.fetchCurrentUser()
                        // Clear the phone once the user profile is loaded
                        .doOnSuccess { user -> if (user.value != null && form.currentState.clientPhone != null) resetPhone() }
                        .ignoreElement()
                        // Continue with the calculation even if the profile update fails
                        .onErrorComplete()
                        .andThen(Single.just(calculation))
                } else {
                    Single.just(calculation)
                }
            }
            .flatMap { calculation ->
                val isNewOrder = form.origin == ComposeOrderOrigin.NEW ||
                    form.origin == ComposeOrderOrigin.CLONE
                // The survey is fetched only for new or cloned orders and only if both the remote
                // and the client config enable it. A failed fetch gives a null survey instead of
                // failing the submission.
                val isSurveyEnabled = firebaseConfigProvider.isSurveyEnabled &&
                    appConfigProvider.clientConfigDao.isSurveyEnabledInOrderDetails
                if (isNewOrder && isSurveyEnabled) {
                    surveyProvider.fetchSurvey()
                        .map { survey -> calculation to survey.value }
                        .onErrorReturn { calculation to null }
                } else {
                    // The explicit type arguments let the null survey match the Pair type produced
                    // by the other branch.
                    Single.just<Pair<ComposeOrderCalculation, Survey?>>(calculation to null)
                }
            }
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showSubmitProgress() }
            .doFinally { viewState.hideSubmitProgress() }
            .subscribe({ (calculation, survey) ->

                val order = calculation.order!!
                // Non-null payment data means the order still has to be paid through a separate
                // flow. Tracking and completion are then postponed until onPaymentFlowResult.
                val paymentFlow = calculation.paymentData

                // Если паймент флоу != null - открываем экран с его обработкой
                if (paymentFlow != null) {
                    // Stored so that onPaymentFlowResult can finish the same order once the flow
                    // returns.
                    setOrder(order)
                    setCalculation(calculation)
                    setSurvey(survey)
                    viewState.openPaymentSystemFlow(
                        order.orderIdValue,
                        paymentFlow
                    )
                    return@subscribe
                }

                trackOrderCreated(
                    order = order,
                    isUserCreated = calculation.isUserCreated,
                    isFirstOrder = calculation.isFirstOrder
                )

                onOrderSubmitted(order, survey)
            }) { error ->
                val e = error as ComposeOrderForm.SubmitOrderException

                // Every failure is cast to SubmitOrderException. Without a calculation, the
                // underlying cause is described. Otherwise the generic error codes are checked in
                // the order below, and only the first match is shown.
                val calculation = e.calculation

                if (calculation == null) {
                    viewState.displaySubmitOrderError(errorFormatter.describeError(e.cause))
                } else {
                    when {
                        // Invalid parameters take precedence over all other codes and are the only
                        // case that also sends the user back to the form, with true.
                        calculation.genericErrors.any { it.errorCode == ComposeOrderGenericError.Code.INVALID_PARAMETERS } -> {
                            viewState.displayErrorMessage(strings.getString(StringKey.SUBMIT_ORDER_FAILED_INVALID_PARAMETERS_MESSAGE))
                            viewState.returnToComposeOrder(true)
                        }
                        calculation.genericErrors.any { it.errorCode == ComposeOrderGenericError.Code.TRUCK_VEHICLE_TYPE_UNAVAILABLE } -> {
                            Analytics.track(Trucks404OpenedEvent())
                            viewState.displayTruckErrorMessage(strings.getString(StringKey.SUBMIT_ORDER_FAILED_TRUCKS_UNAVAILABLE_MESSAGE))
                        }
                        calculation.genericErrors.any { it.errorCode == ComposeOrderGenericError.Code.NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED } -> {
                            viewState.displayTopupRequiredErrorMessage()
                        }
                        // Заказ дублирует существующий, показываем алерт о возможном дубликате
                        calculation.genericErrors.any { it.errorCode == ComposeOrderGenericError.Code.ORDER_IS_DUPLICATE } -> {
                            viewState.displayDuplicateOrderErrorMessage()
                        }
                        else -> {
                            // When no listed code matches, the formatter describes the whole
                            // calculation.
                            viewState.displaySubmitOrderError(errorFormatter.describeCalculation(calculation))
                        }
                    }
                }
            }

        addDisposable(disposable)
    }

    /**
     * Public setters for the payment-flow fields; submitOrder fills all three right before opening
     * the payment flow.
     */
    fun setOrder(order: Order?) {
        this.order = order
    }

    fun setCalculation(calculation: ComposeOrderCalculation?) {
        this.calculation = calculation
    }

    fun setSurvey(survey: Survey?) {
        this.survey = survey
    }

    private fun resetPhone() {
        form.changeClientPhone(null)
    }

    /**
     * Treats the last cached card as the one just added, so the cache must hold at least one card
     * when cardAdded is true. The order is submitted whether or not a card was added.
     */
    fun onCardAdded(cardAdded: Boolean) {
        if (cardAdded) {
            val card = bankCardProvider.getCachedCards().last()
            form.changeBankCardId(card.id)
        }

        submitOrder()
    }

    fun showPaymentLoading() {
        // Uses the flag fixed at construction, so a user who logged in on this screen is still
        // sent back to the form with true.
        if (isAuthorized.not()) viewState.returnToComposeOrder(true)
    }

    /**
     * Users who are not logged in always go through SMS verification first. Logged-in users paying
     * by card must have the selected card in the cache, which is asserted non-null. Cards of the
     * provider checked below need a fresh CVV through a dialog, which then continues in
     * onCvvEntered or onCvvDismissed.
     */
    fun onSubmitClicked() {
        form.analytics.trackAddressAdded()
        when {
            authProvider.isLoggedIn().not() -> sendVerificationCode()
            form.currentState.getSelectedPaymentType()?.isBankCardRequired == true -> {
                val card = bankCardProvider.getCachedCards()
                    .firstOrNull { it.id == form.currentState.bankCardId }!!
                when {
                    card.provider == BankCard.Provider.OPENPAY -> viewState.openUpdateCvvDialog(
                        card.id,
                        card.bankCardNumberMask
                    )
                    else -> submitOrder()
                }
            }
            else -> submitOrder()
        }
    }

    fun onEditClicked() {
        viewState.returnToComposeOrder(false)
    }

    /**
     * Unresolved and Failed both send the user back to the form, and Failed also shows a message.
     * Succeeded needs the order and calculation that submitOrder stored before opening the flow.
     * It then runs the same tracking and onOrderSubmitted call as a direct submission, after a
     * success message.
     */
    fun onPaymentFlowResult(result: PaymentSystemView.Result) {
        when (result) {
            is PaymentSystemView.Result.Unresolved -> {
                viewState.returnToComposeOrder(false)
            }
            is PaymentSystemView.Result.Failed -> {
                viewState.displayErrorMessage(strings.getString(StringKey.SUCCESSFUL_PAYMENT_BUT_CANT_CHANGE_STATUS))
                viewState.returnToComposeOrder(false)
            }
            is PaymentSystemView.Result.Succeeded -> {
                val order = this.order!!
                val calculation = this.calculation!!
                viewState.displaySuccessMessage(strings.getString(StringKey.SUCCESSFUL_PAYMENT_AND_CREATED_ORDER))
                trackOrderCreated(
                    order = order,
                    isUserCreated = calculation.isUserCreated,
                    isFirstOrder = calculation.isFirstOrder
                )
                onOrderSubmitted(order, survey)
            }
        }
    }

    fun showConfirmDialog() {
        viewState.showPdfViewers(
            strings.getString(StringKey.CONFIRM_CLONE_ORDER_DIALOG_TITLE),
            strings.getString(StringKey.CONFIRM_CLONE_ORDER_DIALOG_DESCRIPTION),
            strings.getString(StringKey.CONFIRM_CLONE_ORDER_DIALOG_BUTTON_CANCEL)
        )
    }

    /**
     * Reports the form opening with surge and fee data from the current calculation. Each value is
     * null or false when the calculation or the matching detail is missing. deliveryFee is the
     * first DELIVERY_FEE detail converted to Float, and status is null when no order was found.
     */
    fun trackFormOpened(order: Order?) {
        val events = form.analytics
        val orderFormType = form.currentState.formType
        val status = order?.status
        val regionId = regionsProvider.getCurrentRegion().regionId
        val isHighDemand = form.currentCalculation?.paymentDetails?.isSurgePricingEnabled == true
        val highDemandMultiplier = form.currentCalculation?.paymentDetails?.clientSurgeCorrectionPart
        val deliveryFee = form.currentCalculation?.paymentDetails?.details
            ?.firstOrNull { it.slug == PaymentDetails.Slug.DELIVERY_FEE }
            ?.money
            ?.bigDecimal
            ?.toFloat()
        events.trackOrderCreated(
            orderFormType,
            status,
            regionId,
            isHighDemand,
            highDemandMultiplier,
            deliveryFee,
            form.currentState.getVehicleTypeFor(form.currentState.formType),
            form.currentState.getSelectedPaymentType()
        )
    }

    // region Items

    private fun buildOrderItems(): List<BaseViewItem> {
        // Builds an order section followed by an address section. It asserts a calculation with an
        // order, and reading address index 0 below requires at least one address.
        val orderSection = ArrayList<BaseViewItem>()
        val orderFormType = form.currentState.formType
        val calculation = form.currentCalculation!!
        val order = calculation.order!!

        // Add form type info or ETA item, then general info item.
        when (orderFormType) {
            OrderFormType.ASAP, OrderFormType.VIP_DELIVERY -> {
                // With ETA disabled, the ETA item is replaced by a form-type info item, and even
                // that is skipped when its text is blank.
                if (form.settings.asapEtaAvailability == ComposeOrderSettings.EtaAvailability.DISABLED) {
                    if (strings.getString(StringKey.ASAP_WITHOUT_ETA_INFO).isNotBlank()) {
                        orderSection.add(SameDayInfoItemTypeHolder(orderFormType, strings))
                    }
                } else {
                    orderSection.add(
                        AsapPeldaZoItem(
                            order = order,
                            strings = strings,
                            dateFormatter = dateFormatter,
                            etaStringTransformer = etaStringTransformer,
                            clock = clock
                        )
                    )
                }
                orderSection.add(buildGeneralInfo(order))
            }
            OrderFormType.SAME_DAY -> {
                if (strings.getString(StringKey.SAME_DAY_INFO).isNotBlank()) {
                    orderSection.add(SameDayInfoItemTypeHolder(orderFormType, strings))
                }

                // The backpayment details row is shown only when a non-zero backpayment and
                // non-blank backpayment details are both present.
                if (
                    calculation.paymentDetails?.backpayment?.let { it.isZero.not() } == true &&
                    order.backpaymentDetails?.isNotBlank() == true
                ) {
                    // Added only when the backpayment is non-zero and the order's backpayment
                    // details are not blank.
                    orderSection.add(SameDayInfoItem(order, strings))
                }
                orderSection.add(buildGeneralInfo(order))
            }
            OrderFormType.STANDARD, OrderFormType.TRUCKS -> {
                if (strings.getString(StringKey.STANDARD_INFO).isNotBlank()) {
                    orderSection.add(SameDayInfoItemTypeHolder(orderFormType, strings))
                }
                orderSection.add(buildGeneralInfo(order))
            }
            else -> throw IllegalStateException("Invalid form type")
        }

        val addressesSection = ArrayList<BaseViewItem>()
        // Add GeneralAddressItem for first place.
        val firstPlaceTitle = strings.getString(StringKey.PLACES_THAT_MUST_BE_VISITED)
        addressesSection.add(
            SubheaderViewItem(
                firstPlaceTitle
            )
        )
        // The first address always gets position 0 under its own subheader. The second subheader
        // is added even when the order has only one address.
        addressesSection.add(
            AddressViewItem(
                address = order.addresses[0],
                order = order,
                orderForm = form.currentState.formType,
                position = 0,
                phoneFormatUtils = phoneFormatUtils,
                strings = strings,
                currencyFormatProvider = currencyFormatProvider
            )
        )

        // Add GeneralAddressItem for each other place.
        val placeName = strings.getString(StringKey.NEXT_PLACES_THAT_MUST_BE_VISITED)
        addressesSection.add(
            SubheaderViewItem(
                placeName
            )
        )
        var placeIndex = 1

        // placeIndex always equals index + 1. Every address except the last gets a divider. With 4
        // addresses the loop sees index 0, 1 and 2, and index + 1 < 3 is false only for index 2.
        for ((index, place) in order.addresses.subList(1, order.addresses.size).withIndex()) {
            // On first iteration of loop placeIndex is equal 1
            addressesSection.add(
                AddressViewItem(
                    address = place,
                    order = order,
                    orderForm = form.currentState.formType,
                    position = placeIndex++,
                    phoneFormatUtils = phoneFormatUtils,
                    strings = strings,
                    currencyFormatProvider = currencyFormatProvider,
                    showDivider = index + 1 < order.addresses.size - 1
                )
            )
        }

        // The order section always comes before the address section.
        return ArrayList<BaseViewItem>().apply {
            addAll(orderSection)
            addAll(addressesSection)
        }
    }

    /**
     * With multi-price options on, newVehicleType is used; otherwise the vehicle type comes from
     * getVehicleTypeFor with its default argument. A selected payment type is asserted in both
     * cases, while the card is null if the selected id is not in the cache.
     */
    private fun buildGeneralInfo(order: Order): GeneralInfoViewItem =
        if (form.settings.areMultiPriceOptionsEnabled) {
            GeneralInfoViewItem(
                order,
                form.currentState.formType,
                form.currentState.newVehicleType,
                strings,
                currencyFormatProvider,
                form.currentState.getSelectedPaymentType()!!,
                bankCardProvider.getCachedCards().firstOrNull { it.id == form.currentState.bankCardId },
                form.settings.orderPaymentProvider
            )
        } else {
            GeneralInfoViewItem(
                order,
                form.currentState.formType,
                form.currentState.getVehicleTypeFor(),
                strings,
                currencyFormatProvider,
                form.currentState.getSelectedPaymentType()!!,
                bankCardProvider.getCachedCards().firstOrNull { it.id == form.currentState.bankCardId },
                form.settings.orderPaymentProvider
            )
        }

    fun openUrl(url: String) {
        // The check is case-sensitive and applies to the whole string, so "a.PDF" or a pdf link
        // followed by a query string opens as an external URL.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }

    // endregion Items
}
