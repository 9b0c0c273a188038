/*
 * Resolves user-facing strings in a fixed locale, preferring backend Translations entries over the
 * app's own string resources. Every lookup goes through the localized Resources built once in
 * init, so all methods answer in the constructor's locale and not in the device's locale. The
 * formatting methods get their template from getString, so backend overrides apply to them as
 * well. The two error methods first try a backend entry, then a mapped or name-matched resource,
 * and finally log the code through CrashReporter and return it unchanged.
 */
package app.translations

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import com.zenberel.delivery.client.R
import strings.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.utils.CrashReporter
import java.util.Locale

class StatusFormatter(
    private val translations: Translations,
    private val context: Context,
    override val locale: Locale) : StringProvider {

    private val resources: Resources
    private val packageName: String

    /**
     * Copies the configuration so that setting the locale here leaves the context's own resources
     * untouched.
     */
    init {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        resources = context.createConfigurationContext(configuration).resources
        packageName = context.packageName
    }

    override fun findTranslation(translationName: String): String? {
        // Any non-null backend value is returned, even an empty one.
        val translation = translations.translations.find { it.code == translationName }?.value
        if (translation != null) return translation

        // getIdentifier yields 0 when no string resource has that name, which is reported as null.
        val id = resources.getIdentifier(translationName, "string", context.packageName)
        if (id == 0) return null

        return resources.getString(id)
    }

    override fun getString(id: Int): String {
        // The resource's entry name serves as the backend code, so R.string.error_required is
        // looked up as "error_required"; an unknown id makes getResourceEntryName throw.
        val name = resources.getResourceEntryName(id)
        val translation = translations.translations.find { it.code == name }?.value
        // A missing or blank backend value falls back to the local resource.
        return if (translation.isNullOrBlank()) {
            resources.getString(id)
        } else {
            translation
        }
    }

    override fun getFormattedString(id: Int, vararg formatArgs: String): String {
        val template = getString(id)
        return String.format(template, *formatArgs)
    }

    /**
     * @param id String resource with `{name}` named parameters.
     *
     * @param namedArguments Map of parameter names to values; names are matched ignoring case.
     *
     * @return String with replaced parameters.
     */
    override fun getFormattedNamed(id: Int, namedArguments: Map<String, String>): String {
        // Keys are replaced one after another in the map's order, so "Hi {NAME}" with name→Bo
        // gives "Hi Bo"; text inserted earlier can still be matched by a later key.
        var translation = getString(id)
        namedArguments.forEach { (argName, value) ->
            translation = translation.replace("{$argName}", value, ignoreCase = true)
        }

        return translation
    }

    override fun getHtmlFormatted(id: Int, namedArguments: Map<String, CharSequence>): CharSequence {
        // HTML is parsed before substitution, so argument values keep their own spans and are not
        // parsed as HTML; placeholder matching here is case-sensitive.
        val translation = SpannableStringBuilder(Html.fromHtml(getString(id)))

        namedArguments.forEach { entry ->
            val template = "{${entry.key}}"
            // Each pass searches from the start again and replaces the first remaining occurrence
            // until none is left.
            while (translation.indexOf(template) >= 0) {
                val start = translation.indexOf(template)
                val end = start + template.length
                translation.replace(start, end, entry.value)
            }
        }

        return translation
    }

    /**
     * @return string translation for the specified [errorCode]. It can be:
     * 1. Error translation from BE;
     * 2. Local error message for specified error string resource;
     * 3. `errorCode` parameter.
     */
    override fun getErrorMessage(errorCode: String): String {
        // Backend codes are matched ignoring case here, unlike the other lookups.
        val backendTranslation = translations.translations
            .find { it.code.equals(errorCode, ignoreCase = true) }?.value
        if (!backendTranslation.isNullOrBlank()) return backendTranslation

        val errorType = ApiErrorType.fromRawCode(errorCode)
        val stringResId =
            when (errorType) {
                ApiErrorType.UNAPPROVED_CONTRACT -> R.string.error_unapproved_contract
                ApiErrorType.REQUIRED_CAPTCHA -> R.string.error_required_captcha
                ApiErrorType.BUYOUT_AMOUNT_LIMIT_EXCEEDED -> R.string.error_buyout_amount_limit_exceeded
                ApiErrorType.NO_CONNECTION -> R.string.error_no_connection
                else -> resources.getIdentifier(
                    errorCode.lowercase(Locale.US),
                    "string",
                    packageName)
            }

        // A result of 0 means no resource matched, so the code is reported and returned as the
        // message.
        return if (stringResId != 0) {
            resources.getString(stringResId)
        } else {
            CrashReporter.logException(Exception("Unknown error code: $errorCode"))
            errorCode
        }
    }

    /**
     * @return string translation for the specified [parameterErrorCode]. It can be:
     * 1. Error translation from BE;
     * 2. Local error message for specified error string resource;
     * 3. `parameterErrorCode` parameter.
     */
    override fun getParameterErrorMessage(parameterErrorCode: String): String {
        // The match is exact, and the name lookup below uses the code as given, without
        // lowercasing.
        val backendTranslation = translations.translations.find { it.code == parameterErrorCode }?.value
        if (!backendTranslation.isNullOrBlank()) return backendTranslation

        val parameterErrorType = ApiParameterErrorType.fromName(parameterErrorCode)
        val stringResId =
            when (parameterErrorType) {
                ApiParameterErrorType.MIN_LENGTH -> R.string.error_min_length
                ApiParameterErrorType.MAX_LENGTH -> R.string.error_max_length
                ApiParameterErrorType.REQUIRED -> R.string.error_required
                // REQUIRED, NOT_NULLABLE and INSURANCE_REQUIRED share one message.
                ApiParameterErrorType.NOT_NULLABLE -> R.string.error_required
                ApiParameterErrorType.INVALID_EMAIL -> R.string.error_invalid_email
                ApiParameterErrorType.INVALID_PASSWORD_EASY -> R.string.error_invalid_password_easy
                ApiParameterErrorType.INSURANCE_REQUIRED -> R.string.error_required
                ApiParameterErrorType.INVALID_PHONE -> R.string.error_invalid_phone
                ApiParameterErrorType.INVALID_GSTIN_NUMBER -> R.string.error_invalid_gstin_number
                else -> resources.getIdentifier(parameterErrorCode, "string", packageName)
            }

        return if (stringResId != 0) {
            resources.getString(stringResId)
        } else {
            CrashReporter.logException(Exception("Unknown parameter error code: $parameterErrorCode"))
            parameterErrorCode
        }
    }
}
