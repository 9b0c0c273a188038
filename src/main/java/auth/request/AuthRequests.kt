/*
 * Gson request bodies. Each property's SerializedName sets its JSON key, so renaming a Kotlin
 * property leaves the wire format unchanged. The edit requests add secondary constructors that
 * copy the matching fields from the local params types.
 */
package auth.request

import com.google.gson.annotations.SerializedName
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams

/** Request bodies of the auth API (AuthApi). */
class LoginPersonRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("password") val password: String? = null,
    @SerializedName("code") val code: String? = null,
)

class LoginStoreRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)

/**
 * Only phone and context are required; the device ID, push token and push service default to null.
 * Gson by default leaves null properties out of the JSON, so an unset optional field is omitted
 * rather than sent as null.
 */
class VerificationCodeRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("context") val source: String,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("push_token") val pushToken: String? = null,
    @SerializedName("push_service") val pushService: String? = null,
)

class PhoneVerificationRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("code") val verificationCode: String,
)

class QuickRegistrationRequest(
    @SerializedName("phone") val phoneNumber: String,
)

class ChangePersonPasswordRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("password") val password: String,
)

/**
 * All strings are nullable and may be left out of the JSON. is_client is a non-null Boolean, so it
 * is always sent.
 */
class ValidateRegistrationParametersRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("is_client") val isClient: Boolean,
)

/**
 * phone and name are required. code and password are nullable but have no defaults, so callers
 * must pass each one explicitly.
 */
class RegisterUserRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("code") val code: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("name") val name: String,
    @SerializedName("is_client") val isClient: Boolean,
)

class EmailEditRequest(@SerializedName("email") val email: String?) {
    constructor(params: EmailEditParams) : this(params.email)
}

class ProfileEditRequest(
    @SerializedName("user_name") val name: String?,
    @SerializedName("user_surname") val surname: String?,
    @SerializedName("user_middlename") val middlename: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("invoice_email") val invoiceEmail: String?,
    @SerializedName("gstin_number") val gstinNumber: String?,
) {
    /**
     * Arguments are positional, so their order must match the primary constructor: name, surname,
     * middlename, phone, email, invoiceEmail, gstinNumber. All are String?, so a swap would still
     * compile.
     */
    constructor(params: ProfileEditParams) : this(
        params.name, params.surname, params.middlename, params.phone, params.email, params.invoiceEmail, params.gstinNumber
    )
}

class WhiteLabelEditRequest(
    @SerializedName("sender_name_for_recipients") val senderNameForRecipients: String?,
    @SerializedName("are_order_settings_confirmed") val areOrderSettingsConfirmed: Boolean,
) {
    constructor(params: WhiteLabelEditParams) : this(params.senderNameForRecipients, params.areOrderSettingsConfirmed)
}
