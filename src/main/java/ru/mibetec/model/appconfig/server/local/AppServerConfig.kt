package ru.mibetec.model.appconfig.server.local

import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType

/**
 * Config sent by the server, held in local form. The derived properties below are computed on
 * every read, so they always reflect the current lists.
 */
data class AppServerConfig(
    /**
     * Доступно ли создание заказов.
     */
    val isOrderCreationAllowed: Boolean,
    val isOrderStoreToGoEnabled: Boolean,

    /**
     * Регион, выбранный пользователем приложения.
     */
    val currentRegionId: Int,

    val appMinVersion: String?,
    val requiredAppVersion: String?,
    val isBuyoutAllowed: Boolean,

    val isShowFlagSendMeSms: Boolean,
    val defaultValueFlagSendMeSms: Boolean,

    val isShowFlagSendSmsToRecipient: Boolean,
    val defaultValueFlagSendSmsToRecipient: Boolean,

    /**
     * Максимальная длина имени отправителя, которое будет
     * указано для получателей.
     * */
    val senderNameForRecipientsMaxStringLength: Int?,
    val maxPointTakingAmount: String?,

    /**
     * Нужно ли указать банковскую карту, чтобы создать заказ на выкуп.
     */
    val isBankCardRequiredForClientBuyout: Boolean,

    /**
     * Запрос на обратное геокодирование на основной мобильной бекенд инфраструктуре.
     */
    val isApiBasedReverseGeocodingEnabled: Boolean,

    /**
     * Запрос на прямое геокодирование на основной мобильной бекенд инфраструктуре.
     */
    val isApiBasedDirectGeocodingEnabled: Boolean,

    /**
     * Минимальная длина адреса для геокодирования.
     */
    val minAddressLenghtForGeocode: Int,

    /**
     * Настройка, которая при значении true, стало возможно добавлять термобокс при оформлении заказа с ASAP тарифом в профиле.
     */
    val isAsapFormThermalBoxCheckboxEnabled: Boolean,

    /**
     * Данные NPS-опроса.
     */
    val npsSurvey: NpsSurvey?,

    /**
     * Минимальный баланс на лицевом счете, чтобы можно было создать заказ на выкуп.
     */
    val minBalanceAmountForCreatingBuyout: Money?,

    /**
     * Обязательность номера квартиры.
     */
    val isOrderPointApartmentNumberRequired: Boolean,

    /**
     * Интервал ручного обновления заказов клиента в миллисекундах.
     */
    val clientOrdersManualRefreshIntervalMilliseconds: Long,

    /**
     * Минимальный интервал между запросами изменения device token (секунды).
     */
    val minTimeBetweenClientAddDeviceTokenSeconds: Long,

    /**
     * URL страницы пользовательского соглашения.
     */
    val eulaUrl: String,

    /**
     * URL страницы пользовательского соглашения для грузоперевозок.
     */
    val trucksEulaUrl: String,

    /**
     * URL страницы политики приватности.
     */
    val privacyPolicyUrl: String,

    /**
     * Максимальная оценочная стоимость комплекта (максимальная страховая сумма).
     */
    val maxInsuranceAmount: BigDecimal,

    val maxContactlessDeliveryInsuranceAmount: BigDecimal,

    /**
     * Какие операции поинты могут проводить в паре с клиентом.
     */
    val allowedPointMoneyOperationTypes: List<MoneyOperation>,

    val currentTariff: Tariff,

    // Актуальные тарифы samedayd доставки.
    val currentSameDayTariff: SameDayTariff,

    /**
     * Информация о последней версии в сторе.
     */
    val suggestedAppVersion: SuggestedAppVersion?,

    /**
     * Провайдеры для пополнения баланса.
     */
    val topUpBalanceProviders: List<TopUpBalanceProvider>,

    /**
     * Провайдеры для оплаты заказа в процессе.
     */
    val orderPaymentProviders: List<OrderPaymentProvider>,

    /**
     * Опции оплаты заказов в процессе.
     */
    val availablePaymentOptions: List<PaymentOption>,

    /**
     * Тип оплаты по умолчанию.
     */
    val defaultPaymentMethod: PaymentType?
) {

    // True if at least one payment option has the BANK_CARD method. False when
    // availablePaymentOptions is empty, whatever its types lists contain.
    val hasBankCardPaymentOption: Boolean
        get() = availablePaymentOptions.any { it.method == PaymentMethod.BANK_CARD }

    // The order of orderPaymentProviders decides the choice: the first entry wins. Null when the
    // list is empty.
    val primaryOrderPaymentProvider: OrderPaymentProvider?
        get() = orderPaymentProviders.firstOrNull()

    // Skips providers whose billProvider is UNKNOWN and returns the first remaining one in list
    // order. Null when the list is empty or every entry is UNKNOWN.
    val topUpBalanceProvider: TopUpBalanceProvider?
        get() = topUpBalanceProviders.firstOrNull { it.billProvider != BillProvider.UNKNOWN }
}
