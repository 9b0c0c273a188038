package currency.input

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils

/**
 * Отвечает за получение [CurrencyFormatUtils] после его инициализации внутри Application.onCreate().
 */
interface CurrencyFormatProvider {
    /**
     * Fixed once at construction, and the same object is returned on every read.
     */
    val formatter: CurrencyFormatUtils
}
