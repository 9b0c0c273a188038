/*
 * Supplies the CurrencyFormatUtils used for currency formatting.
 */
package currency.input;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

public interface CurrencyFormatProvider {
    CurrencyFormatUtils getCurrencyFormatUtils();
}
