/*
 * Converts the parsed app-config DTO into the domain AppServerConfig for a given country. A single
 * extension function reads each DTO field, substitutes fixed defaults for absent optional values,
 * and wraps nested DTOs in their domain constructors. The country matters only for the insurance
 * fallback computed by the private helper.
 */
package app.appconfig

import java.math.BigDecimal
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.DoorToDoorPrice
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.appconfig.server.local.SameDayTariff
import ru.mibetec.model.appconfig.server.local.SuggestedAppVersion
import ru.mibetec.model.appconfig.server.local.Tariff
import ru.mibetec.model.appconfig.server.local.TopUpBalanceProvider

/**
 * Needs a complete response: currentRegionId, currentTariff with its doorToDoorPrices,
 * topUpBalanceProviders and orderPaymentProviders are force-unwrapped, so a null in any of them
 * throws NullPointerException.
 */
internal fun AppConfigDto.toAppConfig(country: Country): AppServerConfig {
    // Computed first because it also backs maxContactlessDeliveryInsuranceAmount; for example,
    // with Country.TR and no amounts from the server, both limits become 5000.
    val finalMaxInsuranceAmount = maxInsuranceAmount
        ?.toBigDecimal()
        ?: defaultAmountForCountry(country).toBigDecimal()

    // Absent flags map to false. An absent allowedPointMoneyOperationTypes gives [NO_OPERATION],
    // but a present list whose labels all fail to resolve ends up empty. Payment methods that
    // toPaymentMethod rejects are dropped, and a missing list yields an empty one.
    return AppServerConfig(
        isOrderCreationAllowed = orderCreationAllowed ?: false,
        isOrderStoreToGoEnabled = orderStoreToGoEnabled ?: false,
        currentRegionId = currentRegionId!!,
        appMinVersion = appMinVersion,
        requiredAppVersion = requiredAppVersion,
        isBuyoutAllowed = buyoutAllowed ?: false,
        isShowFlagSendMeSms = showFlagSendMeSms ?: false,
        defaultValueFlagSendMeSms = defaultValueFlagSendMeSms ?: false,
        isShowFlagSendSmsToRecipient = showFlagSendSmsToRecipient ?: false,
        defaultValueFlagSendSmsToRecipient = defaultValueFlagSendSmsToRecipient ?: false,
        senderNameForRecipientsMaxStringLength = senderNameForRecipientsMaxStringLength,
        maxPointTakingAmount = maxPointTakingAmount,
        isBankCardRequiredForClientBuyout = bankCardRequiredForClientBuyout ?: false,
        isApiBasedReverseGeocodingEnabled = apiBasedReverseGeocodingEnabled ?: false,
        isApiBasedDirectGeocodingEnabled = apiBasedDirectGeocodingEnabled ?: false,
        minAddressLenghtForGeocode = geoServiceSuggestionSettings?.numberLettersToStartGeoSuggest
            ?: 4,
        isAsapFormThermalBoxCheckboxEnabled = asapFormThermalBoxCheckboxEnabled ?: false,
        npsSurvey = npsSurvey?.let { NpsSurvey(it) },
        minBalanceAmountForCreatingBuyout = minBalanceAmountForCreatingBuyout?.let { Money(it) },
        isOrderPointApartmentNumberRequired = orderPointApartmentNumberRequired ?: false,
        clientOrdersManualRefreshIntervalMilliseconds = clientOrdersManualRefreshIntervalMilliseconds ?: 0L,
        minTimeBetweenClientAddDeviceTokenSeconds = minTimeBetweenClientAddDeviceTokenSeconds ?: 600L,
        eulaUrl = eulaUrl ?: "",
        trucksEulaUrl = trucksTermsAndConditionsUrl ?: "",
        privacyPolicyUrl = privacyPolicyUrl ?: "",
        maxInsuranceAmount = finalMaxInsuranceAmount,
        maxContactlessDeliveryInsuranceAmount =
            currentTariff?.maxContactlessDeliveryInsuranceAmount
                ?.toBigDecimal()
                ?: finalMaxInsuranceAmount,
        allowedPointMoneyOperationTypes =
            allowedPointMoneyOperationTypes
                ?.mapNotNull { MoneyOperation.fromLabel(it) }
                ?: listOf(MoneyOperation.NO_OPERATION),
        currentTariff = currentTariff!!.let { tariff ->
            Tariff(tariff, tariff.doorToDoorPrices!!.map { DoorToDoorPrice(it) })
        },
        currentSameDayTariff = SameDayTariff(this),
        suggestedAppVersion = suggestedAppVersion?.let { SuggestedAppVersion(it) },
        topUpBalanceProviders = topUpBalanceProviders!!.map { TopUpBalanceProvider(it) },
        orderPaymentProviders = orderPaymentProviders!!.map { OrderPaymentProvider(it) },
        availablePaymentOptions = paymentMethods?.mapNotNull { it.toPaymentMethod() } ?: emptyList(),
        defaultPaymentMethod = defaultPaymentMethod?.let { PaymentType.findByLabel(it) },
    )
}

// Fallback max insurance amount used when the server sends none
private fun defaultAmountForCountry(country: Country): Int {
    // The when has no else branch, so a new Country value must get an amount here before this
    // compiles.
    return when (country) {
        Country.IN -> 50_000
        Country.TR -> 5_000
        Country.MX -> 20_000
        Country.ID -> 1_000_000
    }
}
