/*
 * Turns callbacks from the order form into analytics events, each stamped with the form context
 * fixed at construction, and sends almost all of them through Analytics.track. trackStatusChanged
 * also reports the form context to the injected MibetecAnalyticsSystem. Instance state connects
 * the calls: trackCancel, trackOpen and trackInsuranceOpen set the promocode input type, which
 * trackSubmit, trackNote and trackReset later read. The openedOptions set and two boolean flags
 * make some events fire at most once per tracker. None of this state is ever reset, so a fresh
 * tracker is needed for those once-only events to fire again.
 */
package ru.mibetec.model.brivavan

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddCardTapped
import ru.mibetec.model.analytics.events.AddPointTapped
import ru.mibetec.model.analytics.events.AddressMapTappedEvent
import ru.mibetec.model.analytics.events.AddressMyLocationTappedEvent
import ru.mibetec.model.analytics.events.AddressSelectedEvent
import ru.mibetec.model.analytics.events.AddressTappedEvent
import ru.mibetec.model.analytics.events.AdditionalSectionCollapsed
import ru.mibetec.model.analytics.events.AdditionalSectionExpanded
import ru.mibetec.model.analytics.events.CashOnDeliveryDisabled
import ru.mibetec.model.analytics.events.CashOnDeliveryEnabled
import ru.mibetec.model.analytics.events.ContactBookPhoneSelectedEvent
import ru.mibetec.model.analytics.events.ContactBookPhoneTappedEvent
import ru.mibetec.model.analytics.events.ContactNameTyped
import ru.mibetec.model.analytics.events.CreateOrderButtonClicked
import ru.mibetec.model.analytics.events.CreateOrderButtonTappedEvent
import ru.mibetec.model.analytics.events.CreateOrderEvent
import ru.mibetec.model.analytics.events.DeclaredValueEvent
import ru.mibetec.model.analytics.events.DoorToDoorDisabledEvent
import ru.mibetec.model.analytics.events.DoorToDoorEnabledEvent
import ru.mibetec.model.analytics.events.EcommerceOrderIdEvent
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FirstAddressEnteredEvent
import ru.mibetec.model.analytics.events.FirstOrderCreatedEvent
import ru.mibetec.model.analytics.events.FirstOrderCreatedPreciseEvent
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.events.OnClickCreateOrder
import ru.mibetec.model.analytics.events.OrderConfirmationShown
import ru.mibetec.model.analytics.events.OrderCreated
import ru.mibetec.model.analytics.events.OrderCreatedWithoutPm
import ru.mibetec.model.analytics.events.OrderFormClearedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.OrderFormOpened
import ru.mibetec.model.analytics.events.OrderFormOrderMatterSuggestionSelected
import ru.mibetec.model.analytics.events.OrderFormOrderMatterTyped
import ru.mibetec.model.analytics.events.OrderFormPaymentTypeSelectionOpened
import ru.mibetec.model.analytics.events.OrderFormTariffComparisonSelected
import ru.mibetec.model.analytics.events.OrderFormTariffSelected
import ru.mibetec.model.analytics.events.PaymentMethodsEvent
import ru.mibetec.model.analytics.events.PointCollapsed
import ru.mibetec.model.analytics.events.PointExpanded
import ru.mibetec.model.analytics.events.PromocodeApplyTapped
import ru.mibetec.model.analytics.events.PromocodeError
import ru.mibetec.model.analytics.events.PromocodeRemoved
import ru.mibetec.model.analytics.events.PromocodeSuccess
import ru.mibetec.model.analytics.events.PromocodeTyped
import ru.mibetec.model.analytics.events.PromocodeTypedEvent
import ru.mibetec.model.analytics.events.RearrangeAddressRemoved
import ru.mibetec.model.analytics.events.RearrangeOpened
import ru.mibetec.model.analytics.events.RearrangeSuccess
import ru.mibetec.model.analytics.events.RemovePointTapped
import ru.mibetec.model.analytics.events.SecondAddressEntered
import ru.mibetec.model.analytics.events.ServicesConfirmed
import ru.mibetec.model.analytics.events.ServicesOpened
import ru.mibetec.model.analytics.events.ServicesRemoved
import ru.mibetec.model.analytics.events.TariffComparisonOpenedEvent
import ru.mibetec.model.analytics.events.TransportSubTypeSelectedEvent
import ru.mibetec.model.analytics.events.TransportTypeSelectedEvent
import ru.mibetec.model.analytics.events.VehicleViewedEvent
import ru.mibetec.model.analytics.events.WeightSelectedEvent
import ru.mibetec.model.analytics.events.WeightTypedEvent
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Tracks analytics events for the Compose Order form.
 */
