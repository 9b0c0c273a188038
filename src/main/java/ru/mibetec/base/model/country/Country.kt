package ru.mibetec.base.model.country

import buildinfo.AppConfig
import java.util.Locale

/** List of countries where the application can be used. */
enum class Country(
    val languageCode: String,
    /** E.g. "in", "id" */
    val countryCode: String,
    /** List of available TimeZone IDs. E.g. "Asia/Kolkata" */
    val timeZoneIds: List<String>,
    /** See [Currency] for currency codes */
    val currencyCode: String,
    /** Package name of the legacy app, e.g. "mx.delivery.client". */
    val legacyAppPackageName: String,
    val isGlobalAppAvailable: Boolean = true,
) {
    // INDIA
    IN(
        languageCode = "en",
        countryCode = "in",
        timeZoneIds = listOf("Asia/Kolkata"),
        currencyCode = "INR",
        legacyAppPackageName = "com.delivery.india.client",
    ),

    // TURKEY
    TR(
        languageCode = "tr",
        countryCode = "tr",
        timeZoneIds = listOf("Turkey", "Europe/Istanbul", "Asia/Istanbul"),
        currencyCode = "TRY",
        legacyAppPackageName = "hemengetir.client.tr",
        isGlobalAppAvailable = false,
    ),

    // MEXICO
    MX(
        languageCode = "es",
        countryCode = "mx",
        timeZoneIds = listOf(
            "Mexico/BajaNorte", "Mexico/BajaSur", "Mexico/General",
            "America/Tijuana", "America/Hermosillo", "America/Chihuahua", "America/Ojinaga",
            "America/Matamoros", "America/Mexico_City", "America/Cancun"),
        currencyCode = "MXN",
        legacyAppPackageName = "mx.delivery.client",
    ),

    // INDONESIA
    ID(
        languageCode = "in",
        countryCode = "id",
        timeZoneIds = listOf("Asia/Jakarta", "Asia/Makassar", "Asia/Jayapura"),
        currencyCode = "IDR",
        legacyAppPackageName = "mr.speedy.express.delivery",
    );

    /** Filename of the JSON storage databases for the country. */
    val staticDatabaseFileName = "static_$name.db"

    /**
     * Named after the enum constant, e.g. IN gives "user_IN.db"; renaming a constant changes the
     * file name and orphans existing data.
     */
    val userDatabaseFileName = "user_$name.db"

    /**
     * Indonesia uses language code "in" here, matching the Locale code in the languageCode field.
     */
    val systemLocale = Locale(languageCode, countryCode)
    /**
     * Country names are computed once per constant, when the enum is initialised, from the locale
     * data available at that moment.
     */
    val countryNameEnglish = systemLocale.getDisplayCountry(Locale.US)
    val countryNameLocal = systemLocale.getDisplayCountry(systemLocale)

    /** Global API URL with the default prefix. */
    val baseApiUrl: String get() = getGlobalApiUrl()

    /** Base URL of the service host. */
    val baseServiceUrl: String get() {
        // No separator is inserted, so serviceSubdomain must carry its own trailing dot.
        return "https://" + AppConfig.serviceSubdomain + AppConfig.serviceDomain
    }

    fun getGlobalApiUrl(prefix: String = AppConfig.apiSubdomain): String {
        return "https://$prefix-$countryCode.${AppConfig.domain}"
    }

    /**
     * Same host for every country; countryCode is not used.
     */
    fun getLocalApiUrl(prefix: String = AppConfig.apiSubdomain): String {
        return "https://$prefix.${AppConfig.domain}"
    }
}
