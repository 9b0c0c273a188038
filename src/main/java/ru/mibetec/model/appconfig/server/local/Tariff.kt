/*
 * Holds a tariff's weight limit, SMS fee, contactless-delivery settings and door-to-door prices.
 * It is built from a TariffDto plus a separately supplied price list.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.TariffDto
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money

data class Tariff(
    val maxTotalWeightKg: Int,
    val namedRecipientSmsNotificationFee: Money,
    val isContactlessDeliveryEnabled: Boolean,
    val maxContactlessDeliveryInsuranceAmount: Money,
    val doorToDoorPrices: List<DoorToDoorPrice>,
) {

    /**
     * A missing SMS fee or contactless insurance cap becomes zero money, but a null
     * maxTotalWeightKg throws a NullPointerException through !!.
     */
    constructor(dto: TariffDto, doorToDoorPrices: List<DoorToDoorPrice>) : this(
        maxTotalWeightKg = dto.maxTotalWeightKg!!,
        namedRecipientSmsNotificationFee = dto.namedRecipientSmsNotificationFee?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        isContactlessDeliveryEnabled = dto.isContactlessDeliveryEnabled,
        maxContactlessDeliveryInsuranceAmount = dto.maxContactlessDeliveryInsuranceAmount?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        doorToDoorPrices = doorToDoorPrices
    )
}
