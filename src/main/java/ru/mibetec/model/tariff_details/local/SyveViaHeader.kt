/*
 * Turns a header DTO into the header model for the tariff details screen. The icon is wrapped in
 * SyveViaIcon, and a missing subtitle or additional text becomes an empty string. Badge, amount,
 * notification and onboarding texts stay nullable.
 */
package ru.mibetec.model.tariff_details.local

import app.tariff.dto.SyveViaHeaderDto

/**
 * The header part of the tariff details screen.
 */
data class SyveViaHeader(
   val icon: SyveViaIcon,
   val primaryBadgeText: String?,
   val secondaryBadgeText: String?,
   val title: String,
   val subtitle: String,
   val additionalText: String,
   val primaryAmountText: String?,
   val secondaryAmountText: String?,
   val notificationText: String?,
   val onboardingSubtitleText: String?,
) {
   /**
    * Fields are copied from the DTO in constructor order. Only subtitle and additionalText pass
    * through orEmpty, so their non-null properties always hold a value.
    */
   constructor(dto: SyveViaHeaderDto) : this(
      SyveViaIcon(dto.icon),
      dto.primaryBadgeText,
      dto.secondaryBadgeText,
      dto.title,
      dto.subtitle.orEmpty(),
      dto.additionalText.orEmpty(),
      dto.primaryAmountText,
      dto.secondaryAmountText,
      dto.notificationText,
      dto.onboardingSubtitleText,
   )
}