class OrderFormAnalyticsTracker(
    private val formContext: OrderFormEvents.FormContext,
    private val mibetecAnalyticsProvider: MibetecAnalyticsSystem,
) : ComposeOrderEvents {

    /**
     * Starts as PASTED and is overwritten by the last of trackCancel (PREFILLED), trackOpen
     * (TYPED) or trackInsuranceOpen (PASTED); trackSubmit and trackNote send only whether it
     * equals PREFILLED, and trackReset sends the value itself.
     */
    private var promocodeInputType = OrderFormEvents.PromocodeInputType.PASTED
    /**
     * Holds the indexes trackLoad has already reported; it only grows for the life of this
     * instance.
     */
    private val openedOptions = mutableSetOf<Int>()

    // First/second address step tracking
    private var firstAddressStepRecorded = false
    /**
     * Both flags go from false to true only inside trackFullOrder, and nothing sets them back.
     */
    private var secondAddressStepRecorded = false

    /**
     * Derives the form context from where the form was opened; for example, CLONE becomes
     * FormContext.CLONE. The when has no else branch, so it must cover every ComposeOrderOrigin
     * value for this to compile.
     */
    constructor(
        origin: ComposeOrderOrigin,
        mibetecAnalyticsProvider: MibetecAnalyticsSystem,
    ) : this(
        when (origin) {
            ComposeOrderOrigin.NEW -> OrderFormEvents.FormContext.CREATE
            ComposeOrderOrigin.CLONE -> OrderFormEvents.FormContext.CLONE
            ComposeOrderOrigin.EDIT -> OrderFormEvents.FormContext.EDIT
        },
        mibetecAnalyticsProvider,
    )

    /**
     * Returns null for a null input and for any selection type not listed, which makes
     * trackFullOrder send the shorter AddressSelectedEvent; for example, MAP_PIN maps to MAP.
     */
    private fun mapAddressSelectionType(type: AddressSelectionType?): OrderFormEvents.AddressSelectionType? =
        when (type) {
            AddressSelectionType.MANUAL_INPUT -> OrderFormEvents.AddressSelectionType.MANUAL
            AddressSelectionType.ADDRESS_BOOK -> OrderFormEvents.AddressSelectionType.BOOK
            AddressSelectionType.RECENT_ADDRESS -> OrderFormEvents.AddressSelectionType.RECENT
            AddressSelectionType.GEO_SUGGESTION -> OrderFormEvents.AddressSelectionType.GEO
            AddressSelectionType.MAP_PIN -> OrderFormEvents.AddressSelectionType.MAP
            else -> null
        }

    /**
     * A null status means the order does not exist yet, so it becomes NOT_CREATED; PLANNED and
     * SUSPENDED_ORDER_PLANNED both report as PLANNED. Callers use this only when the form context
     * is EDIT.
     */
    private fun mapOrderStatus(status: Order.Status?): OrderFormEvents.OrderStatus =
        when (status) {
            null -> OrderFormEvents.OrderStatus.NOT_CREATED
            Order.Status.REACTIVATED -> OrderFormEvents.OrderStatus.REACTIVATED
            Order.Status.CANCELED -> OrderFormEvents.OrderStatus.CANCELED
            Order.Status.NEW -> OrderFormEvents.OrderStatus.NEW
            Order.Status.AVAILABLE -> OrderFormEvents.OrderStatus.AVAILABLE
            Order.Status.ACTIVE -> OrderFormEvents.OrderStatus.ACTIVE
            Order.Status.COURIER_IS_ON_HIS_WAY -> OrderFormEvents.OrderStatus.COURIER_IS_ON_HIS_WAY
            Order.Status.COMPLETED -> OrderFormEvents.OrderStatus.COMPLETED
            Order.Status.DELAYED -> OrderFormEvents.OrderStatus.DELAYED
            Order.Status.PLANNED,
            Order.Status.SUSPENDED_ORDER_PLANNED -> OrderFormEvents.OrderStatus.PLANNED
        }

    /**
     * Takes a non-null type, so callers with optional payments wrap it in ?.let and pass null
     * through; LEGAL_ENTITY is the only value reported under a different name, BALANCE.
     */
    private fun mapPaymentType(type: PaymentType): OrderFormEvents.PaymentType =
        when (type) {
            PaymentType.CASH -> OrderFormEvents.PaymentType.CASH
            PaymentType.BANK_CARD -> OrderFormEvents.PaymentType.BANK_CARD
            PaymentType.LEGAL_ENTITY -> OrderFormEvents.PaymentType.BALANCE
            PaymentType.PAYMENT_SYSTEM -> OrderFormEvents.PaymentType.PAYMENT_SYSTEM
        }

    // Joins the vehicle's tag names, sorted by name, with "_"
    private fun formatVehicleTags(type: VehicleType): String {
        // Sorting compares the original names before lowercasing, and String comparison is
        // case-sensitive, so tags "cargo" and "Ramp" sort as "Ramp", "cargo" and produce
        // "ramp_cargo".
        val sortedTags = type.tags.sortedWith(VehicleTagNameComparator())
        val builder = StringBuilder()
        sortedTags.forEachIndexed { index, tag ->
            if (index > 0) {
                builder.append("_")
            }
            builder.append(tag.name.toLowerCaseUs())
        }
        return builder.toString()
    }

    /**
     * Single funnel for events; a few methods call Analytics.track directly instead, which has the
     * same effect.
     */
    private fun track(event: Event) {
        Analytics.track(event)
    }

    override fun trackOrderCount(count: Int) {
        // Sends the given count together with a constant true flag.
        track(CashOnDeliveryDisabled(formContext, count, true))
    }

    override fun trackFormTypeChanged(isLongTap: Boolean, formType: OrderFormType) {
        // A long tap is reported as LONG_TAP and any other tap as TAP.
        val tapAction = if (isLongTap) {
            OrderFormEvents.SyveViaOpenAction.LONG_TAP
        } else {
            OrderFormEvents.SyveViaOpenAction.TAP
        }
        track(TariffComparisonOpenedEvent(formContext, OrderFormEvents.FormType.fromOrderFormType(formType), tapAction))
    }

    override fun trackVehicleOptions(selectedPaymentMethod: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(ServicesConfirmed(formContext, selectedPaymentMethod, hasBuyout, hasTaking, hasCommentary))
    }

    override fun trackDistance(distanceType: Int) {
        track(DeclaredValueEvent(formContext, distanceType))
    }

    /** Track door-to-door toggle (maps to DoorToDoorEnabledEvent or DoorToDoorDisabledEvent) */
    override fun trackToggle(toggleType: Boolean) {
        // true sends DoorToDoorEnabledEvent and false sends DoorToDoorDisabledEvent.
        if (toggleType) {
            track(DoorToDoorEnabledEvent(formContext))
        } else {
            track(DoorToDoorDisabledEvent(formContext))
        }
    }

    override fun trackOrderCreated(
        formType: OrderFormType,
        orderStatus: Order.Status?,
        currencyId: Long,
        hasInsurance: Boolean,
        weight: Float?,
        deliveryFee: Float?,
        vehicleType: VehicleType,
        payment: PaymentType?,
    ) {
        // Only an edited order reports its real status; create and clone forms always send
        // NOT_CREATED and ignore the orderStatus argument.
        val status = if (formContext == OrderFormEvents.FormContext.EDIT) {
            mapOrderStatus(orderStatus)
        } else {
            OrderFormEvents.OrderStatus.NOT_CREATED
        }
        val formTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
        // Tags are sent only for a base vehicle type; a subtype sends null in this slot. A null
        // payment also stays null.
        val vehicleTags = vehicleType.takeUnless { it.isSubtype }?.let { formatVehicleTags(it) }
        val paymentEvent = payment?.let { mapPaymentType(it) }
        track(
            OrderConfirmationShown(
                formContext, status, formTypeEvent, currencyId, hasInsurance, weight, deliveryFee, vehicleTags, paymentEvent,
            )
        )
    }

    override fun trackSubmit() {
        // Reports success as prefilled only when trackCancel was the last call to set the input
        // type.
        track(PromocodeSuccess(formContext, promocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED))
    }

    override fun trackStatusChanged(formType: OrderFormType, orderStatus: Order.Status?) {
        // onErrorComplete turns a failure of this send into normal completion, so it cannot reach
        // subscribe as an error. The subscription is fire-and-forget, and the OrderFormOpened
        // event below is tracked whether or not the send succeeds.
        mibetecAnalyticsProvider.sendOrderFormEvent(formContext).onErrorComplete().subscribe()
        Analytics.track(
            OrderFormOpened(
                formContext,
                if (formContext == OrderFormEvents.FormContext.EDIT) {
                    mapOrderStatus(orderStatus)
                } else {
                    OrderFormEvents.OrderStatus.NOT_CREATED
                },
                OrderFormEvents.FormType.fromOrderFormType(formType),
            )
        )
    }

    override fun trackCancel() {
        // Only records state for later promocode events; it sends nothing itself.
        promocodeInputType = OrderFormEvents.PromocodeInputType.PREFILLED
    }

    override fun trackWeight(weight: Int) {
        track(AddressMyLocationTappedEvent(formContext, weight))
    }

    override fun trackAddressAdded() {
        track(CreateOrderButtonTappedEvent(formContext))
    }

    override fun trackPoints(pointCount: Int) {
        track(ContactNameTyped(formContext, pointCount))
    }

    override fun trackPrice(price: Int) {
        track(PointExpanded(formContext, price))
    }

    override fun trackReset() {
        // Unlike trackSubmit and trackNote, this sends the full input type rather than a prefilled
        // flag.
        track(PromocodeApplyTapped(formContext, promocodeInputType))
    }

    override fun trackOptions(selectedTariffOption: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(ServicesOpened(formContext, selectedTariffOption, hasBuyout, hasTaking, hasCommentary))
    }

    override fun trackOpen() {
        // Only records state; it sends nothing itself.
        promocodeInputType = OrderFormEvents.PromocodeInputType.TYPED
    }

    override fun trackStopCount(stopCount: Int) {
        track(ContactBookPhoneSelectedEvent(formContext, stopCount))
    }

    override fun trackStopTime(ecommerceOrderId: Int) {
        track(EcommerceOrderIdEvent(formContext, ecommerceOrderId))
    }

    override fun trackDuration(duration: Int) {
        track(RemovePointTapped(formContext, duration))
    }

    override fun trackFormSelected(formType: OrderFormType) {
        track(OrderFormTariffSelected(formContext, OrderFormEvents.FormType.fromOrderFormType(formType)))
    }

    override fun trackPaymentTypes(
        selectedPaymentMethod: PaymentType,
        paymentMethodAfterDismiss: PaymentType?,
        previousPaymentMethod: PaymentType?,
    ) {
        // The selected method is required; the after-dismiss and previous methods pass through as
        // null when absent.
        val selected = mapPaymentType(selectedPaymentMethod)
        val afterDismiss = paymentMethodAfterDismiss?.let { mapPaymentType(it) }
        val previous = previousPaymentMethod?.let { mapPaymentType(it) }
        track(PaymentMethodsEvent(formContext, selected, afterDismiss, previous))
    }

    override fun trackClose() {
        track(OrderFormOrderMatterTyped(formContext))
    }

    override fun trackInsuranceState(
        formType: OrderFormType,
        addresses: List<String>,
        addressIds: List<Long>,
        hasPaymentMethod: Boolean,
    ) {
        // Sends up to three events in order. OnClickCreateOrder carries the raw form label and the
        // address data but no form context, CreateOrderButtonClicked always follows, and
        // OrderCreatedWithoutPm is added only when no payment method is set.
        Analytics.track(OnClickCreateOrder(formType.label, addresses, addressIds))
        track(CreateOrderButtonClicked(formContext))
        if (!hasPaymentMethod) {
            track(OrderCreatedWithoutPm(formContext))
        }
    }

    override fun trackInsuranceOpen() {
        // Restores the initial PASTED value; it sends nothing itself.
        promocodeInputType = OrderFormEvents.PromocodeInputType.PASTED
    }

    override fun trackErrorCode(errorCode: Int) {
        track(PromocodeTypedEvent(formContext, errorCode))
    }

    override fun trackWarning(orderMatter: Int) {
        track(OrderFormOrderMatterSuggestionSelected(formContext, orderMatter))
    }

    override fun trackStart() {
        track(AddCardTapped(formContext))
    }

    override fun trackFullOrder(
        pointCount: Int,
        addressSelectionType: AddressSelectionType?,
        isExactAddress: Boolean?,
        selectedProvider: String?,
        formType: OrderFormType,
        orderStatus: Order.Status?,
        currencyId: Long,
        hasInsurance: Boolean,
        weight: Float?,
        deliveryFee: Float?,
        vehicleType: VehicleType,
        payment: PaymentType?,
        latitude: Double?,
        longitude: Double?,
    ) {
        // Track address step; without a known selection method only the step number is sent
        mapAddressSelectionType(addressSelectionType)?.let {
            // The let branch runs only when the selection type maps to a known value; for example,
            // MAP_PIN sends the full event with MAP, the exact-address flag and the provider.
            Analytics.track(AddressSelectedEvent(formContext, pointCount, it, isExactAddress, selectedProvider))
        } ?: Analytics.track(AddressSelectedEvent(formContext, pointCount))

        // First and second address steps are reported once each
        if (pointCount == 0 && !firstAddressStepRecorded) {
            // pointCount is zero-based here: 0 is the first address and 1 the second. The flag is
            // set before tracking, so repeated calls with pointCount 0 send
            // FirstAddressEnteredEvent only the first time.
            firstAddressStepRecorded = true
            // Same status rule as trackOrderCreated: the real status only in EDIT context,
            // otherwise NOT_CREATED.
            val status = if (formContext == OrderFormEvents.FormContext.EDIT) {
                mapOrderStatus(orderStatus)
            } else {
                OrderFormEvents.OrderStatus.NOT_CREATED
            }
            val formTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
            // A subtype vehicle sends null tags; only a base type sends the joined tag string.
            val vehicleTags = vehicleType.takeUnless { it.isSubtype }?.let { formatVehicleTags(it) }
            val paymentEvent = payment?.let { mapPaymentType(it) }
            track(
                FirstAddressEnteredEvent(
                    formContext, status, formTypeEvent, currencyId, hasInsurance, weight, deliveryFee,
                    vehicleTags, paymentEvent, isExactAddress, latitude, longitude,
                )
            )
        }
        // This check does not depend on the first-address flag. A call sequence with pointCount 1,
        // 0, 1, 2 sends SecondAddressEntered once and FirstAddressEnteredEvent once, and for 2
        // only the AddressSelectedEvent above.
        if (pointCount == 1 && !secondAddressStepRecorded) {
            secondAddressStepRecorded = true
            val status = if (formContext == OrderFormEvents.FormContext.EDIT) {
                mapOrderStatus(orderStatus)
            } else {
                OrderFormEvents.OrderStatus.NOT_CREATED
            }
            val formTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
            // Built the same way as in the first-address branch, so both events carry the same
            // form, vehicle and payment fields.
            val vehicleTags = vehicleType.takeUnless { it.isSubtype }?.let { formatVehicleTags(it) }
            val paymentEvent = payment?.let { mapPaymentType(it) }
            track(
                SecondAddressEntered(
                    formContext, status, formTypeEvent, currencyId, hasInsurance, weight, deliveryFee,
                    vehicleTags, paymentEvent, isExactAddress, latitude, longitude,
                )
            )
        }
    }

    override fun trackBack() {
        track(RearrangeSuccess(formContext))
    }

    override fun trackCountry(value: Int) {
        track(WeightSelectedEvent(formContext, value))
    }

    override fun trackCity(value: Int) {
        track(WeightTypedEvent(formContext, value))
    }

    override fun trackVehicle(vehicleId: Int) {
        track(ContactBookPhoneTappedEvent(formContext, vehicleId))
    }

    override fun trackPackage(selectedDeliveryMethod: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(ServicesRemoved(formContext, selectedDeliveryMethod, hasBuyout, hasTaking, hasCommentary))
    }

    /**
     * This event is built without the form context; either side may be null when no payment type
     * is known.
     */
    override fun trackPaymentChanged(from: PaymentType?, to: PaymentType?) {
        val fromPayment = from?.let { mapPaymentType(it) }
        val toPayment = to?.let { mapPaymentType(it) }
        track(OrderFormPaymentTypeSelectionOpened(fromPayment, toPayment))
    }

    override fun trackRetry() {
        track(RearrangeOpened(formContext))
    }

    override fun trackNote(errorCode: String) {
        // Sends the error text along with whether the current input type is PREFILLED.
        track(PromocodeError(formContext, promocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED, errorCode))
    }

    override fun trackDone() {
        track(PromocodeTyped(formContext))
    }

    override fun trackVehicleSelected(vehicleType: VehicleType) {
        // A subtype and a base type produce different events, but both carry the joined tag
        // string.
        if (vehicleType.isSubtype) {
            track(TransportSubTypeSelectedEvent(formContext, formatVehicleTags(vehicleType)))
        } else {
            track(TransportTypeSelectedEvent(formContext, formatVehicleTags(vehicleType)))
        }
    }

    override fun trackTimeSlot(timeSlotIndex: Int) {
        track(AddPointTapped(formContext, timeSlotIndex))
    }

    override fun trackPromo(promoCodeId: Int) {
        track(CashOnDeliveryEnabled(formContext, promoCodeId, true))
    }

    override fun trackTip(tipAmount: Int) {
        track(AdditionalSectionCollapsed(formContext, tipAmount))
    }

    override fun trackOrderDraft(
        orderId: String,
        vehicleType: VehicleType,
        paymentType: PaymentType,
        isExactAddress: Boolean?,
        doorToDoor: Boolean,
        doorToDoorAvailable: Boolean,
        hasBuyout: Boolean,
        hasTaking: Boolean,
        formType: OrderFormType,
        hasCommentary: Boolean,
        hasInsurance: Boolean,
        addresses: List<String>,
        addressIds: List<Address.Id>,
        hasPromocode: Boolean,
        paymentAmount: BigDecimal,
        paymentCurrencyCode: String,
    ) {
        // CreateOrderEvent uses the raw form label and unwraps each Address.Id to its id value.
        val label = formType.label
        val addressIdValues = addressIds.map { it.id }
        Analytics.track(CreateOrderEvent(label, addresses, addressIdValues))

        val payment = mapPaymentType(paymentType)
        val formTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
        // The points count is the number of address strings, so three addresses give 3.
        val pointsCount = addresses.size
        // Exactly one of these two is set: a base type sends its joined tags with a null subtype
        // name, and a subtype sends null tags with vehicleType.name.
        val vehicleTags = if (!vehicleType.isSubtype) formatVehicleTags(vehicleType) else null
        val subtypeName = if (vehicleType.isSubtype) vehicleType.name else null
        // Wraps the currency code and the BigDecimal amount as given.
        val amount = MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
        track(
            OrderCreated(
                formContext, orderId, payment, doorToDoorAvailable, doorToDoor, hasBuyout, hasTaking, formTypeEvent,
                hasCommentary, hasInsurance, pointsCount, hasPromocode, isExactAddress, vehicleTags, subtypeName, amount,
            )
        )

        // FirstOrderCreatedEvent is sent on every call, right after OrderCreated, with its values
        // recomputed from the same arguments, so both events carry identical fields.
        val firstPayment = mapPaymentType(paymentType)
        val firstFormTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
        val firstPointsCount = addresses.size
        val firstVehicleTags = if (!vehicleType.isSubtype) formatVehicleTags(vehicleType) else null
        val firstSubtypeName = if (vehicleType.isSubtype) vehicleType.name else null
        val firstAmount = MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
        track(
            FirstOrderCreatedEvent(
                formContext, orderId, firstPayment, doorToDoorAvailable, doorToDoor, hasBuyout, hasTaking,
                firstFormTypeEvent, hasCommentary, hasInsurance, firstPointsCount, hasPromocode, isExactAddress,
                firstVehicleTags, firstSubtypeName, firstAmount,
            )
        )
    }

    override fun trackFormOpened(formType: OrderFormType) {
        track(OrderFormTariffComparisonSelected(formContext, OrderFormEvents.FormType.fromOrderFormType(formType)))
    }

    // Each index is reported only once
    override fun trackLoad(index: Int) {
        // Repeats are skipped: calls with indexes 2, 2 and 5 send VehicleViewedEvent for 2 and 5
        // only.
        if (openedOptions.contains(index)) return
        openedOptions.add(index)

        track(VehicleViewedEvent(formContext, index))
    }

    override fun trackRetryCount(retryCount: Int) {
        // Sends the retry count as PointCollapsed, tagged with the form context.
        track(PointCollapsed(formContext, retryCount))
    }

    override fun trackSource(source: Int) {
        track(AdditionalSectionExpanded(formContext, source))
    }

    override fun trackToggleOption(index: Int, option: Boolean) {
        // Passes the index and the option flag through unchanged.
        track(AddressMapTappedEvent(formContext, index, option))
    }

    override fun trackCheckedOption(index: Int, option: Boolean) {
        track(AddressTappedEvent(formContext, index, option))
    }

    override fun trackNewVehicle(vehicleType: VehicleTypeNew) {
    }

    override fun trackRefresh() {
        // Only the form context is sent.
        track(OrderFormClearedEvent(formContext))
    }

    override fun trackResume() {
        track(RearrangeAddressRemoved(formContext))
    }

    override fun trackPause() {
        track(PromocodeRemoved(formContext))
    }

    override fun trackOrderSubmitted(
        orderId: String,
        isSuccess: Boolean,
        vehicleType: VehicleType,
        paymentType: PaymentType,
        isExactAddress: Boolean?,
        doorToDoor: Boolean,
        doorToDoorAvailable: Boolean,
        hasBuyout: Boolean,
        hasTaking: Boolean,
        formType: OrderFormType,
        hasCommentary: Boolean,
        hasInsurance: Boolean,
        addresses: List<String>,
        hasPromocode: Boolean,
        paymentAmount: BigDecimal,
        paymentCurrencyCode: String,
    ) {
        // Computed like trackOrderDraft, except the points count comes from the addresses list
        // alone.
        val payment = mapPaymentType(paymentType)
        val formTypeEvent = OrderFormEvents.FormType.fromOrderFormType(formType)
        val pointsCount = addresses.size
        val vehicleTags = if (!vehicleType.isSubtype) formatVehicleTags(vehicleType) else null
        // Unlike trackOrderDraft, a subtype sends its joined tag string here rather than its name,
        // while a base type sends the tags in the previous slot and null here.
        val subtypeTags = if (vehicleType.isSubtype) formatVehicleTags(vehicleType) else null
        val amount = MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
        track(
            FirstOrderCreatedPreciseEvent(
                formContext, orderId, payment, doorToDoorAvailable, doorToDoor, hasBuyout, hasTaking, formTypeEvent,
                hasCommentary, hasInsurance, pointsCount, hasPromocode, isExactAddress, vehicleTags, subtypeTags, amount,
            )
        )
    }
}
