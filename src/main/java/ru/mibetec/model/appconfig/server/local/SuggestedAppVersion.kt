/*
 * Carries the latest app version in the store, with its release time and day counts, built from a
 * DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.SuggestedAppVersionDto

data class SuggestedAppVersion(
    val version: String,
    val releaseDateTime: String,
    val delayDays: Int,
    val displayIntervalDays: Int
) {

  /**
   * Each DTO field is force-unwrapped, so any null throws NullPointerException.
   */
  constructor(dto: SuggestedAppVersionDto) : this(
      version = dto.version!!,
      releaseDateTime = dto.releaseDatetime!!,
      delayDays = dto.delayDays!!,
      displayIntervalDays = dto.displayIntervalDays!!
  )
}
