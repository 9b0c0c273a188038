/*
 * Builds providers and reads their formatter; createProvider also replaces the shared instance
 * that requireInstance returns.
 */
package currency.input

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.model.country.Country

/**
 * Отвечает за создание [CurrencyFormatProvider]
 */
class CurrencyFormatFactory {

    fun createProvider(country: Country): CurrencyFormatProvider {
        return CountryCurrencyFormatProvider(country)
    }

    fun getUtils(provider: CurrencyFormatProvider): CurrencyFormatUtils {
        return provider.formatter
    }
}
