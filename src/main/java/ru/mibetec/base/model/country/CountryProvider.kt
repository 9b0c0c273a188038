/*
 * Stores the chosen country and a confirmation flag in key-value storage, picks the active country
 * once when constructed, and makes that country's locale the JVM default. Construction registers
 * the instance for the static getInstance accessor, clears a confirmation flag that has no stored
 * country, and applies the locale. Later changes to selectedCountry reapply the locale, or reset
 * the confirmation flag when set to null, and every change is flushed to storage. currentCountry
 * is computed once at construction and does not follow later selections.
 */
package ru.mibetec.base.model.country

import android.content.res.Resources
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference
import com.talledor.base.jsonstorage.customPreference
import buildinfo.AppConfig
import app.logging.logDefault
import java.util.Locale
import java.util.TimeZone

/** Provides information about currently selected country. */
class CountryProvider(storage: KeyValueStorage) : CountryProviderContract {
    private val storage = storage

    /**
     * Matching ignores case, so "IN" and "in" both give Country.IN; an unknown code gives null.
     */
    private fun findCountryByCode(code: String): Country? {
        return Country.values().find { it.countryCode.equals(code, ignoreCase = true) }
    }

    private fun applyLocale(locale: Locale?) {
        Locale.setDefault(locale)
    }

    /** Selected country, or null if country is not selected yet. */
    override var selectedCountry: Country? by storage.customPreference(
        key = "selectedCountry",
        toString = { it?.countryCode },
        fromString = { it?.let { findCountryByCode(it) } },
        defaultValue = findCountryByCode(AppConfig.defaultCountryCode),
        onChanged = { _, country ->
            if (country != null) {
                applyLocale(country.systemLocale)
            } else {
                isCountrySelectionConfirmed = false
            }
            storage.flush()
        }
    )

    /** Whether country selection is confirmed by user. False if user has reset the country. */
    override var isCountrySelectionConfirmed: Boolean by storage.booleanPreference(
        key = "isCountrySelectionConfirmed",
        defaultValue = false,
        onChanged = { _, _ -> storage.flush() }
    )

    /** Current active country: the selected one or a detected default. */
    override val currentCountry: Country = selectedCountry ?: detectDefaultCountry()

    init {
        @Suppress("LeakingThis")
        instance = this

        if (selectedCountry == null && isCountrySelectionConfirmed) {
            // Selection is marked as confirmed but no country is stored:
            // require country selection again.
            isCountrySelectionConfirmed = false
        }

        logDefault("LOCALE") {
            "Changing application locale to ${currentCountry.systemLocale}"
        }
        applyLocale(currentCountry.systemLocale)
    }

    /** Choose country for the client. */
    override fun detectDefaultCountry(): Country {
        var resultCountry = Country.IN

        // The locale comes from the system resources rather than Locale.getDefault(), which
        // applyLocale overwrites.
        val locale = Resources.getSystem().configuration.locale

        val countryFromLocale = findCountryByCode(locale.country)
        val countriesForLanguage = Country.values()
            .filter { it.languageCode.equals(locale.language, ignoreCase = true) }
            .filter { it.isGlobalAppAvailable }
        val timeZoneId = TimeZone.getDefault().id
        val countryFromTimeZone = Country.values()
            .firstOrNull { it.timeZoneIds.contains(timeZoneId) && it.isGlobalAppAvailable }

        // Priority: the locale's country if the global app is available there, then a language
        // that matches exactly one available country, then the time zone, then the first language
        // match, then IN. For example, locale tr-TR in Europe/Istanbul gives IN, because TR has
        // isGlobalAppAvailable false.
        resultCountry =
            if (countryFromLocale?.isGlobalAppAvailable == true) countryFromLocale
            else if (countriesForLanguage.size == 1) countriesForLanguage[0]
            else if (countryFromTimeZone?.isGlobalAppAvailable == true) countryFromTimeZone
            else if (countriesForLanguage.isNotEmpty()) countriesForLanguage[0]
            else resultCountry

        return resultCountry
    }

    companion object {
        /**
         * Set in init before construction finishes; a later construction replaces it.
         */
        private var instance: CountryProviderContract? = null

        @JvmStatic
        fun getInstance(): CountryProviderContract {
            // Throws until a CountryProvider has been constructed.
            return instance ?: throw IllegalStateException(
                "Inject ${this::class.java.simpleName} at Application.onCreate()"
            )
        }
    }

}
