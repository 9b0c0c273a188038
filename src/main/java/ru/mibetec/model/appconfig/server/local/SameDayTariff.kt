/*
 * Flattens the optional same-day section of the app config DTO into tariff settings that tolerate
 * a missing section.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.AppConfigDto
import ru.mibetec.base.model.money.Money

data class SameDayTariff(
    val isEnabled: Boolean,
    val maxInsuranceAmount: Money?,
    val insurancePerAddressAmount: Money?,
    val deliveryIntervalHours: Int?,
    val isContactlessDeliveryEnabled: Boolean,
    val maxContactlessDeliveryInsuranceAmount: Money?
) {
  /**
   * isEnabled depends only on the tariff being present, while insurancePerAddressAmount comes from
   * the section itself and can be set even when isEnabled is false. With no sameday section at
   * all, every nullable field is null and both flags are false.
   */
  constructor(dto: AppConfigDto) : this(
      isEnabled = dto.sameday?.tariff != null,
      maxInsuranceAmount = dto.sameday?.tariff?.maxInsuranceAmount?.let { Money(it) },
      insurancePerAddressAmount =
          dto.sameday?.samedayDefaultInsuranceAmount?.let { Money(it) },
      deliveryIntervalHours = dto.sameday?.samedayIntervalDurationHours,
      isContactlessDeliveryEnabled = dto.sameday?.tariff?.isContactlessDeliveryEnabled ?: false,
      maxContactlessDeliveryInsuranceAmount =
          dto.sameday?.tariff?.maxContactlessDeliveryInsuranceAmount?.let { Money(it) }
  )
}
