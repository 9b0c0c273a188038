/*
 * Header of a form type's description: a required icon and title, plus optional badge, subtitle,
 * additional, amount, notification and onboarding subtitle texts.
 */
package app.tariff.dto

import com.google.gson.annotations.SerializedName

/**
 * Only icon and title are declared non-null; every other text may be null when its key is absent.
 */
data class SyveViaHeaderDto(
    @SerializedName("icon") val icon: SyveViaIconDto,
    @SerializedName("primary_badge_text") val primaryBadgeText: String?,
    @SerializedName("secondary_badge_text") val secondaryBadgeText: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("additional_text") val additionalText: String?,
    @SerializedName("primary_amount_text") val primaryAmountText: String?,
    @SerializedName("secondary_amount_text") val secondaryAmountText: String?,
    @SerializedName("notification_text") val notificationText: String?,
    @SerializedName("onboarding_subtitle_text") val onboardingSubtitleText: String?
)
