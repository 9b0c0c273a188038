/*
 * Produces an AppResources whose raw resources resolve in the country's system locale, using a
 * copy of the context configuration so the caller's configuration stays unchanged.
 */
package app.translations

import android.content.Context
import android.content.res.Configuration
import ru.mibetec.base.model.country.Country

class LocalizedStringsFactory {
    fun createStringProvider(
        context: Context,
        country: Country
    ): AppResources {
        val fallbackConfig = Configuration(context.resources.configuration)
        fallbackConfig.setLocale(country.systemLocale)
        val fallbackResources = context
            .createConfigurationContext(fallbackConfig)
            .resources
        return RawResourceReader(fallbackResources)
    }
}
