/*
 * Holds one user's profile as Gson reads it from JSON, where each field is filled from the key
 * named in its SerializedName annotation, and lets callers build that profile from either of two
 * response wrappers. Both secondary constructors delegate to the primary one, passing one argument
 * per field in declaration order. The one taking NullableUserResponse reads every value through a
 * null-safe call on user, so a missing user still yields a complete object. The one taking
 * UserResponse copies each value straight from user, with no null checks and no defaults.
 */
package app.user

import app.response.NullableUserResponse
import app.response.UserResponse
import com.google.gson.annotations.SerializedName

/**
 * Arguments reach this constructor by position from both secondary constructors, so adding,
 * removing or reordering a field means changing the matching position in each of them. Otherwise
 * values shift into the wrong fields, or the code stops compiling where the types differ. Renaming
 * a Kotlin property does not change the JSON key, which comes only from its annotation. For a
 * NullableUserResponse whose user is null, the result has userId -1, isPerson true, every other
 * Boolean false, an empty category list and null for each nullable field. Of the Boolean flags,
 * isPerson is the only one that defaults to true.
 */
data class UserDto(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_name") val name: String?,
    @SerializedName("user_surname") val surname: String?,
    @SerializedName("user_middlename") val middlename: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("passport_name") val passportName: String?,
    @SerializedName("passport_surname") val passportSurname: String?,
    @SerializedName("passport_number") val passportNumber: String?,
    @SerializedName("passport_issuer") val passportIssuer: String?,
    @SerializedName("passport_registration") val passportAddress: String?,
    @SerializedName("is_email_dnd") val isEmailNotificationsEnabled: Boolean,
    @SerializedName("is_subscriber") val isEmailNewsEnabled: Boolean,
    @SerializedName("is_stripe_token_required") val isStripeTokenRequired: Boolean,
    @SerializedName("is_person") val isPerson: Boolean,
    @SerializedName("balance") val balance: String?,
    @SerializedName("balance_available") val balanceAvailable: String?,
    @SerializedName("sender_name_for_recipients") val senderNameForRecipients: String?,
    @SerializedName("sla") val sla: SlaDto?,
    @SerializedName("survey_results") val surveyResults: SurveyResults?,
    @SerializedName("unread_notification_categories") val unreadNotificationsCategoryIds: List<String>,
    @SerializedName("is_cash_voucher_issue_allowed") val isCashVoucherIssueAllowed: Boolean,
    @SerializedName("default_motobox_flag_value") val defaultMotoboxFlagValue: String?,
    @SerializedName("invoice_email") val invoiceEmail: String?,
    @SerializedName("gstin_number") val gstinNumber: String?,
    @SerializedName("has_password") val hasPassword: Boolean
) {
    // Falls back to default values when the response carries no user.
    constructor(response: NullableUserResponse) : this(
        with(response) { user?.userId ?: -1L },
        with(response) { user?.name },
        with(response) { user?.surname },
        with(response) { user?.middlename },
        with(response) { user?.phone },
        with(response) { user?.email },
        with(response) { user?.passportName },
        with(response) { user?.passportSurname },
        with(response) { user?.passportNumber },
        with(response) { user?.passportIssuer },
        with(response) { user?.passportAddress },
        with(response) { user?.isEmailNotificationsEnabled ?: false },
        with(response) { user?.isEmailNewsEnabled ?: false },
        with(response) { user?.isStripeTokenRequired ?: false },
        with(response) { user?.isPerson ?: true },
        with(response) { user?.balance },
        with(response) { user?.balanceAvailable },
        with(response) { user?.senderNameForRecipients },
        with(response) { user?.sla },
        with(response) { user?.surveyResults },
        with(response) { user?.unreadNotificationsCategoryIds ?: listOf() },
        with(response) { user?.isCashVoucherIssueAllowed ?: false },
        with(response) { user?.defaultMotoboxFlagValue },
        with(response) { user?.invoiceEmail },
        with(response) { user?.gstinNumber },
        with(response) { user?.hasPassword ?: false }
    )

    // Takes every value as the user object holds it, so the result matches that user field for
    // field. None of the fallbacks used for a nullable response apply here: for example, an id of
    // 42 stays 42, and a false isPerson stays false.
    constructor(response: UserResponse) : this(
        with(response) { user.userId },
        with(response) { user.name },
        with(response) { user.surname },
        with(response) { user.middlename },
        with(response) { user.phone },
        with(response) { user.email },
        with(response) { user.passportName },
        with(response) { user.passportSurname },
        with(response) { user.passportNumber },
        with(response) { user.passportIssuer },
        with(response) { user.passportAddress },
        with(response) { user.isEmailNotificationsEnabled },
        with(response) { user.isEmailNewsEnabled },
        with(response) { user.isStripeTokenRequired },
        with(response) { user.isPerson },
        with(response) { user.balance },
        with(response) { user.balanceAvailable },
        with(response) { user.senderNameForRecipients },
        with(response) { user.sla },
        with(response) { user.surveyResults },
        with(response) { user.unreadNotificationsCategoryIds },
        with(response) { user.isCashVoucherIssueAllowed },
        with(response) { user.defaultMotoboxFlagValue },
        with(response) { user.invoiceEmail },
        with(response) { user.gstinNumber },
        with(response) { user.hasPassword }
    )
}
