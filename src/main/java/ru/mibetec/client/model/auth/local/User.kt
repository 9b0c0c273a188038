/*
 * Immutable client-side user model, built either field by field or from a network UserDto. The DTO
 * constructor converts wire values through the private helpers below: a string balance becomes
 * Money, survey answers become a UserType, string ids become nullable ints and a string flag
 * becomes a nullable Boolean.
 */
package ru.mibetec.client.model.auth.local

import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.survey.UserType
import app.user.SurveyResults
import app.user.UserDto

data class User constructor(
    // General info
    val userId: Long,
    val name: String? = null,
    val surname: String? = null,
    val middlename: String? = null,
    val phone: String? = null,
    val email: String? = null,
    // Passport info
    val passportName: String? = null,
    val passportSurname: String? = null,
    val passportNumber: String? = null,
    val passportIssuer: String? = null,
    val passportAddress: String? = null,
    // Notifications settings
    val isEmailNotificationsEnabled: Boolean = false,
    val isEmailNewsEnabled: Boolean = false,
    // Utility fields
    val isStripeTokenRequired: Boolean = true,
    val isPerson: Boolean = false,
    val balance: Money? = null,
    val balanceAvailable: String? = null,
    val senderNameForRecipients: String? = null,
    val areNamedSmsDisabled: Boolean = false,
    // Survey
    val userType: UserType? = UserType.UNKNOWN,
    val unreadNotificationsCategoryIds: List<Int?>,
    val isCashVoucherIssueAllowed: Boolean,
    val defaultMotoboxFlagValue: Boolean?,
    val invoiceEmail: String? = null,
    val gstinNumber: String? = null,
    val hasPassword: Boolean = false,
    val single: String = "single"
) {

    /**
     * Fields not set here, such as single, keep their defaults. A null sla gives
     * areNamedSmsDisabled false. Each unread category id that is not an integer becomes a null
     * entry, so ["3", "x"] turns into [3, null] and the list keeps its length.
     */
    constructor(
        dto: UserDto
    ) : this(
        userId = dto.userId,
        name = dto.name,
        surname = dto.surname,
        middlename = dto.middlename,
        phone = dto.phone,
        email = dto.email,
        passportName = dto.passportName,
        passportSurname = dto.passportSurname,
        passportNumber = dto.passportNumber,
        passportIssuer = dto.passportIssuer,
        passportAddress = dto.passportAddress,
        isEmailNotificationsEnabled = dto.isEmailNotificationsEnabled,
        isEmailNewsEnabled = dto.isEmailNewsEnabled,
        isStripeTokenRequired = dto.isStripeTokenRequired,
        isPerson = dto.isPerson,
        balance = dto.balance.toMoney(),
        balanceAvailable = dto.balanceAvailable,
        senderNameForRecipients = dto.senderNameForRecipients,
        areNamedSmsDisabled = if (dto.sla != null) dto.sla.areNamedSmsDisabled else false,
        userType = dto.surveyResults.toUserType(),
        unreadNotificationsCategoryIds = dto.unreadNotificationsCategoryIds.map { it.toIntOrNull() },
        isCashVoucherIssueAllowed = dto.isCashVoucherIssueAllowed,
        defaultMotoboxFlagValue = dto.defaultMotoboxFlagValue.toBoolean(),
        invoiceEmail = dto.invoiceEmail,
        gstinNumber = dto.gstinNumber,
        hasPassword = dto.hasPassword
    )

    /** First name and surname joined by a space, the missing or blank ones left out. */
    fun getFullName(): String = listOfNotNull(name, surname).filter { it.isNotBlank() }.joinToString(" ")

}

/**
 * Fallback for toUserType, so a DTO without a matching answer yields a null userType rather than
 * the UNKNOWN default of the primary constructor.
 */
private val NO_SURVEY_TYPE = null

/**
 * A missing balance becomes zero Money, so the DTO path never leaves balance null.
 */
private fun String?.toMoney() =
    if (this != null) Money(this) else Money(BigDecimal.ZERO)

/**
 * Takes the value of the first answer whose key is for_what; a null survey, no such answer or a
 * null value all end in NO_SURVEY_TYPE.
 */
private fun SurveyResults?.toUserType(): UserType? {
    return this
        ?.answers
        ?.firstOrNull { it.key == "for_what" }
        ?.value
        ?.let { UserType.fromSurveyAnswerCode(it) }
        ?: NO_SURVEY_TYPE
}

/**
 * Only exact lowercase matches count: "true" gives true, while "True" or "yes" gives null.
 */
private fun String?.toBoolean() = when (this) {
    "true" -> true
    "false" -> false
    else -> null
}
