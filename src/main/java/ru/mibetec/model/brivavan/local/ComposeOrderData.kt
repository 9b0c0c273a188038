/*
 * Holds the whole state of an order the user is composing, as an immutable data class, and builds
 * that state in three ways: the secondary constructor fills a new order from settings and saved
 * defaults, fromOrder copies an existing Order, and fromRecord restores a stored
 * ComposeOrderDataRecord. All three pick the form type through findAvailableFormType and snap the
 * weight to the configured weight-fee options. They also rebuild the per-form maps (notification
 * text, vehicle types, payment types) from the current settings instead of trusting stored values.
 * getSelectedPaymentType and getVehicleTypeFor then read those maps using the current formType.
 */
package ru.mibetec.model.brivavan.local

import java.math.BigDecimal
import java.util.UUID
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider
import ru.mibetec.model.brivavan.storage.ComposeOrderDataRecord
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import time.Clock

/**
 * Representation of an order that the user is composing.
 */
data class ComposeOrderData(
    /**
     * Unique ID of the data filling session.
     */
    val fillingId: String = UUID.randomUUID().toString(),
    /**
     * The order identifier if the order is being edited. Null otherwise.
     */
    val orderId: String?,
    /**
     * Order form type.
     */
    val formType: OrderFormType,
    /**
     * Notification text for the order form type.
     */
    val formAvailabilityInfoMap: Map<OrderFormType, String>,

    /**
     * Actual selected vehicle type for each order form type.
     */
    val selectedVehicleTypeMap: Map<OrderFormType, VehicleType?>,
    /**
     * Manually selected vehicle type.
     */
    val vehicleType: VehicleType,
    /**
     * Actual selected new vehicle type.
     */
    val newVehicleType: VehicleTypeNew?,
    /**
     * Selected vehicle type for the Trucks form.
     */
    val truckVehicleType: VehicleType,
    /**
     * Indicates whether the user manually changed total weight.
     */
    val isCustomWeightChangedByUser: Boolean,
    /**
     * Total weight in kg.
     */
    val totalWeight: Int?,
    /**
     * Indicates whether the user manually changed good details.
     */
    val isMatterChangedByUser: Boolean,
    /**
     * Good details.
     */
    val matter: String?,
    /**
     * Indicates whether the user manually changed good dimensions.
     */
    val isCargoDimensionsChangedByUser: Boolean,
    /**
     * Good dimensions.
     */
    val cargoDimensions: String?,

    /**
     * The current promo code.
     */
    val promoCode: String?,
    /**
     * The promo code which is not verified yet.
     */
    val unverifiedPromoCode: String?,

    /**
     * Indicates whether the user manually changed the insurance.
     */
    val isInsuranceChangedByUser: Boolean,
    /**
     * The applied insurance, which can be 0.
     */
    val insurance: Money?,
    /**
     * Applied insurance template Code
     */
    val insuranceTemplateCode: String?,
    /**
     * The insurance which is about to be applied.
     */
    val maxInsurance: Money?,
    /**
     * Back payment details.
     */
    val backPaymentDetails: String?,
    /**
     * Client payment type for each order form type.
     * Available payment types are defined in [ComposeOrderSettings.availablePaymentTypes].
     */
    val paymentType: Map<OrderFormType, PaymentType?>,
    /**
     * Selected payment type for each order form type.
     * Available payment types are defined in [ComposeOrderSettings.availablePaymentTypes].
     */
    val selectedPaymentTypes: Map<OrderFormType, PaymentType?>,
    /**
     * Indicates whether the user manually changed payment type.
     */
    val isPaymentTypeChangedByUser: Boolean,
    /**
     * Bank card ID for bank card payment type.
     */
    val bankCardId: Int?,

    /**
     * The list of addresses of the order.
     */
    val addresses: List<ComposeAddressData>,
    /**
     * Indicates whether the route is optimized.
     */
    val isRouteOptimized: Boolean,
    /**
     * The optimized route.
     */
    val optimizedRoute: List<Int>,

    /**
     * Indicates whether the user manually changed client phone number.
     */
    val isClientPhoneChangedByUser: Boolean,
    /**
     * Client phone number.
     */
    val clientPhone: String?,
    /**
     * Indicates whether SMS notification to the client is requested.
     */
    val isSmsNotificationEnabled: Boolean,
    /**
     * Indicates whether SMS notifications to the recipients are enabled.
     */
    val isRecipientsSmsNotificationsEnabled: Boolean,
    /**
     * Indicates whether Door-to-door service is enabled.
     */
    val isDoorToDoorEnabled: Boolean?,
    /**
     * Whether a motobox is required, for each vehicle type.
     */
    val isMotoboxRequired: Map<VehicleType, Boolean>,
    /**
     * true, if help with loading is required
     */
    val isLoadingRequired: Boolean,
    /**
     * true, if thermobox is required
     */
    val isThermoboxRequired: Boolean,
    /**
     * true, if the oversized item
     */
    val isOverSizedItem: Boolean,

    /**
     * Selected vehicle form type for the new vehicle type
     * [VehicleType.id] -> [OrderFormType]
     */
    val selectedFormTypeMap: Map<Long, OrderFormType>
) {

    /**
     * Creates the data of a new order filled with defaults from [settings] and [defaultState].
     */
    constructor(settings: ComposeOrderSettings, defaultState: ComposeOrderDefaultDataProvider, clock: Clock) : this(
        orderId = null,
        formType = findAvailableFormType(settings, defaultState.defaultFormType),
        formAvailabilityInfoMap = OrderFormType.entries.associate { orderFormType ->
            val formData = settings.syveVia.firstOrNull { it.formType == orderFormType }
            // Every OrderFormType gets a key. An empty string stands for a form that has no
            // syveVia entry or whose entry has no header text.
            orderFormType to (formData?.header?.notificationText ?: "")
        },
        selectedVehicleTypeMap = OrderFormType.entries.associateWith { orderFormType ->
            val vehicleTypes = settings.syveVia.firstOrNull { it.formType == orderFormType }?.vehicleTypes ?: emptyList()
            // For each form, the default vehicle type is the first available one flagged
            // isDefault. It is null when the form has no syveVia entry or no flagged type, and
            // getVehicleTypeFor then falls back to vehicleType.
            VehicleTypeFilter.filterAvailable(vehicleTypes).firstOrNull { it.isDefault }
        },
        vehicleType = settings.defaultVehicleType,
        newVehicleType = settings.defaultNewVehicleType,
        truckVehicleType = settings.defaultTruckVehicleType,
        isCustomWeightChangedByUser = false,
        totalWeight = settings.getWeightFeeValue(settings.defaultVehicleType, findAvailableFormType(settings, defaultState.defaultFormType)),
        isMatterChangedByUser = false,
        matter = null,
        isCargoDimensionsChangedByUser = false,
        cargoDimensions = null,
        promoCode = null,
        unverifiedPromoCode = null,
        isInsuranceChangedByUser = false,
        insurance = null,
        insuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
            // When templates are used, a new order starts on the first available template. The
            // code is null if that list is empty.
            settings.availableInsuranceTemplates.firstOrNull()?.templateCode
        } else {
            // Without templates, insurance is not preselected at all.
            null
        },
        maxInsurance = null,
        backPaymentDetails = null,
        paymentType = findAvailableFormType(settings, defaultState.defaultFormType).let { formType ->
            val defaultPaymentType = defaultState.defaultPaymentType?.takeIf {
                // A saved default payment type is kept only if the resolved form type allows it;
                // otherwise the settings default for that form is used. The !! requires
                // availablePaymentTypes to hold an entry for the resolved form type, or
                // construction throws a NullPointerException.
                settings.availablePaymentTypes[formType]!!.contains(it)
            } ?: settings.defaultPaymentTypes[formType]
            // Every form type gets the same default, except TRUCKS under the rule below.
            OrderFormType.entries.associateWith {
                // TRUCKS is switched to PAYMENT_SYSTEM when the flag is on and the resolved form
                // type's list allows it. For example, if the resolved form is ASAP and ASAP allows
                // PAYMENT_SYSTEM, TRUCKS maps to PAYMENT_SYSTEM while the other forms keep the
                // default.
                if (settings.isPaymentSystemDefaultPayment && it == OrderFormType.TRUCKS &&
                    settings.availablePaymentTypes[formType]!!.contains(PaymentType.PAYMENT_SYSTEM)
                ) {
                    // Checked against the resolved form's list, not against the TRUCKS list.
                    PaymentType.PAYMENT_SYSTEM
                } else {
                    // May be null when neither the saved default nor the settings map yields a
                    // type.
                    defaultPaymentType
                }
            }
        },
        selectedPaymentTypes = findAvailableFormType(settings, defaultState.defaultFormType).let { formType ->
            val defaultPaymentType = defaultState.defaultPaymentType?.takeIf {
                // Computed exactly as for paymentType, so a new order starts with both maps equal.
                settings.availablePaymentTypes[formType]!!.contains(it)
            } ?: settings.defaultPaymentTypes[formType]
            OrderFormType.entries.associateWith {
                if (settings.isPaymentSystemDefaultPayment && it == OrderFormType.TRUCKS &&
                    settings.availablePaymentTypes[formType]!!.contains(PaymentType.PAYMENT_SYSTEM)
                ) {
                    PaymentType.PAYMENT_SYSTEM
                } else {
                    defaultPaymentType
                }
            }
        },
        isPaymentTypeChangedByUser = false,
        bankCardId = defaultState.defaultBankCardId,
        // Two initial addresses; the order payment is at the last one or at the first one, depending on settings.
        addresses = listOf(0, 1).map { index ->
            val isOrderPaymentHere = settings.lastPaymentAddressTrucksEnabled && index == 1 ||
                !settings.lastPaymentAddressTrucksEnabled && index == 0
            // Exactly one of the two starting addresses carries the order payment, chosen by
            // lastPaymentAddressTrucksEnabled.
            ComposeAddressData(index, isOrderPaymentHere, settings, clock)
        },
        isRouteOptimized = false,
        optimizedRoute = emptyList(),
        isClientPhoneChangedByUser = false,
        clientPhone = null,
        isSmsNotificationEnabled = settings.isSmsAboutCourierAssignmentOptionEnabledByDefault,
        isRecipientsSmsNotificationsEnabled = settings.isRecipientNotificationEnabledByDefault,
        isDoorToDoorEnabled = null,
        isMotoboxRequired = settings.availableVehicleTypes.associateWith { type -> checkCashlessAllowed(settings, type) },
        isLoadingRequired = false,
        isThermoboxRequired = false,
        isOverSizedItem = false,
        selectedFormTypeMap = findAvailableFormType(settings, defaultState.defaultFormType).let { formType ->
            settings.newAvailableVehicleTypes.mapNotNull { vehicleTypeData ->
                val selectedItem = vehicleTypeData.orderFormTypes.map {
                    // Each new vehicle type lists the form types it supports; only the first one
                    // matching the resolved form type is taken.
                    it.orderFormType
                }.firstOrNull {
                    // Labels are compared after conversion through fromLabelOrDefault, so the
                    // match is by enum value, not by raw string.
                    OrderFormType.fromLabelOrDefault(it.formType) == formType
                }
                // mapNotNull drops vehicle types that do not support the resolved form. A new
                // order's map therefore has no key for them, whereas fromOrder and fromRecord fall
                // back to the first listed form.
                selectedItem?.let {
                    // Keyed by the vehicle type id, valued by the resolved form type.
                    vehicleTypeData.vehicleType.id to OrderFormType.fromLabelOrDefault(it.formType)
                }
            }.toMap()
        }
    )

    // Returns the payment type chosen for the current form type, or null when none was chosen or
    // the map lacks the key.
    fun getSelectedPaymentType(): PaymentType? {
        return selectedPaymentTypes[formType]
    }

    // With no argument, the current formType is used. The result falls back to the manually chosen
    // vehicleType when the map has no entry or a null one, so the result is never null.
    fun getVehicleTypeFor(type: OrderFormType? = null): VehicleType {
        return selectedVehicleTypeMap[type ?: formType] ?: vehicleType
    }

    // Factories and helpers shared by the secondary constructor and the restoring functions. They
    // all rely on the same ComposeOrderSettings being passed in.
    companion object {
        /**
         * True only when the vehicle type supports motobox and defaultMotoboxFlagValue is exactly
         * true; a null flag counts as false. Its results seed isMotoboxRequired for every
         * available vehicle type.
         */
        private fun checkCashlessAllowed(settings: ComposeOrderSettings, type: VehicleType): Boolean {
            return type.isMotoboxRequiredEnabled && settings.defaultMotoboxFlagValue == true
        }

        /**
         * Builds the per-form vehicle type map for a restored order. The requested formType gets
         * the vehicle whose id matches vehicleTypeId, or the settings default for that form. Every
         * other form gets its own settings default.
         */
        private fun buildVehicleTypeMap(settings: ComposeOrderSettings, formType: OrderFormType, vehicleTypeId: Any?): Map<OrderFormType, VehicleType?> {

            // Filled for every entry by the loop below, then returned as a read-only copy.
            val map: MutableMap<OrderFormType, VehicleType?> = mutableMapOf()

            // Used when the id does not match any available vehicle type of the form.
            val defaultVehicleType = settings.defaultVehicleTypeMap[formType]

            // Only the first syveVia entry for the requested form is searched.
            val syveVia = settings.syveVia.firstOrNull {
                it.formType == formType
            }

            // vehicleTypeId is untyped and only a Long can match. A null id, or an id boxed as
            // another numeric type, falls through to the default.
            val selectedVehicleType = syveVia?.vehicleTypes?.let { VehicleTypeFilter.filterAvailable(it) }?.firstOrNull {
                (vehicleTypeId is Long) && (it.id == vehicleTypeId)
            } ?: defaultVehicleType

            // Iterating all entries gives the map a key for every form type, though a value may be
            // null when settings have no default.
            for (orderFormType in OrderFormType.entries) {
                val vehicleType = selectedVehicleType ?: defaultVehicleType
                // Only the requested form receives the looked-up vehicle; the id is ignored for
                // the others.
                if (formType == orderFormType) {
                    map[orderFormType] = vehicleType
                    continue
                }
                // The settings default may be null, and the key is still stored.
                val type = settings.defaultVehicleTypeMap[orderFormType]
                map[orderFormType] = type
            }
            // toMap hands back a read-only map, so later changes to the mutable builder cannot
            // leak out.
            return map.toMap()
        }

        /**
         * Helper function to create selected available [OrderFormType]
         */
        private fun findAvailableFormType(
            settings: ComposeOrderSettings,
            formType: OrderFormType?
        ): OrderFormType {
            // A tariff is available when its availability is SHOW and, for ASAP and STANDARD, the
            // matching enable flag is on. Other form types only need SHOW.
            val availableTariffs = settings.syveVia.filter {
                (it.availability == SyveVia.Availability.SHOW) &&
                    (it.formType != OrderFormType.ASAP || settings.isAsapFormEnabled) &&
                    (it.formType != OrderFormType.STANDARD || settings.isStandardFormEnabled)
            }
            // The requested form type is kept if it is available; otherwise, or when it is null,
            // the first available tariff's form wins. For example, with entries [STANDARD, ASAP]
            // both shown, a STANDARD request and isStandardFormEnabled false yields ASAP. first()
            // throws NoSuchElementException when nothing is available, so settings must offer at
            // least one form.
            return availableTariffs.firstOrNull {
                it.formType == formType
            }?.formType ?: availableTariffs.first().formType
        }

        /**
         * Helper function to create [ComposeOrderData] from an existing [Order].
         */
        fun fromOrder(origin: ComposeOrderOrigin, settings: ComposeOrderSettings, defaultState: ComposeOrderDefaultDataProvider, order: Order, clock: Clock): ComposeOrderData {
            // Looks up the order's vehicle type among the regular types; the result is null for an
            // unknown id.
            val persistentVehicleType = settings.findVehicleTypeById(order.vehicleTypeId)
            // The order's vehicle becomes vehicleType only when it is tagged AUTORICKSHAW and both
            // flags are on. Any other vehicle leaves vehicleType at the settings default and can
            // only survive through truckVehicleType or newVehicleType.
            val vehicleType = if (persistentVehicleType?.tags?.contains(VehicleTag.AUTORICKSHAW) == true && settings.autoRickshawInAsapFormEnabled && settings.hasTrucksForm) {
                persistentVehicleType
            } else {
                settings.defaultVehicleType
            }

            // The same order id is also looked up among the new vehicle types, falling back to the
            // settings default new type.
            val newPersistentVehicleType = settings.findNewVehicleType(order.vehicleTypeId)
            val defaultNewVehicleType = newPersistentVehicleType ?: settings.defaultNewVehicleType

            // A vehicle tagged TRUCK is carried into truckVehicleType; otherwise the default truck
            // type is used.
            val defaultTruckVehicleType = if (persistentVehicleType?.tags?.contains(VehicleTag.TRUCK) == true) {
                persistentVehicleType
            } else {
                settings.defaultTruckVehicleType
            }

            // Despite its name, this is the resolved OrderFormType, which may differ from
            // order.formType when that form is unavailable.
            val formTypeId = findAvailableFormType(settings, order.formType)
            // With multi-price options, the weight options come from the new vehicle type and the
            // order's raw form type. Otherwise they come from vehicleType and the resolved form.
            val weightFeeSettings = if (settings.areMultiPriceOptionsEnabled) {
                val newVehicleType = defaultNewVehicleType
                if (newVehicleType != null) {
                    // A null from getNewWeightFeeSettings is treated the same as having no
                    // options.
                    settings.getNewWeightFeeSettings(newVehicleType, order.formType) ?: emptyList()
                } else {
                    emptyList()
                }
            } else {
                settings.getWeightFeeSettings(vehicleType, formTypeId)
            }

            // The order's weight is kept only if it equals one option's defaultWeightKg; otherwise
            // the configured default weight is used. For example, with options 100 and 300, an
            // order weight of 300 stays 300, and 200 becomes getWeightFeeValue's result.
            val totalWeight = if (weightFeeSettings.isNotEmpty()) {
                weightFeeSettings.firstOrNull {
                    it.defaultWeightKg == order.totalWeight.toInt()
                }?.defaultWeightKg ?: settings.getWeightFeeValue(vehicleType, formTypeId)
            } else {
                // With no options, the order's weight, converted with toInt, is kept as is.
                order.totalWeight.toInt()
            }

            // The promo code is carried over only when editing. It also becomes the unverified
            // code, so both start equal.
            val promoCode = if (origin == ComposeOrderOrigin.EDIT) order.appliedPromocode else null

            val insurance = order.insurance

            // An order's template code is kept only if it is still among the available templates.
            // An unknown, null or empty code becomes the first available template, or null if none
            // exist.
            val insuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
                val orderTemplateCode = order.insuranceTemplateCode
                if (!orderTemplateCode.isNullOrEmpty()) {
                    settings.availableInsuranceTemplates.firstOrNull {
                        it.templateCode == order.insuranceTemplateCode
                    }?.templateCode ?: settings.availableInsuranceTemplates.firstOrNull()?.templateCode
                } else {
                    settings.availableInsuranceTemplates.firstOrNull()?.templateCode
                }
            } else {
                null
            }

            // The payment type is derived from the order's effective payment method and is then
            // checked against what the resolved form allows.
            val selectedPaymentType = PaymentType.fromPaymentMethod(order.effectivePaymentMethod)
            // orderId is set only when editing, so any other origin composes a new order with no
            // id.
            val orderId = if (origin == ComposeOrderOrigin.EDIT) order.orderIdValue.toString() else null

            // Built the same way as in the secondary constructor, from current settings, not from
            // the order.
            val formAvailabilityInfoMap = OrderFormType.entries.associate { orderFormType ->
                var formData = settings.syveVia.firstOrNull { it.formType == orderFormType }
                orderFormType to (formData?.header?.notificationText ?: "")
            }

            // Uses the order's raw form type and vehicle id, not the resolved formTypeId.
            val vehicleTypeMap = buildVehicleTypeMap(settings, order.formType, order.vehicleTypeId)

            // maxInsurance takes the order's insurance only when editing, while insurance itself
            // is copied for every origin.
            val insuranceEntered = if (origin == ComposeOrderOrigin.EDIT) {
                insurance
            } else {
                null
            }

            return ComposeOrderData(
                fillingId = UUID.randomUUID().toString(), // Need a new ID for every fromOrder transformation.
                orderId = orderId,
                formType = formTypeId,
                formAvailabilityInfoMap = formAvailabilityInfoMap,
                selectedVehicleTypeMap = vehicleTypeMap,
                vehicleType = vehicleType,
                newVehicleType = defaultNewVehicleType,
                truckVehicleType = defaultTruckVehicleType,
                isCustomWeightChangedByUser = false,
                totalWeight = totalWeight,
                isMatterChangedByUser = false,
                matter = order.matter,
                isCargoDimensionsChangedByUser = false,
                cargoDimensions = order.cargoDimensions,
                promoCode = promoCode,
                unverifiedPromoCode = promoCode,
                isInsuranceChangedByUser = false,
                insurance = insurance,
                insuranceTemplateCode = insuranceTemplateCode,
                maxInsurance = insuranceEntered,
                backPaymentDetails = order.backpaymentDetails,
                paymentType = OrderFormType.entries.associateWith { it ->
                    val defaultPayment = settings.availablePaymentTypes[formTypeId]!!.contains(selectedPaymentType).takeIf { it }?.let { selectedPaymentType }
                    // The chain is: the order's payment type if the resolved form allows it, else
                    // the saved default if allowed, else the settings default for the order's raw
                    // form type. The lambda ignores its key, so every form type gets the same
                    // value. The !! requires an availablePaymentTypes entry for formTypeId.
                    defaultPayment ?: (defaultState.defaultPaymentType?.takeIf { type ->
                        settings.availablePaymentTypes[formTypeId]!!.contains(type)
                    } ?: settings.defaultPaymentTypes[order.formType])
                },
                selectedPaymentTypes = OrderFormType.entries.associateWith { it ->
                    val defaultSelectedPayment = settings.availablePaymentTypes[formTypeId]!!.contains(selectedPaymentType).takeIf { it }?.let { selectedPaymentType }
                    // Same chain as paymentType, so both maps start equal after conversion from an
                    // order.
                    defaultSelectedPayment ?: (defaultState.defaultPaymentType?.takeIf { type ->
                        settings.availablePaymentTypes[formTypeId]!!.contains(type)
                    } ?: settings.defaultPaymentTypes[order.formType])
                },
                isPaymentTypeChangedByUser = false,
                bankCardId = if (order.bankCardId != 0) order.bankCardId else defaultState.defaultBankCardId,
                addresses = order.addresses.mapIndexed { index, it ->
                    ComposeAddressData(
                        index = index,
                        origin = origin,
                        address = it,
                        isOrderPaymentHere = it.isOrderPaymentHere,
                        isOrderPaymentHereSelectedByUser = it.isOrderPaymentHereSelectedByUser,
                        clock = clock
                    )
                },
                isRouteOptimized = false,
                optimizedRoute = emptyList(),
                isClientPhoneChangedByUser = false,
                clientPhone = null,
                isSmsNotificationEnabled = order.isSmsNotificationEnabled,
                isRecipientsSmsNotificationsEnabled = order.isRecipientSmsNotificationEnabled,
                isDoorToDoorEnabled = order.hasDoorToDoorAddress,
                isMotoboxRequired = settings.availableVehicleTypes.associateWith { type -> checkCashlessAllowed(settings, type) } + (vehicleType to order.isMotoboxRequired),
                isLoadingRequired = order.isLoadingRequired,
                isThermoboxRequired = order.isThermoboxRequired,
                isOverSizedItem = order.isOverSizedItem,
                selectedFormTypeMap = settings.newAvailableVehicleTypes.associate {
                    // Keys are new vehicle type ids.
                    val vehicleTypeId = it.vehicleType.id
                    // The form matching the order's form type is preferred; otherwise the vehicle
                    // type's first listed form is used.
                    val selectedItem = it.orderFormTypes.map {
                        it.orderFormType
                    }.firstOrNull {
                        // Compared with the order's raw form type, not the resolved one.
                        OrderFormType.fromLabelOrDefault(it.formType) == order.formType
                    } ?: it.orderFormTypes.firstOrNull()?.orderFormType
                    // Null only when the vehicle type lists no forms at all.
                    val selectedOrderFormType = selectedItem?.let {
                        OrderFormType.fromLabelOrDefault(it.formType)
                    }
                    // Pairs with a null form are kept for now and removed below.
                    vehicleTypeId to selectedOrderFormType
                }.let {
                    // Filtering out null values first means the !! only runs on entries already
                    // known to be non-null. Vehicle types with no forms are therefore absent from
                    // the result.
                    val res = it.filterValues { it != null }.mapValues { it.value!! }
                    // Returns the map of vehicle type ids to non-null form types.
                    res
                }
            )
        }

        /**
         * Helper function to create [ComposeOrderData] from a stored [ComposeOrderDataRecord].
         */
        fun fromRecord(record: ComposeOrderDataRecord, settings: ComposeOrderSettings): ComposeOrderData {

            // The stored vehicle id is honoured only when both flags are on and the id is still
            // known; otherwise the settings default is used.
            val vehicleType = if (settings.autoRickshawInAsapFormEnabled && settings.hasTrucksForm) {
                settings.findVehicleTypeById(record.vehicleTypeId) ?: settings.defaultVehicleType
            } else {
                settings.defaultVehicleType
            }

            // A stored truck type that is no longer in settings falls back to the default truck
            // type.
            val truckVehicleType = settings.findVehicleTypeById(record.truckVehicleTypeId) ?: settings.defaultTruckVehicleType

            // With templates, insurance becomes zero Money when a template code was stored and
            // null otherwise. Without templates, the stored raw value is wrapped in Money.
            val insurance = if (settings.shouldUseInsuranceTemplates) {
                val selectedTemplateCode = record.insuranceTemplateCode
                if (!selectedTemplateCode.isNullOrEmpty()) {
                    Money(BigDecimal.ZERO)
                } else {
                    null
                }
            } else {
                record.insurance?.let { Money(it) }
            }

            // A stored new vehicle id that no longer resolves, or a missing one, falls back to the
            // settings default new type.
            val newVehicleType = record.newVehicleTypeId?.let {
                settings.findNewVehicleType(it)
            } ?: settings.defaultNewVehicleType

            // The stored form type is resolved again, so a form disabled since saving is replaced
            // by the first available one.
            val formTypeId = findAvailableFormType(settings, record.formType)
            // Same option source as in fromOrder, chosen by areMultiPriceOptionsEnabled.
            val weightFeeSettings = if (settings.areMultiPriceOptionsEnabled) {
                if (newVehicleType != null) {
                    settings.getNewWeightFeeSettings(newVehicleType, record.formType) ?: emptyList()
                } else {
                    emptyList()
                }
            } else {
                settings.getWeightFeeSettings(vehicleType, findAvailableFormType(settings, record.formType))
            }

            // The stored weight is snapped to the options just as in fromOrder. A null stored
            // weight never matches and falls to the default value. With no options, the stored
            // weight, possibly null, is kept.
            val totalWeight = if (weightFeeSettings.isNotEmpty()) {
                val recordTotalWeight = record.totalWeight
                weightFeeSettings.firstOrNull {
                    recordTotalWeight != null && it.defaultWeightKg == recordTotalWeight
                }?.defaultWeightKg ?: settings.getWeightFeeValue(vehicleType, findAvailableFormType(settings, record.formType))
            } else {
                record.totalWeight
            }
            // Rebuilt from current settings rather than restored from the record.
            val formAvailabilityInfoMap = OrderFormType.entries.associate { orderFormType ->
                var formData = settings.syveVia.firstOrNull { it.formType == orderFormType }
                orderFormType to (formData?.header?.notificationText ?: "")
            }

            // record.vehicleTypeId is passed untyped, and only a Long value can match an available
            // vehicle.
            val vehicleTypeMap = buildVehicleTypeMap(settings, record.formType, record.vehicleTypeId)

            // fillingId and orderId are taken from the record, so a restored session keeps its
            // identity.
            return ComposeOrderData(
                fillingId = record.fillingId,
                orderId = record.orderId,
                formType = formTypeId,
                formAvailabilityInfoMap = formAvailabilityInfoMap,
                selectedVehicleTypeMap = vehicleTypeMap,
                vehicleType = vehicleType,
                newVehicleType = newVehicleType,
                truckVehicleType = truckVehicleType,
                isCustomWeightChangedByUser = record.isCustomWeightChangedByUser,
                totalWeight = totalWeight,
                isMatterChangedByUser = record.isMatterChangedByUser,
                matter = record.matter,
                isCargoDimensionsChangedByUser = record.isCargoDimensionsChangedByUser,
                cargoDimensions = record.cargoDimensions,
                promoCode = record.promoCode,
                unverifiedPromoCode = record.unverifiedPromoCode,
                isInsuranceChangedByUser = record.isInsuranceChangedByUser,
                insurance = insurance,
                insuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
                    // A stored template code is kept only if it is still available; otherwise,
                    // including null, the first available template is used.
                    settings.availableInsuranceTemplates.firstOrNull() {
                        it.templateCode == record.insuranceTemplateCode
                    }?.templateCode ?: settings.availableInsuranceTemplates.firstOrNull()?.templateCode
                } else {
                    null
                },
                maxInsurance = record.maxInsurance?.let { Money(it) },
                backPaymentDetails = record.backPaymentInfo,
                paymentType = OrderFormType.entries.associateWith { it ->
                    settings.defaultPaymentTypes[formTypeId].let { type ->
                        record.paymentType?.takeIf { type ->
                            settings.availablePaymentTypes[formTypeId]!!.contains(type)
                        } ?: type
                    }.let { type ->
                        if (it == OrderFormType.TRUCKS) {
                            // TRUCKS always takes the settings default for TRUCKS and ignores the
                            // stored type. Other forms take the stored type if the resolved form
                            // allows it, else that form's default. For example, a stored allowed
                            // type X gives X to every form except TRUCKS.
                            settings.defaultPaymentTypes[OrderFormType.TRUCKS]
                        } else {
                            type
                        }
                    }
                },
                selectedPaymentTypes = OrderFormType.entries.associateWith { it ->
                    settings.defaultPaymentTypes[formTypeId].let { type ->
                        record.paymentType?.takeIf { type ->
                            settings.availablePaymentTypes[formTypeId]!!.contains(type)
                        } ?: type
                    }.let { type ->
                        if (it == OrderFormType.TRUCKS) {
                            // Computed exactly as paymentType, so both maps are equal after
                            // restoring.
                            settings.defaultPaymentTypes[OrderFormType.TRUCKS]
                        } else {
                            type
                        }
                    }
                },
                isPaymentTypeChangedByUser = record.isPaymentTypeChangedByUser,
                bankCardId = record.bankCardId,
                addresses = record.addresses.map { ComposeAddressData(it, settings) },
                isRouteOptimized = record.isRouteOptimized,
                optimizedRoute = record.optimizedRoute.map { (it as Number).toInt() },
                isClientPhoneChangedByUser = record.isClientPhoneChangedByUser,
                clientPhone = record.clientPhone,
                isSmsNotificationEnabled = record.isSmsNotificationEnabled,
                isRecipientsSmsNotificationsEnabled = record.isRecipientsSmsNotificationsEnabled,
                isDoorToDoorEnabled = record.isDoorToDoorEnabled,
                isMotoboxRequired = settings.availableVehicleTypes.associateWith { type -> checkCashlessAllowed(settings, type) } + (vehicleType to record.isMotoboxRequired),
                isOverSizedItem = record.isOverSizedItem,
                isLoadingRequired = record.isLoadingRequired,
                isThermoboxRequired = record.isThermoboxRequired,
                selectedFormTypeMap = settings.newAvailableVehicleTypes.associate {
                    // Keys are new vehicle type ids, as in fromOrder.
                    val vehicleTypeId = it.vehicleType.id
                    // The stored form type is preferred, then the vehicle type's first listed
                    // form.
                    val selectedItem = it.orderFormTypes.map {
                        it.orderFormType
                    }.firstOrNull {
                        // Compared with the raw stored form type, not the resolved formTypeId.
                        OrderFormType.fromLabelOrDefault(it.formType) == record.formType
                    } ?: it.orderFormTypes.firstOrNull()?.orderFormType
                    // Null only for a vehicle type listing no forms.
                    val selectedOrderFormType = selectedItem?.let {
                        OrderFormType.fromLabelOrDefault(it.formType)
                    }
                    // Null-valued pairs are filtered out right after.
                    vehicleTypeId to selectedOrderFormType
                }.let {
                    // Drops vehicle types with no forms; the !! only sees values already filtered
                    // to non-null.
                    val res = it.filterValues { it != null }.mapValues { it.value!! }
                    // Returns the restored vehicle-type-to-form map.
                    res
                }
            )
        }
    }
}
