/*
 * Holds the settings of the order-composition screen and builds them from Firebase remote config,
 * an experiments repository, the server and client app configs, the signed-in user, the current
 * region and the per-form tariff details in syveVia. The secondary constructor maps those sources
 * onto the primary constructor, using companion helpers for region checks, per-form default
 * vehicle and payment maps, the discount value and the auto-rickshaw check. Three default vehicle
 * types are then derived from the stored lists during initialisation. The query methods answer
 * form-specific questions from syveVia, the newer vehicle list and the current tariff. Building an
 * instance requires a non-empty availableVehicleTypes, because defaultVehicleType falls back to
 * first(), which throws NoSuchElementException on an empty list.
 */
package ru.mibetec.model.brivavan.local

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.DoorToDoorPrice
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.appconfig.server.local.SameDayTariff
import ru.mibetec.model.appconfig.server.local.Tariff
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_form_type.local.NewVehicleTypeData
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate

/**
 * When built through the secondary constructor, several flags combine sources. Recipient
 * notification defaults on if the server default is set or the user has a non-blank sender name; a
 * null user counts as blank. White label needs the client flag and a non-null user who is a
 * person. Insurance templates need the client flag, an enabled experiment and at least one
 * template. The auto-rickshaw flag also needs a trucks form and an AUTORICKSHAW subtype.
 * isPaymentSystemDefaultPayment reads the same client flag that makes TRUCKS default to
 * PAYMENT_SYSTEM.
 */
