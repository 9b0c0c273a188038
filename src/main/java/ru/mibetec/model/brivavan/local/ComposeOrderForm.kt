/*
 * Keeps an order being composed as a stream of immutable ComposeOrderData snapshots in a
 * BehaviorSubject, and the latest server calculation in a second subject. Most change methods copy
 * currentState, emit the copy only when it differs, and call scheduleCalculation. After 500 ms
 * with no further change, calculate() geocodes addresses if that is configured and builds a
 * request through ComposeOrderRequestMapper: a price estimate for SAME_DAY, a compose-order
 * request otherwise. It then calls ComposeOrderApi and applies local validation and error
 * filtering. Each calculation pushed is saved with the current state through OrderStateStore,
 * while submit() sends a create or edit request and route optimization reorders addresses and
 * recalculates to measure savings.
 */
package ru.mibetec.model.brivavan.local

import app.brivavan.ComposeOrderRequestMapper
import app.brivavan.OptimizeRouteRequest
import phone.PhoneFormatUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.roundUpTime
import ru.mibetec.base.utils.toMoney
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.brivavan.remote.ComposeOrderApi
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.brivavan.storage.ComposeOrderFormRecord
import ru.mibetec.model.brivavan.ComposeOrderEvents
import ru.mibetec.model.brivavan.AdvertisingInfoProvider
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_type.local.VehicleType
import time.Clock
import app.logging.logDefault
import app.logging.logError
import rx.Schedulers

/**
 * Главный API для работы с формой заказа.
 *
 * Предоставляет возможность устанавливать и получать все параметры заказа
 */
