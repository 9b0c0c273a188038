/*
 * Picks the Intercom app id and api key to use. The environment flag is checked first, then the
 * user's country. Test and production builds each have their own separate credential set for every
 * supported country.
 */
package ru.mibetec.client.ui.chat.intercom

import buildinfo.AppConfig
import ru.mibetec.base.model.country.Country

/**
 * Authorization keys for usage of the Intercom SDK.
 */
internal object IntercomCredentialsProvider {
    /**
     * Each inner when is used as an expression, so it must cover every Country value. Adding a new
     * country therefore needs an entry in both branches, or the code will not compile.
     */
    fun credentialsFor(country: Country): IntercomCredentials {
        return when {
            AppConfig.isTestEnvironment -> {
                // Demo environment app id & api keys
                when (country) {
                    Country.IN -> IntercomCredentials(
                        "INTERCOM_TEST_IN_APP_ID",
                        "INTERCOM_TEST_IN_API_KEY"
                    )
                    Country.TR -> IntercomCredentials(
                        "INTERCOM_TEST_TR_APP_ID",
                        "INTERCOM_TEST_TR_API_KEY"
                    )
                    Country.MX -> IntercomCredentials(
                        "INTERCOM_TEST_MX_APP_ID",
                        "INTERCOM_TEST_MX_API_KEY"
                    )
                    Country.ID -> IntercomCredentials(
                        "INTERCOM_TEST_ID_APP_ID",
                        "INTERCOM_TEST_ID_API_KEY"
                    )
                }
            }
            else -> {
                // Production app id & api keys
                when (country) {
                    Country.IN -> IntercomCredentials(
                        "INTERCOM_PROD_IN_APP_ID",
                        "INTERCOM_PROD_IN_API_KEY"
                    )
                    Country.TR -> IntercomCredentials(
                        "INTERCOM_PROD_TR_APP_ID",
                        "INTERCOM_PROD_TR_API_KEY"
                    )
                    Country.MX -> IntercomCredentials(
                        "INTERCOM_PROD_MX_APP_ID",
                        "INTERCOM_PROD_MX_API_KEY"
                    )
                    Country.ID -> IntercomCredentials(
                        "INTERCOM_PROD_ID_APP_ID",
                        "INTERCOM_PROD_ID_API_KEY"
                    )
                }
            }
        }
    }

    /**
     * Holds the app id together with the api key passed to the Intercom SDK. Being a data class,
     * two instances with the same values compare equal.
     */
    data class IntercomCredentials(
        val appId: String,
        val apiKey: String
    )
}