class ComposeOrderSettings(
    /**
     * Признак доступности оформления стандартного заказа в текущем регионе
     */
    val isStandardFormEnabled: Boolean,

    /**
     * Признак доступности оформления экспресс-заказа в текущем регионе
     */
    val isAsapFormEnabled: Boolean,

    /**
     * Признак необходимости формы оплаты "наличными" при оформлении заказа
     */
    val isCodEnabled: Boolean,

    /**
     * Признак возможности вводить и отображать конечную стоимость при оформлении заказа
     */
    val isFinalPriceEnabled: Boolean,

    /**
     * Максимальная сумма страховки
     */
    val maxInsurance: BigDecimal,
    val maxContactlessDeliveryInsurance: BigDecimal,

    /**
     * Признак возможности выбора телефона из контактов
     */
    val isSelectPhoneFromContractEnabled: Boolean,

    /**
     * Признак необходимости отображать сурж в индикаторе стоимости заказа
     */
    val isSurgedPriceIndicatorEnabled: Boolean,

    /**
     * Включен ли флаг отправления sms курьеру
     */
    val isSmsAboutCourierAssignmentOptionAvailable: Boolean,

    /**
     * Включено ли флеговое поле отправки sms курьеру по умолчанию
     */
    val isSmsAboutCourierAssignmentOptionEnabledByDefault: Boolean,

    /**
     * Включен ли флаг отправления sms/whatsapp получателю
     */
    val isRecipientNotificationOptionAvailable: Boolean,

    /**
     * Включено ли флеговое поле отправки sms/whatsapp получателю по умолчанию
     */
    val isRecipientNotificationEnabledByDefault: Boolean,

    /**
     * Поддержка whitelabel
     */
    val isWhiteLabelEnabled: Boolean,
    val whiteLabel: String?,

    /**
     * Включен ли чекбокс "Для доставки в термосумке" в форме ASAP в текущем регионе
     */
    val isAsapFormThermalBoxCheckboxEnabled: Boolean,

    /**
     * Доступные пользователю типы автомобилей
     */
    val availableVehicleTypes: List<VehicleType>,

    /**
     * Типы автомобилей, которые установлены дефолтными для каждой формы.
     */
    val defaultVehicleTypeMap: Map<OrderFormType, VehicleType?>,

    /**
     * Доступные способы оплаты для каждой формы оформления заказа
     */
    val availablePaymentTypes: Map<OrderFormType, List<PaymentType>>,

    /**
     * Способы оплаты по умолчанию для каждой формы, с которой идет оформление заказа
     */
    val defaultPaymentTypes: Map<OrderFormType, PaymentType?>,

    /**
     * Доступные пользователю типы автомобилей
     */
    val newAvailableVehicleTypes: List<NewVehicleTypeData>,

    /**
     * Текущий тариф
     */
    val tariff: Tariff,
    val sameDayTariff: SameDayTariff,
    val syveVia: List<SyveVia>,

    /**
     * Доступность отображения расчетного времени доставки
     */
    val asapEtaAvailability: EtaAvailability,

    /**
     * Нужно ли использовать геокодер на основе API при поиске адреса
     */
    val shouldUseApiBasedGeocoder: Boolean,

    /**
     * Признак включения "бесконтактной доставки"
     */
    val isContactlessDeliveryEnabled: Boolean,

    val orderPaymentProvider: OrderPaymentProvider?,
    val paymentSystemExcludedFormTypes: List<OrderFormType>,

    /**
     * Доступные шаблоны страховки
     */
    val availableInsuranceTemplates: List<InsuranceTemplate>,

    /**
     * Использовать ли шаблоны страховки
     */
    val shouldUseInsuranceTemplates: Boolean,

    /**
     * Обязателен ли номер квартиры в точке заказа
     */
    val isOrderPointApartmentNumberRequired: Boolean,

    /**
     * Дефолтное значение мотобокса
     */
    val defaultMotoboxFlagValue: Boolean?,

    /**
     * Использовать ли новый селектор веса в форме заказа
     */
    val shouldUseNewWeightSelector: Boolean,

    /**
     * Включена ли проверка крупногабаритного груза в соответствующей форме
     */
    val isOverSizedItemInSamedayEnabled: Boolean,
    val isOverSizedItemInAsapEnabled: Boolean,
    val isOverSizedItemInStandardEnabled: Boolean,

    /**
     * Платежная система стоит способом оплаты по умолчанию
     */
    val isPaymentSystemDefaultPayment: Boolean,

    /**
     * Признак, что нужно использовать последний адрес доставки как адрес для оплаты
     */
    val lastPaymentAddressTrucksEnabled: Boolean,

    /**
     * Признак, что тип авто autoRickshaw должен быть доступен на асапе
     */
    val autoRickshawInAsapFormEnabled: Boolean,

    /**
     * Признак, что скрываем трак из приложения
     */
    val shouldHideTrucks: Boolean,

    /**
     * Есть ли отдельная форма для грузовых заказов
     */
    val hasTrucksForm: Boolean,

    /**
     * Настройка для фейк скидки
     */
    val fakeDiscountPercentage: Double?,

    /**
     * Включены ли мультицены в новой форме заказа
     */
    val areMultiPriceOptionsEnabled: Boolean,

    /**
     * Включено ли поле GSTIN
     */
    val isGstinEnabled: Boolean,
) {

    /**
     * Тип автомобиля по умолчанию: первый дефолтный тип, не являющийся грузовым.
     * Если такого нет, берем первый доступный
     */
    val defaultVehicleType: VehicleType = availableVehicleTypes.firstOrNull { it.isDefault && !it.tags.contains(
        VehicleTag.TRUCK) } ?: availableVehicleTypes.first()
    // The first entry whose vehicle type is marked default, otherwise the first entry of the list;
    // the result is null only when newAvailableVehicleTypes is empty.
    val defaultNewVehicleType: VehicleTypeNew? = (newAvailableVehicleTypes.find { it.vehicleType.isDefault } ?: newAvailableVehicleTypes.firstOrNull())?.vehicleType
    // The search runs over the top-level types followed by all their direct subtypes, and takes
    // the first one tagged TRUCK. It then picks that type's subtype with the lowest sortOrder, for
    // example subtypes with sortOrder 3 and 1 give the one with 1. It falls back to
    // VehicleType.createDefault() when no TRUCK type exists or its subTypes is null or empty.
    val defaultTruckVehicleType: VehicleType = (availableVehicleTypes + availableVehicleTypes.flatMap { vehicleType ->
        vehicleType.subTypes ?: emptyList()
    }).firstOrNull { vehicleType -> vehicleType.tags.contains(VehicleTag.TRUCK) }?.subTypes
        ?.let { it.sortedWith(VehicleTypeSortComparator()) }?.firstOrNull()
        ?: VehicleType.createDefault()

    /**
     * Собирает настройки экрана создания заказа из конфигов, данных пользователя и текущего региона
     */
    constructor(
        firebaseConfig: FirebaseConfigProviderContract,
        experimentsConfig: ExperimentsRepository,
        serverConfig: AppServerConfig,
        clientConfig: AppClientConfig,
        vehicleTypes: List<VehicleType>,
        newVehicleTypes: List<NewVehicleTypeData>,
        paymentTypes: Map<OrderFormType, List<PaymentType>>,
        user: User?,
        syveVia: List<SyveVia>,
        currentRegion: Region,
        insuranceTemplates: List<InsuranceTemplate>,
        hasTrucksForm: Boolean,
    ) : this(
        isStandardFormEnabled = currentRegion.isOutsideRegions(clientConfig.standardDisableInRegions),
        isAsapFormEnabled = currentRegion.isOutsideRegions(clientConfig.asapDisableInRegions),
        isCodEnabled = clientConfig.isCodEnabled,
        isFinalPriceEnabled = clientConfig.isFinalPriceEnabled,
        maxInsurance = serverConfig.maxInsuranceAmount,
        maxContactlessDeliveryInsurance = serverConfig.maxContactlessDeliveryInsuranceAmount,
        isSelectPhoneFromContractEnabled = clientConfig.isSelectPhoneFromContractEnabled,
        isSurgedPriceIndicatorEnabled = firebaseConfig.isSurgedPriceIndicatorEnabled,
        isSmsAboutCourierAssignmentOptionAvailable = serverConfig.isShowFlagSendMeSms,
        isSmsAboutCourierAssignmentOptionEnabledByDefault = serverConfig.defaultValueFlagSendMeSms,
        isRecipientNotificationOptionAvailable = serverConfig.isShowFlagSendSmsToRecipient,
        isRecipientNotificationEnabledByDefault = (serverConfig.defaultValueFlagSendSmsToRecipient
                || !user?.senderNameForRecipients.isNullOrBlank()),
        isWhiteLabelEnabled = (clientConfig.shouldShowSenderNameForRecipients
                && user != null && user.isPerson),
        whiteLabel = user?.senderNameForRecipients,
        isAsapFormThermalBoxCheckboxEnabled = serverConfig.isAsapFormThermalBoxCheckboxEnabled,
        availableVehicleTypes = vehicleTypes,
        defaultVehicleTypeMap = buildDefaultVehicleTypeMap(syveVia),
        availablePaymentTypes = paymentTypes,
        defaultPaymentTypes = buildDefaultPaymentTypes(clientConfig, serverConfig),
        newAvailableVehicleTypes = newVehicleTypes,
        tariff = serverConfig.currentTariff,
        sameDayTariff = serverConfig.currentSameDayTariff,
        syveVia = syveVia,
        asapEtaAvailability =
            if (!clientConfig.shouldShowAsapEta) {
                // Client config switches the ETA off regardless of what Firebase sends.
                EtaAvailability.DISABLED
            } else {
                // Only the exact strings "pickup" and "all" turn the ETA on; a missing, misspelled
                // or new value from Firebase maps to DISABLED.
                when (firebaseConfig.asapEtaAvailability) {
                    "pickup" -> EtaAvailability.PICKUP
                    "all" -> EtaAvailability.ENABLED
                    else -> EtaAvailability.DISABLED
                }
            },
        shouldUseApiBasedGeocoder = firebaseConfig.shouldUseApiBasedGeocoder,
        isContactlessDeliveryEnabled = clientConfig.isContactlessDeliveryEnabled,
        orderPaymentProvider = serverConfig.primaryOrderPaymentProvider,
        paymentSystemExcludedFormTypes = clientConfig.paymentSystemExcludedFormTypes,
        availableInsuranceTemplates = insuranceTemplates,
        shouldUseInsuranceTemplates = (clientConfig.insuranceByTemplate &&
                experimentsConfig.isEnabled() &&
                insuranceTemplates.isNotEmpty()),
        isOrderPointApartmentNumberRequired = serverConfig.isOrderPointApartmentNumberRequired,
        defaultMotoboxFlagValue = user?.defaultMotoboxFlagValue,
        shouldUseNewWeightSelector = firebaseConfig.shouldUseNewWeightSelector,
        isOverSizedItemInSamedayEnabled = clientConfig.isOversizedItemCheckEnabledSameday,
        isOverSizedItemInAsapEnabled = clientConfig.isOversizedItemCheckEnabledAsap,
        isOverSizedItemInStandardEnabled = clientConfig.isOversizedItemCheckEnabledStandard,
        isPaymentSystemDefaultPayment = clientConfig.isDefaultPaymentUpiForTrucksEnabled,
        lastPaymentAddressTrucksEnabled = clientConfig.isLastAddressForPaymentForTrucksEnabled,
        autoRickshawInAsapFormEnabled = clientConfig.isAutoRickshawInAsapFormEnabled && hasTrucksForm && hasAutoRickshawTruck(vehicleTypes),
        shouldHideTrucks = clientConfig.shouldHideTrucks,
        hasTrucksForm = hasTrucksForm,
        fakeDiscountPercentage = fakeDiscountValue(firebaseConfig, clientConfig),
        areMultiPriceOptionsEnabled = firebaseConfig.isNewOrderPageEnabled,
        isGstinEnabled = clientConfig.isGstinEnabled,
    )

    /**
     * Правила поиска различных сущностей
     */
    fun findNewVehicleType(id: Long): VehicleTypeNew? {
        // Matches the id of the wrapped vehicle type; the first match wins and an unknown id gives
        // null.
        return newAvailableVehicleTypes.firstOrNull { it.vehicleType.id == id }?.vehicleType
    }

    fun findVehicleType(vehicleType: VehicleType): VehicleType? {
        // Returns the top-level type whose id equals the given type's parentId, so it resolves a
        // subtype to its parent. Only availableVehicleTypes is searched, so a type whose parentId
        // matches no top-level id gives null.
        return availableVehicleTypes.firstOrNull { it.id == vehicleType.parentId }
    }

    // Searches two levels only, and in this order: each top-level type, then its direct subtypes,
    // before moving to the next top-level type. Deeper nesting is not visited. If ids repeat, the
    // first hit in that order is returned.
    fun findVehicleTypeById(id: Long): VehicleType? {
        for (vehicleType in availableVehicleTypes) {
            if (vehicleType.id == id) {
                return vehicleType
            }

            // orEmpty lets a top-level type with null subTypes be skipped without a separate null
            // check.
            for (innerVehicleType in vehicleType.subTypes.orEmpty()) {
                if (innerVehicleType.id == id) {
                    return innerVehicleType
                }
            }
        }

        return null
    }

    // Both checks are true only when the current tariff has a door-to-door price for the type's
    // id; see findNewVehicleTariff and findVehicleTariff.
    fun hasNewVehicleTariff(vehicleType: VehicleTypeNew) = findNewVehicleTariff(vehicleType) != null
    fun hasVehicleTariff(vehicleType: VehicleType) = findVehicleTariff(vehicleType) != null
    fun isOrderValidFor(order: ComposeOrderData) = order.getVehicleTypeFor().isAvailable
    // The declared value applies where the final price can be entered, or where the order's form
    // type takes insurance (the form then shows its insurance block).
    fun isFinalPriceApplicable(order: ComposeOrderData) =
        isFinalPriceEnabled || syveVia.any { it.formType == order.formType && it.isInsuranceVisible }
    // "Enabled" here is the type's own require-loading flag, and "Flagged" below is its
    // motobox-required flag. None of these four checks consult the settings themselves.
    fun isNewVehicleTypeEnabled(vehicleType: VehicleTypeNew) = vehicleType.isRequireLoadingEnabled
    fun isVehicleTypeEnabled(vehicleType: VehicleType) = vehicleType.isRequireLoadingEnabled
    fun isNewVehicleTypeFlagged(vehicleType: VehicleTypeNew) = vehicleType.isMotoboxRequiredEnabled
    fun isVehicleTypeFlagged(vehicleType: VehicleType) = vehicleType.isMotoboxRequiredEnabled

    // Types come from the syveVia entry for the form, not from availableVehicleTypes. They are
    // filtered and then sorted by ascending sortOrder; a form with no entry gives an empty list.
    fun getSortedVehicleTypes(formType: OrderFormType): List<VehicleType> {
        // This local name shadows the property availableVehicleTypes, so the property is not used
        // anywhere in this method.
        val availableVehicleTypes = syveVia.find { it.formType == formType }?.vehicleTypes ?: emptyList()
        return availableVehicleTypes
            .filterAvailable()
            .sortedWith(VehicleTypeSortComparator())
    }

    /**
     * Настройки веса из деталей тарифа для заданной формы заказа, относящиеся к типу транспорта
     * или к его родительскому типу
     */
    fun getWeightFeeSettings(vehicleType: VehicleType, formType: OrderFormType): List<WeightFeeSettings> {
        // Only the first syveVia entry for the form is used. A setting is kept when its
        // vehicleTypeId equals the type's id or the type's parentId, so a subtype also gets its
        // parent's settings. For example, subtype 12 with parent 10 keeps entries for 12 and for
        // 10, in their order in the tariff details.
        syveVia.find { it.formType == formType }?.weightFeeSettings?.let { return it.filter { it.vehicleTypeId == vehicleType.id || vehicleType.parentId == it.vehicleTypeId } }
        // Reached when the form has no syveVia entry or that entry's weightFeeSettings is null.
        return emptyList()
    }

    fun getNewWeightFeeSettings(vehicleType: VehicleTypeNew, formType: OrderFormType): List<WeightFeeSettings> {
        // The type is matched by equality of the whole VehicleTypeNew, not by id, so a copy that
        // differs in any compared field is not found.
        newAvailableVehicleTypes.firstOrNull { it.vehicleType == vehicleType }?.orderFormTypes?.let {
            val vehicleLogisticsAvailabilityList = it

            // Each availability item carries its form as a label, which fromLabel converts before
            // comparing; the first matching item wins.
            val logisticsAvailability = vehicleLogisticsAvailabilityList.find { item ->
                OrderFormType.fromLabel(item.orderFormType.formType) == formType
            }

            // Each entry is rebuilt as a WeightFeeSettings bound to the given type's id, with the
            // kilogram values passed through toInt, which truncates fractional values, so 2.5 kg
            // becomes 2. Missing weight settings give an empty list.
            return logisticsAvailability?.weightFeeSettings?.map {
                WeightFeeSettings(
                    vehicleType.id,
                    it.defaultWeightKg.toInt(),
                    it.maxWeightKg.toInt(),
                    it.isDefault,
                )
            }.orEmpty()
        }

        // Reached when the type is not in newAvailableVehicleTypes or its orderFormTypes is null.
        return emptyList()
    }

    /**
     * Находит признак необходимости отображения чекбокса с необходимостью использования термосумки для
     * доставки. На данный момент поле используется только на асап форме.
     */
    fun isAsapFormThermalBoxCheckboxEnabled(formType: OrderFormType): Boolean {
        // The stored flag is honoured only for ASAP; every other form gets false even when the
        // flag is on.
        return formType == OrderFormType.ASAP && isAsapFormThermalBoxCheckboxEnabled
    }

    // True only when the type is in newAvailableVehicleTypes and one of its availability items
    // maps to the form. Weight settings are not required, so a form can be enabled and still yield
    // an empty getNewWeightFeeSettings.
    fun isFormTypeEnabled(vehicleType: VehicleTypeNew, formType: OrderFormType): Boolean {
        newAvailableVehicleTypes.firstOrNull { it.vehicleType == vehicleType }?.orderFormTypes?.let {
            val vehicleLogisticsAvailabilityList = it

            val logisticsAvailability = vehicleLogisticsAvailabilityList.find { item ->
                OrderFormType.fromLabel(item.orderFormType.formType) == formType
            }

            return logisticsAvailability != null
        }

        return false
    }

    // The default weight of the settings entry marked isDefault, or null when none is marked; the
    // same holds for the new-type variant below.
    fun getWeightFeeValue(vehicleType: VehicleType, formType: OrderFormType): Int? {
        return findWeightFeeSettings(vehicleType, formType)?.defaultWeightKg
    }

    fun getNewWeightFeeValue(vehicleType: VehicleTypeNew, formType: OrderFormType): Int? {
        return findNewWeightFeeSettings(vehicleType, formType)?.defaultWeightKg
    }

    // If both the type's own entry and its parent's entry are marked default, whichever comes
    // first in the tariff details wins.
    fun findWeightFeeSettings(vehicleType: VehicleType, formType: OrderFormType): WeightFeeSettings? {
        return getWeightFeeSettings(vehicleType, formType).find {
            it.isDefault
        }
    }

    private fun findNewWeightFeeSettings(vehicleType: VehicleTypeNew, formType: OrderFormType): WeightFeeSettings? {
        return getNewWeightFeeSettings(vehicleType, formType).find {
            it.isDefault
        }
    }

    // Looks only at the door-to-door prices of the current tariff, never at sameDayTariff. The
    // first price with a matching vehicleTypeId is returned; the old-type variant below uses the
    // same rule.
    fun findNewVehicleTariff(vehicleType: VehicleTypeNew): DoorToDoorPrice? {
        return tariff.doorToDoorPrices.find { it.vehicleTypeId == vehicleType.id }
    }

    fun findVehicleTariff(vehicleType: VehicleType): DoorToDoorPrice? {
        return tariff.doorToDoorPrices.find { it.vehicleTypeId == vehicleType.id }
    }

    // Compares every primary-constructor property. defaultVehicleType, defaultNewVehicleType and
    // defaultTruckVehicleType are left out, since they are derived from the compared lists. Adding
    // a property means extending this method, hashCode and toString together.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ComposeOrderSettings) return false

        if (isStandardFormEnabled != other.isStandardFormEnabled) return false
        if (isAsapFormEnabled != other.isAsapFormEnabled) return false
        if (isCodEnabled != other.isCodEnabled) return false
        if (isFinalPriceEnabled != other.isFinalPriceEnabled) return false
        if (maxInsurance != other.maxInsurance) return false
        if (maxContactlessDeliveryInsurance != other.maxContactlessDeliveryInsurance) return false
        if (isSelectPhoneFromContractEnabled != other.isSelectPhoneFromContractEnabled) return false
        if (isSurgedPriceIndicatorEnabled != other.isSurgedPriceIndicatorEnabled) return false
        if (isSmsAboutCourierAssignmentOptionAvailable != other.isSmsAboutCourierAssignmentOptionAvailable) return false
        if (isSmsAboutCourierAssignmentOptionEnabledByDefault != other.isSmsAboutCourierAssignmentOptionEnabledByDefault) return false
        if (isRecipientNotificationOptionAvailable != other.isRecipientNotificationOptionAvailable) return false
        if (isRecipientNotificationEnabledByDefault != other.isRecipientNotificationEnabledByDefault) return false
        if (isWhiteLabelEnabled != other.isWhiteLabelEnabled) return false
        if (whiteLabel != other.whiteLabel) return false
        if (isAsapFormThermalBoxCheckboxEnabled != other.isAsapFormThermalBoxCheckboxEnabled) return false
        if (availableVehicleTypes != other.availableVehicleTypes) return false
        if (defaultVehicleTypeMap != other.defaultVehicleTypeMap) return false
        if (availablePaymentTypes != other.availablePaymentTypes) return false
        if (defaultPaymentTypes != other.defaultPaymentTypes) return false
        if (newAvailableVehicleTypes != other.newAvailableVehicleTypes) return false
        if (tariff != other.tariff) return false
        if (sameDayTariff != other.sameDayTariff) return false
        if (syveVia != other.syveVia) return false
        if (asapEtaAvailability != other.asapEtaAvailability) return false
        if (shouldUseApiBasedGeocoder != other.shouldUseApiBasedGeocoder) return false
        if (isContactlessDeliveryEnabled != other.isContactlessDeliveryEnabled) return false
        if (orderPaymentProvider != other.orderPaymentProvider) return false
        if (paymentSystemExcludedFormTypes != other.paymentSystemExcludedFormTypes) return false
        if (availableInsuranceTemplates != other.availableInsuranceTemplates) return false
        if (shouldUseInsuranceTemplates != other.shouldUseInsuranceTemplates) return false
        if (isOrderPointApartmentNumberRequired != other.isOrderPointApartmentNumberRequired) return false
        if (defaultMotoboxFlagValue != other.defaultMotoboxFlagValue) return false
        if (shouldUseNewWeightSelector != other.shouldUseNewWeightSelector) return false
        if (isOverSizedItemInSamedayEnabled != other.isOverSizedItemInSamedayEnabled) return false
        if (isOverSizedItemInAsapEnabled != other.isOverSizedItemInAsapEnabled) return false
        if (isOverSizedItemInStandardEnabled != other.isOverSizedItemInStandardEnabled) return false
        if (isPaymentSystemDefaultPayment != other.isPaymentSystemDefaultPayment) return false
        if (lastPaymentAddressTrucksEnabled != other.lastPaymentAddressTrucksEnabled) return false
        if (autoRickshawInAsapFormEnabled != other.autoRickshawInAsapFormEnabled) return false
        if (shouldHideTrucks != other.shouldHideTrucks) return false
        if (hasTrucksForm != other.hasTrucksForm) return false
        if (fakeDiscountPercentage != other.fakeDiscountPercentage) return false
        if (areMultiPriceOptionsEnabled != other.areMultiPriceOptionsEnabled) return false

        // The last property is compared directly so that the method ends with the overall result.
        return isGstinEnabled == other.isGstinEnabled
    }

    // Combines the same properties as equals, in the same order, with the usual 31 multiplier.
    // Nullable properties contribute 0 when null, which keeps the contract with equals.
    override fun hashCode(): Int {
        var result = isStandardFormEnabled.hashCode()
        result = 31 * result + isAsapFormEnabled.hashCode()
        result = 31 * result + isCodEnabled.hashCode()
        result = 31 * result + isFinalPriceEnabled.hashCode()
        result = 31 * result + maxInsurance.hashCode()
        result = 31 * result + maxContactlessDeliveryInsurance.hashCode()
        result = 31 * result + isSelectPhoneFromContractEnabled.hashCode()
        result = 31 * result + isSurgedPriceIndicatorEnabled.hashCode()
        result = 31 * result + isSmsAboutCourierAssignmentOptionAvailable.hashCode()
        result = 31 * result + isSmsAboutCourierAssignmentOptionEnabledByDefault.hashCode()
        result = 31 * result + isRecipientNotificationOptionAvailable.hashCode()
        result = 31 * result + isRecipientNotificationEnabledByDefault.hashCode()
        result = 31 * result + isWhiteLabelEnabled.hashCode()
        result = 31 * result + (whiteLabel?.hashCode() ?: 0)
        result = 31 * result + isAsapFormThermalBoxCheckboxEnabled.hashCode()
        result = 31 * result + availableVehicleTypes.hashCode()
        result = 31 * result + defaultVehicleTypeMap.hashCode()
        result = 31 * result + availablePaymentTypes.hashCode()
        result = 31 * result + defaultPaymentTypes.hashCode()
        result = 31 * result + newAvailableVehicleTypes.hashCode()
        result = 31 * result + tariff.hashCode()
        result = 31 * result + sameDayTariff.hashCode()
        result = 31 * result + syveVia.hashCode()
        result = 31 * result + asapEtaAvailability.hashCode()
        result = 31 * result + shouldUseApiBasedGeocoder.hashCode()
        result = 31 * result + isContactlessDeliveryEnabled.hashCode()
        result = 31 * result + (orderPaymentProvider?.hashCode() ?: 0)
        result = 31 * result + paymentSystemExcludedFormTypes.hashCode()
        result = 31 * result + availableInsuranceTemplates.hashCode()
        result = 31 * result + shouldUseInsuranceTemplates.hashCode()
        result = 31 * result + isOrderPointApartmentNumberRequired.hashCode()
        result = 31 * result + (defaultMotoboxFlagValue?.hashCode() ?: 0)
        result = 31 * result + shouldUseNewWeightSelector.hashCode()
        result = 31 * result + isOverSizedItemInSamedayEnabled.hashCode()
        result = 31 * result + isOverSizedItemInAsapEnabled.hashCode()
        result = 31 * result + isOverSizedItemInStandardEnabled.hashCode()
        result = 31 * result + isPaymentSystemDefaultPayment.hashCode()
        result = 31 * result + lastPaymentAddressTrucksEnabled.hashCode()
        result = 31 * result + autoRickshawInAsapFormEnabled.hashCode()
        result = 31 * result + shouldHideTrucks.hashCode()
        result = 31 * result + hasTrucksForm.hashCode()
        // fakeDiscountPercentage is nullable; hashCode on a nullable receiver resolves to the
        // Kotlin extension, which returns 0 for null.
        result = 31 * result + (fakeDiscountPercentage.hashCode())
        result = 31 * result + areMultiPriceOptionsEnabled.hashCode()
        result = 31 * result + isGstinEnabled.hashCode()

        return result
    }

    // Prints the same properties that equals compares, in the same order, including the user's
    // sender name held in whiteLabel. The derived default vehicle types are not printed.
    override fun toString(): String {
        return "ComposeOrderSettings(" +
                "isStandardFormEnabled=$isStandardFormEnabled, " +
                "isAsapFormEnabled=$isAsapFormEnabled, " +
                "isCodEnabled=$isCodEnabled, " +
                "isFinalPriceEnabled=$isFinalPriceEnabled, " +
                "maxInsurance=$maxInsurance, " +
                "maxContactlessDeliveryInsurance=$maxContactlessDeliveryInsurance, " +
                "isSelectPhoneFromContractEnabled=$isSelectPhoneFromContractEnabled, " +
                "isSurgedPriceIndicatorEnabled=$isSurgedPriceIndicatorEnabled, " +
                "isSmsAboutCourierAssignmentOptionAvailable=$isSmsAboutCourierAssignmentOptionAvailable, " +
                "isSmsAboutCourierAssignmentOptionEnabledByDefault=$isSmsAboutCourierAssignmentOptionEnabledByDefault, " +
                "isRecipientNotificationOptionAvailable=$isRecipientNotificationOptionAvailable, " +
                "isRecipientNotificationEnabledByDefault=$isRecipientNotificationEnabledByDefault, " +
                "isWhiteLabelEnabled=$isWhiteLabelEnabled, " +
                "whiteLabel=$whiteLabel, " +
                "isAsapFormThermalBoxCheckboxEnabled=$isAsapFormThermalBoxCheckboxEnabled, " +
                "availableVehicleTypes=$availableVehicleTypes, " +
                "defaultVehicleTypeMap=$defaultVehicleTypeMap, " +
                "availablePaymentTypes=$availablePaymentTypes, " +
                "defaultPaymentTypes=$defaultPaymentTypes, " +
                "newAvailableVehicleTypes=$newAvailableVehicleTypes, " +
                "tariff=$tariff, " +
                "sameDayTariff=$sameDayTariff, " +
                "syveVia=$syveVia, " +
                "asapEtaAvailability=$asapEtaAvailability, " +
                "shouldUseApiBasedGeocoder=$shouldUseApiBasedGeocoder, " +
                "isContactlessDeliveryEnabled=$isContactlessDeliveryEnabled, " +
                "orderPaymentProvider=$orderPaymentProvider, " +
                "paymentSystemExcludedFormTypes=$paymentSystemExcludedFormTypes, " +
                "availableInsuranceTemplates=$availableInsuranceTemplates, " +
                "shouldUseInsuranceTemplates=$shouldUseInsuranceTemplates, " +
                "isOrderPointApartmentNumberRequired=$isOrderPointApartmentNumberRequired, " +
                "defaultMotoboxFlagValue=$defaultMotoboxFlagValue, " +
                "shouldUseNewWeightSelector=$shouldUseNewWeightSelector, " +
                "isOverSizedItemInSamedayEnabled=$isOverSizedItemInSamedayEnabled, " +
                "isOverSizedItemInAsapEnabled=$isOverSizedItemInAsapEnabled, " +
                "isOverSizedItemInStandardEnabled=$isOverSizedItemInStandardEnabled, " +
                "isPaymentSystemDefaultPayment=$isPaymentSystemDefaultPayment, " +
                "lastPaymentAddressTrucksEnabled=$lastPaymentAddressTrucksEnabled, " +
                "autoRickshawInAsapFormEnabled=$autoRickshawInAsapFormEnabled, " +
                "shouldHideTrucks=$shouldHideTrucks, " +
                "hasTrucksForm=$hasTrucksForm, " +
                "fakeDiscountPercentage=$fakeDiscountPercentage, " +
                "areMultiPriceOptionsEnabled=$areMultiPriceOptionsEnabled, " +
                "isGstinEnabled=$isGstinEnabled" +
                ")"
    }

    // Orders vehicle types by ascending sortOrder through compareValues. That comparison treats
    // null as smaller than any value, so any null sortOrder would sort first.
    private class VehicleTypeSortComparator : Comparator<VehicleType> {
        override fun compare(o1: VehicleType, o2: VehicleType): Int {
            return compareValues(o1.sortOrder, o2.sortOrder)
        }
    }

    /**
     * Способ отображения расчетного времени доставки
     */
    enum class EtaAvailability {
        /**
         * The constructor produces DISABLED when the client hides the ETA or Firebase sends an
         * unrecognised value. It produces PICKUP for "pickup" and ENABLED for "all".
         */
        DISABLED,
        PICKUP,
        ENABLED,
    }

    // These helpers live in the companion because they are called while building the arguments for
    // this(...), where no instance members are reachable yet.
    companion object {

        /**
         * Форма доступна, если текущий регион не входит в список регионов, где она отключена
         */
        private fun Region.isOutsideRegions(disabledInRegions: Iterable<Number>): Boolean {
            // Ids are compared as Long after toLong, so a fractional number is truncated first.
            // Example: with the list [5, 7], region 7 gives false and region 8 gives true; an
            // empty list keeps every form enabled.
            return disabledInRegions.none { regionId -> regionId.toLong() == this.regionId }
        }

        /**
         * The map is filled for every OrderFormType, so lookups never miss a key. Missing data
         * shows up as a null value instead.
         */
        private fun buildDefaultVehicleTypeMap(
            syveVia: List<SyveVia>,
        ): Map<OrderFormType, VehicleType?> {
            return buildMap {
                OrderFormType.entries.forEach { formType ->
                    val type = syveVia.find { it.formType == formType }

                    // A form without a syveVia entry is treated as having no vehicle types, and
                    // its value becomes null.
                    val availableVehicleTypes = type?.vehicleTypes ?: emptyList()
                    // Берем первый дефолтный тип из списка доступных типов автомобилей
                    val sameDayVehicleType =
                        availableVehicleTypes.filterAvailable().firstOrNull { it.isDefault }

                    // Null here means the form has available types but none of them is marked
                    // default.
                    put(formType, sameDayVehicleType)
                }
            }
        }

        /**
         * Like the vehicle map, this has an entry for every OrderFormType.
         */
        private fun buildDefaultPaymentTypes(
            clientConfig: AppClientConfig,
            serverConfig: AppServerConfig,
        ): Map<OrderFormType, PaymentType?> {
            return buildMap {
                OrderFormType.entries.forEach { formType ->

                    val paymentType = when {
                        // Only TRUCKS can be overridden to PAYMENT_SYSTEM, and only when the
                        // client flag is on. Every other form, and TRUCKS with the flag off, take
                        // the server's default payment method.
                        formType == OrderFormType.TRUCKS && clientConfig.isDefaultPaymentUpiForTrucksEnabled -> PaymentType.PAYMENT_SYSTEM
                        else -> serverConfig.defaultPaymentMethod
                    }

                    put(formType, paymentType)
                }
            }
        }

        /**
         * Only the first top-level type tagged TRUCK is inspected, unlike defaultTruckVehicleType,
         * which also looks among subtypes. No such type, null subtypes, or no subtype tagged
         * AUTORICKSHAW all give false.
         */
        private fun hasAutoRickshawTruck(vehicleTypes: List<VehicleType>): Boolean {
            return vehicleTypes
                .find { it.tags.contains(VehicleTag.TRUCK) }
                ?.subTypes
                ?.any { it.tags.contains(VehicleTag.AUTORICKSHAW) }
                ?: false
        }

        private fun fakeDiscountValue(
            firebaseConfig: FirebaseConfigProviderContract,
            clientConfig: AppClientConfig
        ): Double? {
            // The Firebase flag gates the whole discount; when it is off the result is null, which
            // is different from a zero percentage.
            val isEnabled = firebaseConfig.isActualPriceAsDiscountedPriceEnabled

            if (!isEnabled) return null

            // This runs only when the flag is on, so the client percentage is ignored otherwise.
            val percent = clientConfig.fakeDiscountPercentage

            // процент скидки от 100 и выше не применяется
            return if (percent < 100.0) {
                // Anything under 100 passes through unchanged, so 15.0 stays 15.0.
                percent
            } else {
                // A percentage of 100 or more is replaced by zero, so both 100.0 and 120.0 give
                // 0.0 while the discount stays enabled.
                0.0
            }
        }
    }
}
