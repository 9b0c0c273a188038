/*
 * Builds the country's CurrencyFormatUtils once, at construction, and stores the new object in the
 * companion so that code without a reference can reach it through requireInstance. Every
 * construction replaces the stored instance. Calling requireInstance before any construction
 * throws IllegalStateException.
 */
package currency.input

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils
import ru.mibetec.base.formatter.currency.local.IndonesiaCurrencyFormatUtils
import ru.mibetec.base.formatter.currency.local.MexicoCurrencyFormatUtils
import ru.mibetec.base.formatter.currency.local.TurkeyCurrencyFormatUtils
import ru.mibetec.base.model.country.Country

/**
 * Отвечает за создание текущего [CurrencyFormatUtils]
 */
class CountryCurrencyFormatProvider(
    country: Country,
) : CurrencyFormatProvider {

    companion object {
        /**
         * Holds the most recently constructed provider, and stays null until the first constructor
         * call.
         */
        private var instance: CurrencyFormatProvider? = null

        /**
         * Прежде чем обращаться к инстансу, нужно явно инициализировать его через конструктор
         */
        @JvmStatic
        fun requireInstance(): CurrencyFormatProvider {
            return instance
                ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }
    }

    init {
        // Runs on every construction, including calls from CurrencyFormatFactory.createProvider,
        // so the last provider created wins.
        instance = this
    }

    /**
     * Computed once per object; each branch passes the country's systemLocale to the utils class
     * that matches it.
     */
    override val formatter: CurrencyFormatUtils = when (country) {
        Country.IN -> IndiaCurrencyFormatUtils(country.systemLocale)
        Country.TR -> TurkeyCurrencyFormatUtils(country.systemLocale)
        Country.MX -> MexicoCurrencyFormatUtils(country.systemLocale)
        Country.ID -> IndonesiaCurrencyFormatUtils(country.systemLocale)
    }
}
