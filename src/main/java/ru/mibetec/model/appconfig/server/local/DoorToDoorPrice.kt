/*
 * Holds one vehicle type's door-to-door fee, converted from its DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.DoorToDoorPriceDto
import ru.mibetec.base.model.money.Money

data class DoorToDoorPrice(val vehicleTypeId: Long, val doorToDoorFeeAmount: Money) {
  /**
   * Both DTO fields are force-unwrapped, so a null throws NullPointerException.
   */
  constructor(dto: DoorToDoorPriceDto) : this(
      dto.vehicleTypeId!!,
      Money(dto.doorToDoorFeeAmount!!)
  )
}