class ComposeOrderForm private constructor(
    val origin: ComposeOrderOrigin,
    val referenceOrderId: Order.OrderId?,
    val settings: ComposeOrderSettings,

    private val defaultState: ComposeOrderDefaultDataProvider,
    private val clock: Clock,
    private val timeZone: DateTimeZone,
    initialData: ComposeOrderData,

    private val composeOrderApi: ComposeOrderApi,
    val analytics: ComposeOrderEvents,
    private val experimentsProvider: ExperimentsRepository,
    private val geocoderProvider: GeocoderProviderContract,
    formStateSaver: OrderStateStore,
    private val attributionProvider: AttributionRepository,
    private var phoneFormatUtils: PhoneFormatUtils,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
) {

    /**
     * Starts a new form: origin NEW, no reference order, and data built only from settings, stored
     * defaults and the clock.
     */
    constructor(
        settings: ComposeOrderSettings,
        defaultState: ComposeOrderDefaultDataProvider,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ComposeOrderApi,
        analytics: ComposeOrderEvents,
        experimentsProvider: ExperimentsRepository,
        geocoderProvider: GeocoderProviderContract,
        formStateSaver: OrderStateStore,
        attributionProvider: AttributionRepository,
        phoneFormatUtils: PhoneFormatUtils,
        advertisingInfoProvider: AdvertisingInfoProvider,
    ) : this(
        ComposeOrderOrigin.NEW,
        null,
        settings,
        defaultState,
        clock,
        timeZone,
        ComposeOrderData(settings, defaultState, clock),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider,
    )

    /**
     * Fills the form from an existing order and keeps its id as referenceOrderId; with origin
     * EDIT, submit() later calls editOder instead of createOrder.
     */
    constructor(
        origin: ComposeOrderOrigin,
        referenceOrder: Order,
        settings: ComposeOrderSettings,
        defaultState: ComposeOrderDefaultDataProvider,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ComposeOrderApi,
        analytics: ComposeOrderEvents,
        experimentsProvider: ExperimentsRepository,
        geocoderProvider: GeocoderProviderContract,
        formStateSaver: OrderStateStore,
        attributionProvider: AttributionRepository,
        phoneFormatUtils: PhoneFormatUtils,
        advertisingInfoProvider: AdvertisingInfoProvider,
    ) : this(
        origin,
        referenceOrder.id,
        settings,
        defaultState,
        clock,
        timeZone,
        ComposeOrderData.fromOrder(origin, settings, defaultState, referenceOrder, clock),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider,
    )

    /**
     * Rebuilds a persisted form; the stored reference id, when present, is wrapped back into
     * Order.OrderId and the data is restored against the current settings.
     */
    constructor(
        record: ComposeOrderFormRecord,
        settings: ComposeOrderSettings,
        defaultState: ComposeOrderDefaultDataProvider,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ComposeOrderApi,
        analytics: ComposeOrderEvents,
        experimentsProvider: ExperimentsRepository,
        geocoderProvider: GeocoderProviderContract,
        formStateSaver: OrderStateStore,
        attributionProvider: AttributionRepository,
        phoneFormatUtils: PhoneFormatUtils,
        advertisingInfoProvider: AdvertisingInfoProvider,
    ) : this(
        record.origin,
        record.referenceOrderId?.let { Order.OrderId(it) },
        settings,
        defaultState,
        clock,
        timeZone,
        ComposeOrderData.fromRecord(record.data, settings),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider,
    )

    /**
     * Methods use this property, but the property initializers and init blocks in the class body
     * see the constructor parameter of the same name, which shadows it there.
     */
    private lateinit var formStateSaver: OrderStateStore

    init {
        // Runs during construction, so the property is set before any method can be called.
        this.formStateSaver = formStateSaver
    }

    /**
     * Holds the one current snapshot; currentState reads it with !!, which relies on the init
     * block at 335 emitting initialData during construction.
     */
    private val stateSubject: BehaviorSubject<ComposeOrderData> = BehaviorSubject.create()
    /**
     * Being a BehaviorSubject, it gives each new subscriber the current snapshot at once, then
     * every later one.
     */
    val stateObservable: Observable<ComposeOrderData> = stateSubject

    /**
     * Empty until the first calculation arrives or a reset pushes ComposeOrderCalculation.empty(),
     * so currentCalculation may be null.
     */
    private val calculationSubject: BehaviorSubject<ComposeOrderCalculation> = BehaviorSubject.create()

    /**
     * A PublishSubject, so a subscriber only sees statuses emitted after it subscribes;
     * calculate() sends STARTED on subscription and FINISHED on success, error or disposal.
     */
    private val calculationStatusSubject: PublishSubject<CalculationRequestStatus> = PublishSubject.create()

    /**
     * Результаты расчета заказа, сохранённые вместе с текущим состоянием формы
     */
    val calculation: Observable<ComposeOrderCalculation> = calculationSubject.flatMapSingle { calculation ->
        formStateSaver.saveState(OrderStateStore.OrderState(currentState, calculation))
            .map { calculation }
    }

    /**
     * Exposes the statuses read-only; one STARTED and one FINISHED per subscribed calculate()
     * call, including the ones started by the debounce timer.
     */
    val calculationStatuses: Observable<CalculationRequestStatus> = calculationStatusSubject

    /**
     * Lists the address fields that belong to each form type. STANDARD, ASAP and TRUCKS share the
     * same fourteen fields, while SAME_DAY has seven and leaves out address text, coordinates,
     * delivery interval bounds, weight and contactless delivery.
     */
    val addressParameterMap: Map<OrderFormType, List<AddressParameter>> = mapOf(
        OrderFormType.STANDARD to listOf(
            AddressParameter.ADDRESS,
            AddressParameter.LATITUDE,
            AddressParameter.LONGITUDE,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.PHONE,
            AddressParameter.DELIVERY_INTERVAL_START,
            AddressParameter.DELIVERY_INTERVAL_END,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.NOTE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.WEIGHT,
            AddressParameter.IS_CONTACTLESS_DELIVERY,
            AddressParameter.CLIENT_ORDER_ID,
        ),
        OrderFormType.ASAP to listOf(
            AddressParameter.ADDRESS,
            AddressParameter.LATITUDE,
            AddressParameter.LONGITUDE,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.PHONE,
            AddressParameter.DELIVERY_INTERVAL_START,
            AddressParameter.DELIVERY_INTERVAL_END,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.NOTE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.WEIGHT,
            AddressParameter.IS_CONTACTLESS_DELIVERY,
            AddressParameter.CLIENT_ORDER_ID,
        ),
        OrderFormType.TRUCKS to listOf(
            AddressParameter.ADDRESS,
            AddressParameter.LATITUDE,
            AddressParameter.LONGITUDE,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.PHONE,
            AddressParameter.DELIVERY_INTERVAL_START,
            AddressParameter.DELIVERY_INTERVAL_END,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.NOTE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.WEIGHT,
            AddressParameter.IS_CONTACTLESS_DELIVERY,
            AddressParameter.CLIENT_ORDER_ID,
        ),
        OrderFormType.SAME_DAY to listOf(
            AddressParameter.NOTE,
            AddressParameter.PHONE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.CLIENT_ORDER_ID,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
        ),
    )

    /**
     * Lists the order-level fields for each form type. STANDARD, ASAP and TRUCKS share one list,
     * and SAME_DAY keeps only MATTER and BACKPAYMENT_DETAILS.
     */
    val orderParameterMap: Map<OrderFormType, List<OrderParameter>> = mapOf(
        OrderFormType.STANDARD to listOf(
            OrderParameter.BACKPAYMENT_METHOD,
            OrderParameter.BACKPAYMENT_DETAILS,
            OrderParameter.INSURANCE,
            OrderParameter.MATTER,
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID,
            OrderParameter.ADDRESSES,
            OrderParameter.SMS_NOTIFICATION,
            OrderParameter.RECIPIENTS_SMS_NOTIFICATION,
            OrderParameter.MOTOBOX_REQUIRED,
            OrderParameter.LOADING_REQUIRED,
            OrderParameter.TOTAL_WEIGHT,
            OrderParameter.VEHICLE_TYPE_ID,
            OrderParameter.CARGO_DIMENSIONS,
            OrderParameter.CLIENT_PHONE,
            OrderParameter.PROMO_CODE,
            OrderParameter.THERMOBOX_REQUIRED,
            OrderParameter.IS_OVERSIZED_ITEM,
        ),
        OrderFormType.ASAP to listOf(
            OrderParameter.BACKPAYMENT_METHOD,
            OrderParameter.BACKPAYMENT_DETAILS,
            OrderParameter.INSURANCE,
            OrderParameter.MATTER,
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID,
            OrderParameter.ADDRESSES,
            OrderParameter.SMS_NOTIFICATION,
            OrderParameter.RECIPIENTS_SMS_NOTIFICATION,
            OrderParameter.MOTOBOX_REQUIRED,
            OrderParameter.LOADING_REQUIRED,
            OrderParameter.TOTAL_WEIGHT,
            OrderParameter.VEHICLE_TYPE_ID,
            OrderParameter.CARGO_DIMENSIONS,
            OrderParameter.CLIENT_PHONE,
            OrderParameter.PROMO_CODE,
            OrderParameter.THERMOBOX_REQUIRED,
            OrderParameter.IS_OVERSIZED_ITEM,
        ),
        OrderFormType.TRUCKS to listOf(
            OrderParameter.BACKPAYMENT_METHOD,
            OrderParameter.BACKPAYMENT_DETAILS,
            OrderParameter.INSURANCE,
            OrderParameter.MATTER,
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID,
            OrderParameter.ADDRESSES,
            OrderParameter.SMS_NOTIFICATION,
            OrderParameter.RECIPIENTS_SMS_NOTIFICATION,
            OrderParameter.MOTOBOX_REQUIRED,
            OrderParameter.LOADING_REQUIRED,
            OrderParameter.TOTAL_WEIGHT,
            OrderParameter.VEHICLE_TYPE_ID,
            OrderParameter.CARGO_DIMENSIONS,
            OrderParameter.CLIENT_PHONE,
            OrderParameter.PROMO_CODE,
            OrderParameter.THERMOBOX_REQUIRED,
            OrderParameter.IS_OVERSIZED_ITEM,
        ),
        OrderFormType.SAME_DAY to listOf(
            OrderParameter.MATTER,
            OrderParameter.BACKPAYMENT_DETAILS,
        ),
    )

    init {
        // Saves each calculation with the state current at that moment, whether or not anyone
        // observes calculation; subscribing here saves nothing at construction because the subject
        // is still empty. Each subscriber of the public calculation stream adds a save of its own
        // through flatMapSingle.
        calculationSubject.subscribe { calculation ->
            formStateSaver.saveState(OrderStateStore.OrderState(currentState, calculation)).subscribe()
        }
    }

    /**
     * Позже этого времени интервал доставки переносится на следующий день
     */
    private val latestDeliveryTime = LocalTime(23, 0, 0, 0)

    /**
     * scheduleCalculation sets this flag and calculate() clears it. If a change is scheduled while
     * a request is in flight, the flag is true again when that request succeeds, and another
     * calculation is scheduled.
     */
    private var recalculationPending = false
    /**
     * The pending 500 ms debounce timer; a later scheduleCalculation or a direct calculate()
     * disposes it.
     */
    private var recalculationDisposable: Disposable? = null
    /**
     * The request started by the timer. It is disposed before a new one starts, so the result of
     * an older timer-driven request is dropped; direct calculate() calls are not tracked here.
     */
    private var calculationDisposable: Disposable? = null

    init {
        // This must come after the stateSubject declaration, because property initializers and
        // init blocks run in the order they appear.
        stateSubject.onNext(initialData)
    }

    /**
     * Whether the form holds changes that are not submitted yet; cleared once the order is sent.
     */
    var isModified: Boolean = false

    /**
     * Null until a calculation is pushed; submit() merges errors only when this is non-null.
     */
    val currentCalculation: ComposeOrderCalculation?
        get() = calculationSubject.value

    /**
     * Throws only if the subject has no value, which construction rules out.
     */
    val currentState: ComposeOrderData
        get() = stateSubject.value!!

    fun changeAddress(index: Int, address: String, location: GeoLocation?) {
        // A null location lets prepareLocationInformation geocode this text on the next
        // calculation when the API geocoder is enabled.
        changeAddressField(index) {
            it.copy(
                address = address,
                isAddressChangedByUser = true,
                location = location
            )
        }
        // Clears optimizedRoute because the route no longer matches the addresses; this emits even
        // when the address was unchanged.
        resetState()
    }

    /**
     * Address edits go through changeAddressField, which matches on ComposeAddressData.index
     * rather than list position; an unknown index changes nothing and schedules nothing.
     */
    fun changeAddressInvisibleMileNavigationInstructions(index: Int, instructions: String?) =
        changeAddressField(index) { it.copy(invisibleMileNavigationInstructions = instructions) }

    fun changeAddressNote(index: Int, text: String?) =
        changeAddressField(index) { it.copy(note = text) }

    /**
     * Setting the flag lets filterErrors show APARTMENT_NUMBER errors for this address.
     */
    fun changeApartmentNumber(index: Int, apartmentNumber: String) =
        changeAddressField(index) { it.copy(isApartmentNumberChangedByUser = true, apartmentNumber = apartmentNumber) }

    fun changeApartmentNumberIsAvailable(index: Int, isAvailable: Boolean) =
        changeAddressField(index) { it.copy(isApartmentNumberAvailable = isAvailable) }

    /**
     * The usual pattern: copy, compare with the current snapshot, and only on a difference emit
     * and schedule, so repeating the same value sends no request.
     */
    fun changeBackpaymentDetails(backPaymentDetails: String?) {
        val data = currentState.copy(backPaymentDetails = backPaymentDetails)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun changeBankCardId(bankCardId: Int) {
        val data = currentState.copy(bankCardId = bankCardId)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * Flags the field as touched, so CARGO_DIMENSIONS errors pass filterErrors from the next
     * calculation on.
     */
    fun changeCargoDescription(description: String?) {
        val data = currentState.copy(
            isCargoDimensionsChangedByUser = true,
            cargoDimensions = description,
        )
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun changeClientOrderIdChanged(index: Int, clientOrderId: String?) = changeAddressField(index) {
        it.copy(clientOrderId = clientOrderId)
    }

    /**
     * Flags the field as touched, so CLIENT_PHONE errors are no longer hidden.
     */
    fun changeClientPhone(phone: String?) {
        val data = currentState.copy(
            isClientPhoneChangedByUser = true,
            clientPhone = phone,
        )
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun changeContactPerson(index: Int, contactPerson: String?) = changeAddressField(index) {
        it.copy(contactPerson = contactPerson)
    }

    /**
     * Flags the phone as touched, which unhides PHONE errors for this address.
     */
    fun changeContactPhone(index: Int, contactPhone: String?) = changeAddressField(index) {
        it.copy(isContactPhoneChangedByUser = true, contactPhone = contactPhone)
    }

    /**
     * Contactless delivery needs door-to-door, so turning it on also enables door-to-door. Turning
     * it off leaves door-to-door as it is, and the two scheduled calculations merge in the
     * debounce.
     */
    fun changeContactlessDelivery(index: Int, value: Boolean) {
        changeAddressField(index) {
            it.copy(isContactlessDelivery = value)
        }
        if (value) {
            val data = currentState.copy(isDoorToDoorEnabled = true)
            if (currentState != data) {
                stateSubject.onNext(data)
                scheduleCalculation()
            }
        }
    }

    /**
     * Меняет интервал адреса и подтягивает интервалы следующих адресов,
     * которые пользователь не менял сам
     */
    fun changeDeliveryInterval(
        index: Int,
        start: LocalDateTime?,
        end: LocalDateTime?,
        isChangedByUser: Boolean
    ) {
        // Takes the snapshot once, and the result is compared with currentState at the end, so an
        // unchanged outcome emits nothing.
        val data = currentState
        var changedAddress: ComposeAddressData? = null
        // Walks the list in stored order. Addresses before the target are kept, the target gets
        // the new interval, and later addresses not set by the user are pulled forward.
        // changedAddress is only known once the target has been passed, so if no address has this
        // index, nothing changes.
        val addresses = currentState.addresses.map { address ->
            if (address.index < index) {
                address
            } else if (address.index == index) {
                // The user flag is ORed, so a programmatic call with isChangedByUser false never
                // clears an earlier user mark.
                val updated = address.copy(
                    isDeliveryIntervalChangedByUser = address.isDeliveryIntervalChangedByUser || isChangedByUser,
                    deliveryInterval = DeliveryInterval(start, end)
                )
                changedAddress = updated
                updated
            } else if (address.isDeliveryIntervalChangedByUser) {
                // An interval the user set on a later address is left untouched.
                address
            } else {
                var newStart = address.deliveryInterval.start
                var newEnd = address.deliveryInterval.end
                // Raises the start to the changed start when it is missing or earlier; if there
                // was no end, it becomes start plus 30 minutes.
                if (changedAddress?.deliveryInterval?.start != null &&
                    (newStart == null || newStart.isBefore(changedAddress?.deliveryInterval?.start))
                ) {
                    newStart = changedAddress?.deliveryInterval?.start
                    if (newEnd == null) {
                        newEnd = newStart!!.plusMinutes(30)
                    }
                }
                // Raises the end to the changed end in the same way. For example, with the target
                // at 10:00–12:00 and a later address at 09:00–09:30, the later address becomes
                // 10:00–12:00.
                if (changedAddress?.deliveryInterval?.end != null &&
                    (newEnd == null || newEnd.isBefore(changedAddress?.deliveryInterval?.end))
                ) {
                    newEnd = changedAddress?.deliveryInterval?.end
                }
                // Keeps intervals non-empty. For example, with the target at 10:00 and no end, an
                // empty later address gets 10:00–10:30, and an end equal to or before the start is
                // reset to start plus 30 minutes.
                if (newStart != null && newEnd != null && !newEnd.isAfter(newStart)) {
                    newEnd = newStart.plusMinutes(30)
                }
                address.copy(deliveryInterval = DeliveryInterval(newStart, newEnd))
            }
        }
        val newData = data.copy(addresses = addresses)
        if (currentState != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * This is the reverse of changeContactlessDelivery: turning door-to-door off clears
     * contactless delivery on every address.
     */
    fun changeDoorToDoor(isDoorToDoor: Boolean) {
        val data = currentState
        val addresses = if (!isDoorToDoor) {
            currentState.addresses.map { it.copy(isContactlessDelivery = false) }
        } else {
            currentState.addresses
        }
        val newData = data.copy(addresses = addresses, isDoorToDoorEnabled = isDoorToDoor)
        if (currentState != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Here isChangedByUser replaces the flag, so false can clear an earlier user mark; the narrow,
     * middle and wide variants below only ever add it.
     */
    fun changeSameDayDeliveryInterval(
        index: Int,
        start: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        changeAddressField(index) {
            it.copy(
                isDeliveryIntervalChangedByUser = isChangedByUser,
                sameDayDeliveryInterval = start
            )
        }
    }

    /**
     * The narrow, middle and wide variants differ only in the field they write, and each ORs the
     * user flag.
     */
    fun changeSameDayNarrowDeliveryInterval(
        index: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        changeAddressField(index) {
            it.copy(
                isDeliveryIntervalChangedByUser = it.isDeliveryIntervalChangedByUser || isChangedByUser,
                sameDayNarrowDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeSameDayMiddleDeliveryInterval(
        index: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        changeAddressField(index) {
            it.copy(
                isDeliveryIntervalChangedByUser = it.isDeliveryIntervalChangedByUser || isChangedByUser,
                sameDayMiddleDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeSameDayWideDeliveryInterval(
        index: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        changeAddressField(index) {
            it.copy(
                isDeliveryIntervalChangedByUser = it.isDeliveryIntervalChangedByUser || isChangedByUser,
                sameDayWideDeliveryInterval = deliveryInterval
            )
        }
    }

    /**
     * Only unhides ADDRESS errors; the text, location and the other flags stay as they are.
     */
    fun markAddressAsChangedByUser(index: Int) =
        changeAddressField(index) { it.copy(isAddressChangedByUser = true) }

    /**
     * Sorts by index ascending into a new list; the input list is not reordered.
     */
    fun sortAddresses(addresses: List<ComposeAddressData>): List<ComposeAddressData> =
        addresses.sortedBy { it.index }

    fun changeEntranceNumber(index: Int, entranceNumber: String) =
        changeAddressField(index) { it.copy(entranceNumber = entranceNumber) }

    fun changeFloorNumber(index: Int, floorNumber: String) =
        changeAddressField(index) { it.copy(floorNumber = floorNumber) }

    /**
     * Switches the form type and checks that the weight is still one of the configured weight-fee
     * values. In multi-price mode the check uses the selected newVehicleType; otherwise it uses
     * the legacy vehicle type that the state returns for the target form type.
     */
    fun changeFormType(formType: OrderFormType) {
        val weight = currentState.totalWeight
        val oldVehicleType = currentState.getVehicleTypeFor(formType)
        val oldVtn = currentState.newVehicleType
        // Without a newVehicleType in multi-price mode, the weight counts as not applicable, so it
        // is replaced below by null.
        val currentWeightFeeSettingsApplicable: Boolean = if (settings.areMultiPriceOptionsEnabled) {
            if (oldVtn != null) isWeightFeeAvailableForVehicle(oldVtn, weight, formType) else false
        } else {
            isWeightFeeAvailableForType(oldVehicleType, weight, formType)
        }
        logDefault("chk") { "vtn=${oldVtn?.id} formType=$formType" }
        val data = currentState
        // For example, with weight-fee maximums of 5 and 15 kg and a current weight of 10, the
        // weight is replaced by the settings default. With no weight-fee settings, any weight,
        // including null, is kept.
        val newWeight = if (!currentWeightFeeSettingsApplicable) {
            if (settings.areMultiPriceOptionsEnabled) {
                if (oldVtn != null) settings.getNewWeightFeeValue(oldVtn, formType) else null
            } else {
                settings.getWeightFeeValue(oldVehicleType, formType)
            }
        } else {
            weight
        }
        // Remembers the chosen form type for this vehicle id, so changeVehicleType can restore it
        // later; the map is written only in multi-price mode.
        val formTypeMap = currentState.selectedFormTypeMap.toMutableMap()
        if (settings.areMultiPriceOptionsEnabled && oldVtn != null) {
            formTypeMap[oldVtn.id] = formType
        }

        stateSubject.onNext(
            data.copy(
                formType = formType,
                totalWeight = newWeight,
                selectedFormTypeMap = formTypeMap,
            )
        )
        // In legacy mode, the prices shown belong to the old form type, so they are blanked right
        // away instead of waiting for the debounced recalculation.
        if (!settings.areMultiPriceOptionsEnabled) {
            calculationSubject.onNext(ComposeOrderCalculation.empty())
        }
        scheduleCalculation()
    }

    /**
     * A null amount clears insurance, which lets checkRequiredInsurance report INSURANCE_REQUIRED
     * when there is no template code either.
     */
    fun changeInsuranceValue(money: BigDecimal?) {
        val data = currentState.copy(
            isInsuranceChangedByUser = true,
            insurance = money?.toMoney(),
        )
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * Sets the amount to zero together with a template code; both are non-null, so
     * checkRequiredInsurance does not flag the form.
     */
    fun applyTemplate(templateCode: String) {
        val data = currentState.copy(
            isInsuranceChangedByUser = true,
            insurance = BigDecimal.ZERO.toMoney(),
            insuranceTemplateCode = templateCode,
        )
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun changeIsOversizedItem(isOversizedItem: Boolean) {
        val data = currentState.copy(isOverSizedItem = isOversizedItem)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun changeLoadingRequired(isLoadingRequired: Boolean) {
        val data = currentState.copy(isLoadingRequired = isLoadingRequired)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * The comment is stored as matter, and the flag unhides MATTER errors.
     */
    fun setComment(comment: String?) {
        val data = currentState.copy(
            isMatterChangedByUser = true,
            matter = comment,
        )
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /** Tags the latest saved state and gives its id, so restoreTaggedState can return the form to it. */
    fun observeFormState(): Maybe<String> = formStateSaver.tagCurrentStateAndKeep()

    /**
     * Works asynchronously: once the store returns, the saved snapshot and its calculation replace
     * the current ones, which also triggers another save through the init subscriber. A failure is
     * only logged, and the subscription is not kept.
     */
    fun restoreTaggedState(tag: String) {
        formStateSaver.restoreState(tag)
            .subscribe({
                stateSubject.onNext(it.data)
                calculationSubject.onNext(it.calculationResult)
                scheduleCalculation()
            }, { logError(it) { "ComposeOrderForm" } })
    }

    fun setSmsNotification(isChecked: Boolean) {
        val data = currentState.copy(isSmsNotificationEnabled = isChecked)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    fun setRecipientNotified(isChecked: Boolean) {
        val data = currentState.copy(isRecipientsSmsNotificationsEnabled = isChecked)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * calculation is set only when the failure was an ApiException that could be parsed; for any
     * other error it is null.
     */
    class SubmitOrderException(
        val calculation: ComposeOrderCalculation?,
        override val cause: Throwable
    ) : Exception(cause)

    /**
     * Submits the snapshot at the moment of the call.
     */
    fun submit(): Single<ComposeOrderCalculation> = submit(currentState)

    /**
     * The request is built from data, but on success the remembered defaults come from
     * currentState at that moment, not from data.
     */
    fun submit(data: ComposeOrderData): Single<ComposeOrderCalculation> {
        val isSameDayOrder = data.formType == OrderFormType.SAME_DAY

        /**
         * Advertising info is fetched first, so a failure there fails the submit before any order
         * request is sent.
         */
        val submitRequest = advertisingInfoProvider.getAdvertisingInfo()
            .flatMap { advertisingInfo ->
                when (data.formType) {
                    // SAME_DAY orders are created and edited with the price-estimate request
                    // shape, and the response is parsed with the same-day flag.
                    OrderFormType.SAME_DAY -> {
                        val request = ComposeOrderRequestMapper.createPriceEstimateRequest(
                            settings,
                            data,
                            advertisingInfo,
                            phoneFormatUtils,
                            timeZone,
                            attributionProvider.getAttribution()?.mediaSource,
                            attributionProvider.getAttribution()?.campaign,
                            settings.areMultiPriceOptionsEnabled,
                        )
                        // Only origin EDIT edits the reference order; every other origin creates a
                        // new order.
                        if (origin == ComposeOrderOrigin.EDIT) composeOrderApi.editOder(request)
                        else composeOrderApi.createOrder(request)
                    }

                    else -> {
                        val request = ComposeOrderRequestMapper.createComposeOrderRequest(settings, data, advertisingInfo, phoneFormatUtils, timeZone, attributionProvider.getAttribution()?.mediaSource, attributionProvider.getAttribution()?.campaign, settings.areMultiPriceOptionsEnabled)
                        if (origin == ComposeOrderOrigin.EDIT) composeOrderApi.editOder(request)
                        else composeOrderApi.createOrder(request)
                    }
                }
            }
            .map { ComposeOrderCalculation.fromResponse(it, isSameDayOrder) }

        /**
         * The received calculation replaces the shown one directly, without applyValidation or
         * filterErrors.
         */
        return submitRequest
            .doOnSuccess { receivedCalculation ->
                defaultState.setLastFormType(currentState.formType)
                defaultState.setLastPaymentType(currentState.selectedPaymentTypes[currentState.formType])
                calculationSubject.onNext(receivedCalculation)
            }.onErrorResumeNext { error: Throwable ->
                val calculation = (error as? ApiException)?.let {
                    // The server's field errors are parsed only from an ApiException.
                    ComposeOrderCalculation.fromApiException(it, isSameDayOrder)
                }

                // Server errors are added on top of the errors already shown, and the result
                // replaces the current calculation. When there is nothing to merge into, or the
                // error was not an ApiException, the shown calculation stays unchanged.
                var state = currentCalculation
                if (calculation != null && state != null) {
                    // Ошибки сервера добавляются к уже показанным ошибкам расчёта
                    for (parameterError in calculation.parameterErrors) {
                        for (error2 in parameterError.parameterErrors) {
                            state = state!!.withAddedParameterError(parameterError.parameter, error2)
                        }
                    }
                    for ((addressIndex, addressErrors) in calculation.addressParameterErrors) {
                        for (addressError in addressErrors) {
                            for (error2 in addressError.parameterErrors) {
                                state = state!!.withAddedAddressParameterError(addressIndex, addressError.parameter, error2)
                            }
                        }
                    }
                    calculationSubject.onNext(state!!)
                }

                // The failure always reaches the caller, wrapped with the parsed calculation or
                // null.
                Single.error(SubmitOrderException(calculation, error))
            }
    }

    /**
     * A cash voucher is required exactly when the operation is COD; picking any other operation
     * clears it.
     */
    fun changeMoneyOperation(index: Int, moneyOperation: MoneyOperation) = changeAddressField(index) {
        it.copy(moneyOperation = moneyOperation, isCodCashVoucherRequired = moneyOperation == MoneyOperation.COD)
    }

    /**
     * Writes the motobox flag for the legacy vehicle type of the current form type; it stays false
     * when that vehicle type does not support a motobox.
     */
    fun setIncludeSubtypes(include: Boolean) {
        val data = currentState
        val vehicleMap = currentState.isMotoboxRequired.toMutableMap()
        val vehicleType = currentState.getVehicleTypeFor(currentState.formType)
        vehicleMap[vehicleType] = include && vehicleType.isMotoboxRequiredEnabled

        val newData = data.copy(isMotoboxRequired = vehicleMap)
        if (currentState != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Selects by list position, not by the index field. Exactly one address becomes the payment
     * address when index is in range, and none when it is not. isOnline is written to every
     * address.
     */
    fun setSelectedAddress(index: Int, isOnline: Boolean = false) {
        val data = currentState
        val updated = currentState.addresses.mapIndexed { position, item ->
            item.copy(isOrderPaymentHere = position == index, isOrderPaymentHereSelectedByUser = isOnline)
        }
        val newData = data.copy(addresses = updated)
        if (currentState != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changePaymentType(index: Int, isCashPayment: Boolean) {
        // Cash is paid at the address marked isOrderPaymentHere; false here means the address
        // takes no payment.
        changeAddressField(index) { it.copy(isOrderPaymentHere = isCashPayment) }
    }

    /**
     * Applies the chosen type to every form type whose available options contain it. Each key
     * already in selectedPaymentTypes must have an entry in settings.availablePaymentTypes, or !!
     * throws.
     */
    fun changePaymentType(paymentType: PaymentType) {
        val data = currentState
        val paymentTypes = currentState.selectedPaymentTypes.toMutableMap()
        for (key in paymentTypes.keys) {
            val options = settings.availablePaymentTypes[key]!!
            if (options.contains(paymentType)) {
                paymentTypes[key] = paymentType
            }
        }

        val defaultPaymentType = currentState.paymentType.toMutableMap()
        // The per-form default records the choice for the current form type even when that type's
        // options do not include it.
        defaultPaymentType[currentState.formType] = paymentType

        val newData = data.copy(
            selectedPaymentTypes = paymentTypes,
            paymentType = defaultPaymentType,
            isPaymentTypeChangedByUser = true
        )

        // Cash needs a place to collect it, so when no address is marked, one is chosen. With the
        // trucks setting, that is the last address with text; otherwise it is position 0.
        if (paymentType == PaymentType.CASH && currentState.addresses.none { it.isOrderPaymentHere }) {
            val paymentAddressIndex =
                if (currentState.formType == OrderFormType.TRUCKS && settings.lastPaymentAddressTrucksEnabled) {
                    // This is the last position in the list of non-blank addresses, used as an
                    // index value. With three addresses and the third blank, it is 1; with all
                    // blank it is -1, which marks nothing.
                    currentState.addresses.filter { !it.address.isNullOrBlank() }.lastIndex
                } else {
                    0
                }
            // Addresses before the chosen one are unmarked; each change goes through
            // changeAddressField and emits on its own.
            for (i in 0 until paymentAddressIndex) {
                changeAddressField(i) { it.copy(isOrderPaymentHere = false) }
            }
            changeAddressField(paymentAddressIndex) { it.copy(isOrderPaymentHere = true) }
        }

        // newData was built before the address changes above, so the current addresses are copied
        // in; otherwise the payment-address marks would be lost.
        val updatedData = newData.copy(addresses = currentState.addresses)
        if (currentState != updatedData) {
            stateSubject.onNext(updatedData)
            scheduleCalculation()
        }
    }

    /**
     * Returns the store's latest saved state without pushing it into the form; restoreTaggedState
     * does the pushing.
     */
    fun loadSavedState() = formStateSaver.restoreState(null)

    fun setPromoCode(code: String?) {
        val data = currentState.copy(promoCode = code)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * Переключает порядок адресов между исходным и оптимизированным
     */
    fun toggleRouteOptimization() {
        // optimizedRouteOrder[i] is the position in the optimized route of the address at position
        // i of the order as entered. When the route is already optimized, the pairs are inverted to
        // go back. For example, with
        // order [2,0,1], optimizing maps 0→2, 1→0, 2→1, and undoing maps 2→0, 0→1, 1→2.
        val oldIndexToNewIndex = currentState.optimizedRoute.mapIndexed { index, value ->
            if (currentState.isRouteOptimized) value to index else index to value
        }.associate { it }
        // An empty optimizedRoute, for example after resetState, gives an empty map, which counts
        // as identity, so toggling does nothing. The second argument becomes the new
        // isRouteOptimized.
        if (!isAddressParameterMapIdentity(oldIndexToNewIndex)) {
            reorderAddresses(oldIndexToNewIndex, !currentState.isRouteOptimized)
        }
    }

    fun addAddress() {
        // Needs at least one address, because last() throws on an empty list; the new address
        // copies the last address's delivery interval.
        val lastAddress = currentState.addresses.last()
        val selectedAddress = currentState.addresses.firstOrNull { it.isOrderPaymentHere }
        val isSelected = currentState.formType == OrderFormType.TRUCKS &&
            settings.lastPaymentAddressTrucksEnabled &&
            selectedAddress != null &&
            !selectedAddress.isOrderPaymentHereSelectedByUser
        // For trucks, the current selection is dropped when it was not made by the user, and the
        // new address becomes selected instead.
        if (isSelected) {
            // Passes a list position as an index value, which matches only while index values
            // equal positions.
            changeAddressField(currentState.addresses.indexOf(selectedAddress)) {
                it.copy(isOrderPaymentHere = false)
            }
        }

        val data = currentState
        val mutableList = currentState.addresses.toMutableList()
        // The new address takes the next index (the current size) and is the payment address only
        // in the trucks case above.
        mutableList.add(
            ComposeAddressData(currentState.addresses.size, isSelected, settings, clock)
                .copy(deliveryInterval = lastAddress.deliveryInterval)
        )
        stateSubject.onNext(data.copy(addresses = mutableList))
        // resetState does not schedule a calculation, so it is scheduled explicitly after the
        // optimized route is cleared.
        resetState()
        scheduleCalculation()
    }

    fun setRecipientsSmsNotificationRequired(isChecked: Boolean) = setRecipientNotified(isChecked)

    /**
     * Moves an address's interval to the nearest valid time, using the same rules that
     * isDeliveryIntervalValid checks. The address must exist, or !! throws. When both bounds are
     * null, it returns before changing anything.
     */
    fun adjustDeliveryIntervalToNearestValidTime(index: Int) {
        val address = currentState.addresses.find { it.index == index }!!
        val previousAddress = currentState.addresses.find { it.index == index - 1 }
        val now = roundUpTime(clock.now().toLocalDateTime())

        var start = address.deliveryInterval.start
        var end = address.deliveryInterval.end
        if (start == null && end == null) {
            return
        }
        if (start != null) {
            if (start.isBefore(now)) {
                start = now
            }
            // A start after 23:00 moves to midnight of the next day; 23:15 becomes 00:00 the next
            // day, while exactly 23:00 stays.
            if (start.toLocalTime().isAfter(latestDeliveryTime)) {
                start = start.plusDays(1).withHourOfDay(0).withMinuteOfHour(0)
            }
            // Runs after the midnight shift, so the previous address's start still wins when it is
            // later.
            if (previousAddress?.deliveryInterval?.start != null &&
                start.isBefore(previousAddress.deliveryInterval.start)
            ) {
                start = previousAddress.deliveryInterval.start
            }
        }
        if (end != null) {
            // The end is kept at least 30 minutes after the start, or after now if there is no
            // start. For example, 14:00–14:10 becomes 14:00–14:30.
            val minEnd = start?.plusMinutes(30) ?: now.plusMinutes(30)
            if (end.isBefore(minEnd)) {
                end = minEnd
            }
        }
        // Writes only when a bound moved, so calling this on a valid interval schedules nothing.
        if (start != address.deliveryInterval.start || end != address.deliveryInterval.end) {
            changeAddressField(index) {
                it.copy(deliveryInterval = DeliveryInterval(start, end))
            }
        }
    }

    fun setThermoboxRequired(isChecked: Boolean) {
        val data = currentState.copy(isThermoboxRequired = isChecked)
        if (currentState != data) {
            stateSubject.onNext(data)
            scheduleCalculation()
        }
    }

    /**
     * Emits and schedules even when the weight is unchanged; userChange is ORed, so the
     * TOTAL_WEIGHT errors stay visible once shown.
     */
    fun setTotalWeight(weight: Int?, userChange: Boolean = false) {
        stateSubject.onNext(
            currentState.copy(
                isCustomWeightChangedByUser = currentState.isCustomWeightChangedByUser || userChange,
                totalWeight = weight,
            )
        )
        scheduleCalculation()
    }

    @Synchronized
    fun applyPromoCode(code: String?): Completable {
        // The raw code is stored first, then the verified field. setPromoCode schedules a
        // debounced calculation, which the direct calculate() below cancels.
        setRawPromoCode(code)
        setPromoCode(code)

        // calculate() clears the pending timer as soon as it is called, but the request only runs
        // when the returned Completable is subscribed.
        return calculate()
            .flatMapCompletable { calculation ->
                val promoCodeErrors = calculation.parameterErrors.filter { it.parameter == OrderParameter.PROMO_CODE }
                // filterErrors never hides PROMO_CODE errors, so any error the server returns for
                // the code fails the Completable, carrying the errors as strings.
                if (promoCodeErrors.isEmpty()) {
                    Completable.complete()
                } else {
                    Completable.error(
                        ApplyPromoCodeFailedException(
                            promoCodeErrors.flatMap { error -> error.parameterErrors.map { it.toString() } }
                        )
                    )
                }
            }
    }

    /**
     * Only records the typed code; it schedules no calculation.
     */
    fun setRawPromoCode(code: String?) {
        stateSubject.onNext(currentState.copy(unverifiedPromoCode = code))
    }

    @Synchronized
    fun calculate(): Single<ComposeOrderCalculation> {
        // Cancels the pending debounce, so a direct call replaces the timer-driven one.
        recalculationPending = false
        recalculationDisposable?.dispose()
        recalculationDisposable = null
        // The snapshot is taken at call time; validation and error filtering use it even if the
        // form changes while the request runs.
        val initialData = currentState

        // Geocoding and advertising info run together, and either failure fails the calculation,
        // although geocoding errors fall back per address.
        val preparation = Single.zip(
            prepareLocationInformation(initialData),
            advertisingInfoProvider.getAdvertisingInfo()
        ) { data, advertisingInfo -> data to advertisingInfo }

        // SAME_DAY calls its own endpoint with a price-estimate request and parses the response
        // with the same-day flag; other types call calculateOrder.
        val calculateRequest = when (initialData.formType) {
            OrderFormType.SAME_DAY -> preparation.flatMap { (orderData, advertisingInfo) ->
                val request = ComposeOrderRequestMapper.createPriceEstimateRequest(
                    settings,
                    orderData,
                    advertisingInfo,
                    phoneFormatUtils,
                    timeZone,
                    attributionProvider.getAttribution()?.mediaSource,
                    attributionProvider.getAttribution()?.campaign,
                    settings.areMultiPriceOptionsEnabled,
                )
                composeOrderApi.calculateSameDayOrder(request)
            }.map { ComposeOrderCalculation.fromResponse(it, true) }
            else -> preparation.flatMap { (orderData, advertisingInfo) ->
                val request = ComposeOrderRequestMapper.createComposeOrderRequest(
                    settings,
                    orderData,
                    advertisingInfo,
                    phoneFormatUtils,
                    timeZone,
                    attributionProvider.getAttribution()?.mediaSource,
                    attributionProvider.getAttribution()?.campaign,
                    settings.areMultiPriceOptionsEnabled,
                )
                composeOrderApi.calculateOrder(request)
            }.map { ComposeOrderCalculation.fromResponse(it) }
        }

        // Statuses and validation are attached after the request is chosen, so both branches
        // report the same way.
        return calculateRequest
            .doOnSubscribe {
                calculationStatusSubject.onNext(CalculationRequestStatus.STARTED)
            }
            .doFinally {
                calculationStatusSubject.onNext(CalculationRequestStatus.FINISHED)
            }.map {
                // Local checks and error hiding are applied before the result becomes visible.
                applyValidation(initialData, it)
            }.doOnSuccess {
                logDefault("ComposeOrderForm") { "Calculation received" }
                calculationSubject.onNext(it)
                // A change made while the request was in flight schedules a new one, so the final
                // state is calculated too.
                if (recalculationPending) scheduleCalculation()
            }.doOnError {
                logError(it) { "ComposeOrderForm" }
            }
    }

    fun changeVehicleType(vehicleType: VehicleTypeNew) {
        // Uses the form type remembered for this vehicle id. Otherwise it takes the first form
        // type configured for the vehicle in settings, and if there is none, whatever
        // fromLabelOrDefault gives for null.
        val receivedType = currentState.selectedFormTypeMap[vehicleType.id]
            ?: OrderFormType.fromLabelOrDefault(
                settings.newAvailableVehicleTypes
                    .firstOrNull { it.vehicleType.id == vehicleType.id }
                    ?.orderFormTypes
                    ?.getOrNull(0)
                    ?.orderFormType
                    ?.formType
            )
        logDefault("chk") { "changeVehicleType vtn=${vehicleType.id} formType=$receivedType" }

        val data = currentState
        val formTypeMap = currentState.selectedFormTypeMap.toMutableMap()
        // The choice is remembered only in multi-price mode. Unlike changeFormType, this neither
        // adjusts the weight nor blanks the calculation.
        if (settings.areMultiPriceOptionsEnabled) {
            formTypeMap[vehicleType.id] = receivedType
        }
        stateSubject.onNext(
            data.copy(
                formType = receivedType,
                newVehicleType = vehicleType,
                selectedFormTypeMap = formTypeMap,
            )
        )
        scheduleCalculation()
    }

    /**
     * Only leaf vehicle types can be selected; a type with subtypes makes check throw
     * IllegalStateException.
     */
    fun selectVehicleType(vehicleType: VehicleType) {
        check(vehicleType.subTypes.isNullOrEmpty()) {
            "Cannot set vehicle type with subtypes as selected type"
        }
        val weight = currentState.totalWeight

        // Both branches record the selection for the current form type and replace a weight that
        // matches no weight-fee value with the settings default. TRUCKS writes truckVehicleType,
        // and the other types write vehicleType.
        val newData = when (currentState.formType) {
            OrderFormType.TRUCKS -> {
                val data = currentState
                val totalWeight = if (!isWeightFeeAvailableForType(vehicleType, weight, currentState.formType)) {
                    settings.getWeightFeeValue(vehicleType, currentState.formType)
                } else {
                    weight
                }
                val vehicleTypeByFormType = currentState.selectedVehicleTypeMap.toMutableMap()
                vehicleTypeByFormType[currentState.formType] = vehicleType
                data.copy(
                    selectedVehicleTypeMap = vehicleTypeByFormType,
                    truckVehicleType = vehicleType,
                    totalWeight = totalWeight,
                )
            }
            else -> {
                val data = currentState
                val totalWeight = if (!isWeightFeeAvailableForType(vehicleType, weight, currentState.formType)) {
                    settings.getWeightFeeValue(vehicleType, currentState.formType)
                } else {
                    weight
                }
                val selectedVehicleTypeMap = currentState.isMotoboxRequired.toMutableMap()
                // A motobox stays required only if it was already required for this type and the
                // type supports it.
                selectedVehicleTypeMap[vehicleType] = vehicleType.isMotoboxRequiredEnabled &&
                    currentState.isMotoboxRequired[vehicleType] == true
                val vehicleTypeByFormType = currentState.selectedVehicleTypeMap.toMutableMap()
                vehicleTypeByFormType[currentState.formType] = vehicleType
                data.copy(
                    selectedVehicleTypeMap = vehicleTypeByFormType,
                    vehicleType = vehicleType,
                    totalWeight = totalWeight,
                    isMotoboxRequired = selectedVehicleTypeMap,
                )
            }
        }
        stateSubject.onNext(newData)
        scheduleCalculation()
    }

    /**
     * Оптимизация маршрута
     */
    fun calculateRouteOptimization(): Single<SavingsState> {
        // Runs on the background scheduler, so the state emission below happens on that thread.
        return composeOrderApi.optimizeRoute(OptimizeRouteRequest(currentState))
            .subscribeOn(Schedulers.background())
            .map { response ->
                val oldIndexToNewIndex = response.waypoints.mapIndexed { index, point ->
                    point.sortIndex to index
                }.associate { it }
                // A waypoint's sortIndex is taken as the current index and its position as the new
                // one. For example, sortIndex [0,2,1] maps 0→0, 2→1 and 1→2, which is not the
                // identity, so the route counts as not optimized yet.
                stateSubject.onNext(
                    currentState.copy(
                        isRouteOptimized = isAddressParameterMapIdentity(oldIndexToNewIndex),
                        optimizedRoute = response.waypoints.map { it.sortIndex },
                    )
                )
                // true means the server kept the current order, so there is nothing to compare.
                isAddressParameterMapIdentity(oldIndexToNewIndex)
            }
            .flatMap { alreadyOptimized ->
                if (alreadyOptimized) {
                    Single.just<SavingsState>(SavingsState.NoSavings)
                } else {
                    // The old price is taken before reordering; with no calculation it is zero.
                    // For example, a price of 1000 gives a threshold of 50.
                    val price = currentCalculation?.paymentDetails?.payment?.bigDecimal ?: BigDecimal.ZERO
                    // Экономия меньше 5% от стоимости не считается значимой
                    val threshold = price.multiply(BigDecimal.valueOf(0.05))
                    // Reads isRouteOptimized, which was just written as false, so the addresses
                    // move into the optimized order and the flag becomes true.
                    toggleRouteOptimization()
                    calculate().flatMap { calculation ->
                        val newPrice = calculation.paymentDetails?.payment?.bigDecimal ?: BigDecimal.ZERO
                        // For example, going from 1000 to 940 saves 60, which is more than 50, so
                        // the result is Saved. Going to 960 saves 40, and a rise or a zero old
                        // price gives a non-positive saving, so both are SavingsUnknown.
                        val savedAmount = price.subtract(newPrice)
                        Single.just<SavingsState>(
                            if (savedAmount > threshold) {
                                SavingsState.Saved(savedAmount.toMoney())
                            } else {
                                SavingsState.SavingsUnknown
                            }
                        )
                    }
                }
            }
    }

    /**
     * Uses the checks from adjustDeliveryIntervalToNearestValidTime without changing anything. The
     * address must exist, or !! throws. The start fails if it is before the rounded-up now, after
     * 23:00, or before the previous address's start.
     */
    fun isDeliveryIntervalValid(index: Int): Boolean {
        val address = currentState.addresses.find { it.index == index }!!
        val previousAddress = currentState.addresses.find { it.index == index - 1 }
        val now = roundUpTime(clock.now().toLocalDateTime())

        val start = address.deliveryInterval.start
        if (start != null) {
            if (start.isBefore(now)) {
                return false
            }
            if (start.toLocalTime().isAfter(latestDeliveryTime)) {
                return false
            }
            if (previousAddress?.deliveryInterval?.start != null &&
                start.isBefore(previousAddress.deliveryInterval.start)
            ) {
                return false
            }
        }
        val end = address.deliveryInterval.end
        // The end only has to be no earlier than now; the 30-minute minimum that adjust applies is
        // not checked here.
        return end == null || !end.isBefore(now)
    }

    /**
     * A missing same-day interval counts as valid. Otherwise its start must be strictly after the
     * current time, which is not rounded here.
     */
    fun isSameDayDeliveryIntervalValid(index: Int): Boolean {
        val interval = currentState.addresses.find { it.index == index }!!.sameDayDeliveryInterval
            ?: return true
        val now = clock.now()
        return interval.start.isAfter(now.toLocalDateTime())
    }

    /**
     * Empty weight-fee settings accept any weight; otherwise the weight must equal one configured
     * maxWeightKg exactly, so null or a value in between fails. The legacy variant below uses the
     * same rule.
     */
    private fun isWeightFeeAvailableForVehicle(
        vtn: VehicleTypeNew,
        weight: Int?,
        formType: OrderFormType
    ): Boolean {
        val data = settings.getNewWeightFeeSettings(vtn, formType)

        return if (data.isEmpty()) {
            true
        } else {
            data.any { weight != null && it.maxWeightKg == weight }
        }
    }

    private fun isWeightFeeAvailableForType(
        vehicleType: VehicleType,
        weight: Int?,
        formType: OrderFormType
    ): Boolean {
        val data = settings.getWeightFeeSettings(vehicleType, formType)

        return if (data.isEmpty()) {
            true
        } else {
            data.any { weight != null && it.maxWeightKg == weight }
        }
    }

    /**
     * Returns true for an empty map, which callers treat as no reordering.
     */
    private fun isAddressParameterMapIdentity(addressParameterMap: Map<Int, Int>): Boolean {
        return addressParameterMap.all {
            it.key == it.value
        }
    }

    /**
     * Only changes which errors the next calculation shows; no calculation is scheduled, and the
     * errors already shown stay filtered.
     */
    fun markAddressesChangedByUser() {
        val data = currentState
        val addresses = currentState.addresses.map {
            it.copy(isAddressChangedByUser = true)
        }
        stateSubject.onNext(data.copy(addresses = addresses))
    }

    /**
     * Drops the address errors from the current calculation; the order-level errors stay.
     */
    fun clearAddressErrors() {
        // Does nothing while there is no calculation; the next calculation brings the address
        // errors back.
        currentCalculation?.let { calculationSubject.onNext(it.copy(addressParameterErrors = emptyMap())) }
    }

    /**
     * Marks every field that filterErrors checks as touched, so the next calculation shows all
     * errors, for example before a submit. It neither recalculates nor refilters the current
     * result.
     */
    fun markAllChangedByUser() {
        val data = currentState
        val addresses = currentState.addresses.map {
            it.copy(
                isAddressChangedByUser = true,
                isContactPhoneChangedByUser = true,
                isApartmentNumberChangedByUser = true,
                isDeliveryIntervalChangedByUser = true,
            )
        }
        stateSubject.onNext(
            data.copy(
                isCustomWeightChangedByUser = true,
                isMatterChangedByUser = true,
                isCargoDimensionsChangedByUser = true,
                isInsuranceChangedByUser = true,
                isPaymentTypeChangedByUser = true,
                addresses = addresses,
                isClientPhoneChangedByUser = true,
            )
        )
    }

    /**
     * Добавляет к ответу сервера локальные проверки и скрывает ошибки полей,
     * которые пользователь ещё не менял
     */
    private fun applyValidation(
        state: ComposeOrderData,
        calculation: ComposeOrderCalculation
    ): ComposeOrderCalculation {
        // Local checks run first and filterErrors runs last, so APARTMENT_NUMBER and
        // INSURANCE_REQUIRED stay hidden until the field is touched. The TRUCKS test reads
        // currentState, while the other checks use the snapshot.
        val withApartmentNumbers = checkApartmentNumbers(state, calculation)
        return filterErrors(
            state,
            checkInsuranceLimit(
                state,
                if (currentState.formType != OrderFormType.TRUCKS) {
                    checkRequiredInsurance(state, withApartmentNumbers)
                } else {
                    withApartmentNumbers
                }
            )
        )
    }

    /**
     * Keys errors by list position, the same key that filterErrors uses to find the address.
     */
    private fun checkApartmentNumbers(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation
    ): ComposeOrderCalculation {
        var result = calculation
        if (settings.isOrderPointApartmentNumberRequired) {
            // Only addresses where an apartment number is available need one, and a blank one
            // counts as missing.
            data.addresses.forEachIndexed { index, address ->
                if (address.isApartmentNumberAvailable) {
                    val apartmentNumber = address.apartmentNumber
                    if (apartmentNumber.isNullOrBlank()) {
                        result = result.withAddedAddressParameterError(
                            index,
                            AddressParameter.APARTMENT_NUMBER,
                            ParameterError.REQUIRED
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Adds INSURANCE_MAX_VALUE_EXCEEDED only when insurance templates are enabled, the form is not
     * SAME_DAY, and both amounts are set.
     */
    private fun checkInsuranceLimit(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation
    ): ComposeOrderCalculation {
        // Only a compareTo result of exactly 1 counts as over the limit, so an amount equal to the
        // maximum passes.
        return if (data.formType != OrderFormType.SAME_DAY &&
            settings.shouldUseInsuranceTemplates &&
            data.insurance != null &&
            data.maxInsurance != null &&
            data.insurance.compareTo(data.maxInsurance) == 1
        ) {
            calculation.withAddedParameterError(
                OrderParameter.INSURANCE,
                ParameterError.INSURANCE_MAX_VALUE_EXCEEDED
            )
        } else {
            calculation
        }
    }

    private fun checkRequiredInsurance(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation
    ): ComposeOrderCalculation {
        // Insurance becomes required only once every address has text, and only when there is
        // neither an amount nor a template code.
        return if (!data.formType.isSameday &&
            settings.shouldUseInsuranceTemplates &&
            data.addresses.none { it.address.isNullOrBlank() } &&
            data.insurance == null &&
            data.insuranceTemplateCode == null) {
            calculation.withAddedParameterError(OrderParameter.INSURANCE, ParameterError.INSURANCE_REQUIRED)
        } else {
            calculation
        }
    }

    /**
     * Skips addresses with blank text or a known location; otherwise it geocodes the text on the
     * background scheduler.
     */
    private fun prepareLocationInformation(
        address: ComposeAddressData
    ): Single<ComposeAddressData> {
        val rawAddress = address.address
        if (rawAddress.isNullOrBlank()) {
            return Single.just(address)
        }

        // A location set by changeAddress or by an earlier geocode is reused, so each text is
        // geocoded only until it has a location.
        if (address.location != null) {
            return Single.just(address)
        }

        // The result is written back into the form, but a geocoding failure is only logged, and
        // the address goes on without a location, so the calculation still runs.
        return geocoderProvider.geocode(rawAddress, null)
            .subscribeOn(Schedulers.background())
            .map { location -> address.withGeocodingResult(location) }
            .doOnError { logError(it) { "ComposeOrderForm" } }
            .doOnSuccess { geocodedAddress ->
                val current = currentState
                // Адрес заменяется, только если пользователь не успел его изменить
                val updated = current.addresses.map {
                    // Matches on both index and text, so a result for text the user has since
                    // replaced is dropped.
                    if (geocodedAddress.index == it.index && geocodedAddress.address == it.address) {
                        geocodedAddress
                    } else {
                        it
                    }
                }
                val newData = current.copy(addresses = updated)
                if (newData != current) {
                    stateSubject.onNext(newData)
                }
            }
            .onErrorReturnItem(address)
    }

    /**
     * Geocodes all addresses in parallel only with the API-based geocoder; otherwise the snapshot
     * passes through unchanged.
     */
    private fun prepareLocationInformation(
        state: ComposeOrderData,
    ): Single<ComposeOrderData> {
        return if (settings.shouldUseApiBasedGeocoder) {
            // Zip gives the results as untyped values in the input order, so they are cast back
            // and replace the addresses in the same order.
            Single.zip(
                state.addresses.map { prepareLocationInformation(it) }
            ) { results -> state.copy(addresses = results.map { it as ComposeAddressData }) }
        } else {
            Single.just(state)
        }
    }

    /**
     * Renumbers addresses through the map, drops any address whose index is not a key, and writes
     * the second argument to isRouteOptimized.
     */
    fun reorderAddresses(oldIndexToNewIndex: Map<Int, Int>, hasWeightFee: Boolean) {
        // Delivery intervals are read by list position before the move, so time slots keep their
        // order while addresses move between them.
        val intervals = currentState.addresses.map { it.deliveryInterval }

        val data = currentState
        val reorderedAddresses = currentState.addresses
            .filter { address ->
                oldIndexToNewIndex.keys.any { it == address.index }
            }
            .map {
                val newIndex = oldIndexToNewIndex.getValue(it.index)
                // For example, with A at 10–11 and B at 12–13 and the map 0→1, 1→0, B ends first
                // with 10–11 and A second with 12–13. A new index at or past the list size throws.
                it.copy(index = newIndex, deliveryInterval = intervals[newIndex])
            }
            .sortedBy { it.index }

        // Sorting by the new index makes list positions match index values again.
        stateSubject.onNext(
            data.copy(
                addresses = reorderedAddresses,
                isRouteOptimized = hasWeightFee,
            )
        )
        scheduleCalculation()
    }

    /**
     * Removes by index value and renumbers the rest 0..n-1. An unknown index removes nothing, but
     * the list is still renumbered, reset and recalculated.
     */
    fun removeAddress(index: Int) {
        val removedAddress = currentState.addresses.find { it.index == index }
        val wasSelected = removedAddress != null && removedAddress.isOrderPaymentHere
        // When the removed address was the payment address, the mark moves. With the trucks
        // setting, it goes to the old lastIndex minus 1, which is the last position in the shorter
        // list; otherwise it goes to position 0.
        val selectionIndex = if (settings.lastPaymentAddressTrucksEnabled &&
            currentState.formType == OrderFormType.TRUCKS
        ) {
            currentState.addresses.lastIndex - 1
        } else {
            0
        }

        val data = currentState
        // For example, removing index 1 from four truck addresses leaves three, and position 2
        // gets the mark.
        val addresses = currentState.addresses
            .filter { it.index != index }
            .mapIndexed { position, address ->
                address.copy(
                    index = position,
                    isOrderPaymentHere = if (wasSelected && position == selectionIndex) true else address.isOrderPaymentHere
                )
            }
        stateSubject.onNext(data.copy(addresses = addresses))
        resetState()
        scheduleCalculation()
    }

    /**
     * Hides server and local errors for fields the user has not touched yet; errors for all other
     * parameters pass through.
     */
    private fun filterErrors(
        state: ComposeOrderData,
        calculation: ComposeOrderCalculation
    ): ComposeOrderCalculation {

        val filteredErrors = calculation.parameterErrors.filter {
            when (it.parameter) {
                OrderParameter.INSURANCE -> state.isInsuranceChangedByUser
                OrderParameter.MATTER -> state.isMatterChangedByUser
                OrderParameter.TOTAL_WEIGHT -> state.isCustomWeightChangedByUser
                OrderParameter.CARGO_DIMENSIONS -> state.isCargoDimensionsChangedByUser
                OrderParameter.CLIENT_PHONE -> state.isClientPhoneChangedByUser
                OrderParameter.PAYMENT_METHOD -> state.isPaymentTypeChangedByUser
                else -> true
            }
        }
        // Address errors are keyed by list position. Errors for a position with no address are
        // kept unfiltered, and an address whose errors are all hidden stays in the map with an
        // empty list.
        val filteredAddressErrors = buildMap<Int, List<ComposeAddressParameterError>> {
            calculation.addressParameterErrors.forEach { (index, errors) ->
                val address = state.addresses.getOrNull(index) ?: run {
                    put(index, errors)
                    return@forEach
                }

                val filtered = errors.filter {
                    when (it.parameter) {
                        AddressParameter.ADDRESS -> address.isAddressChangedByUser
                        AddressParameter.PHONE -> address.isContactPhoneChangedByUser
                        AddressParameter.DELIVERY_INTERVAL_START -> address.isDeliveryIntervalChangedByUser
                        AddressParameter.DELIVERY_INTERVAL_END -> address.isDeliveryIntervalChangedByUser
                        AddressParameter.APARTMENT_NUMBER -> address.isApartmentNumberChangedByUser
                        else -> true
                    }
                }
                put(index, filtered)
            }
        }
        val result = calculation.copy(
            parameterErrors = filteredErrors,
            addressParameterErrors = filteredAddressErrors,
        )
        return result

    }

    /**
     * Откладывает расчёт на 500 мс, чтобы объединить быстрые последовательные изменения
     */
    @Synchronized
    fun scheduleCalculation() {
        // Each call restarts a 500 ms timer, so only a quiet period fires. Changes at 0, 200 and
        // 600 ms give one calculation at about 1100 ms.
        recalculationPending = true
        recalculationDisposable?.dispose()
        // Errors are swallowed here because calculate() already logs them; a direct caller of
        // calculate() still receives them.
        recalculationDisposable = Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.background())
            .subscribe {
                // Disposing the previous request stops its success callback, so an older result
                // cannot overwrite a newer calculation.
                calculationDisposable?.dispose()
                calculationDisposable = calculate()
                    .subscribeOn(Schedulers.background())
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
            }
    }

    fun changeEntranceAndFloorUnused() = Unit

    /**
     * Starts over from defaults but keeps the form type, both promo codes, the payment selections
     * and the bank card.
     */
    fun resetForm(shouldRecalculate: Boolean = true) {
        val selectedIndex = currentState.addresses.indexOfFirst { it.isOrderPaymentHere }
        // A payment address at position 1 or later moves to position 1, while none or position 0
        // gives 0. If the fresh defaults have a single address, position 1 matches nothing and no
        // address is marked.
        val newSelectedIndex = if (selectedIndex < 1) 0 else 1
        val initialData = ComposeOrderData(settings, defaultState, clock)
        val promoCode = currentState.promoCode
        val unverifiedPromoCode = currentState.unverifiedPromoCode
        val selectedPaymentTypes = currentState.selectedPaymentTypes
        stateSubject.onNext(
            initialData.copy(
                formType = currentState.formType,
                promoCode = promoCode,
                unverifiedPromoCode = unverifiedPromoCode,
                selectedPaymentTypes = selectedPaymentTypes,
                bankCardId = currentState.bankCardId,
            )
        )
        // This can schedule a calculation on its own, so one may run even when shouldRecalculate
        // is false.
        setSelectedAddress(newSelectedIndex)
        // Blanks the old prices right away, then recalculates after the debounce.
        if (shouldRecalculate) {
            calculationSubject.onNext(ComposeOrderCalculation.empty())
            scheduleCalculation()
        }
    }

    /**
     * Clears only the optimized route, so toggleRouteOptimization does nothing until a new
     * optimization. isRouteOptimized stays as it is, and it emits even when nothing changed.
     */
    fun resetState() {
        stateSubject.onNext(currentState.copy(optimizedRoute = emptyList()))
    }

    /**
     * Applies the transform to every address whose index value matches and leaves the others as
     * they are.
     */
    private fun changeAddressField(index: Int,
        transform: (ComposeAddressData) -> ComposeAddressData) {
        val old = currentState

        val updatedAddresses = currentState.addresses.map {
            if (it.index == index) {
                transform(it)
            } else {
                it
            }
        }

        val new = old.copy(addresses = updatedAddresses)

        // Nothing is emitted or scheduled when the transform changes nothing or no address
        // matched.
        if (currentState != new) {
            stateSubject.onNext(new)
            scheduleCalculation()
        }
    }

    /**
     * rawCodes holds the string form of each PROMO_CODE error that applyPromoCode received.
     */
    class ApplyPromoCodeFailedException(
        val rawCodes: List<String>
    ) : Exception()

    /**
     * The outcomes of calculateRouteOptimization: Saved only when the new price is more than 5%
     * lower, NoSavings when the server kept the order, and SavingsUnknown otherwise.
     */
    sealed class SavingsState {
        class Saved(val savedAmount: Money) : SavingsState()

        object SavingsUnknown : SavingsState()

        object NoSavings : SavingsState()
    }

    companion object
}
