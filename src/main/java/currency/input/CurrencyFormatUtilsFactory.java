/*
 * Dagger factory for CurrencyFormatUtils. get() obtains a CurrencyFormatProvider from
 * formatProvider and passes it to the module's getUtils; nothing is cached, so each call repeats
 * both steps.
 */
package currency.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

public final class CurrencyFormatUtilsFactory implements Factory {
    private final CurrencyFormatFactory module;

    private final Provider formatProvider;

    public CurrencyFormatUtilsFactory(CurrencyFormatFactory module, Provider formatProvider) {
        this.module = module;
        this.formatProvider = formatProvider;
    }

    public static CurrencyFormatUtilsFactory create(CurrencyFormatFactory module, Provider formatProvider) {
        return new CurrencyFormatUtilsFactory(module, formatProvider);
    }

    public static CurrencyFormatUtils provideCurrencyFormatUtils(CurrencyFormatFactory instance, CurrencyFormatProvider provider) {
        // Throws NullPointerException if getUtils returns null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.getUtils(provider));
    }

    @Override
    public CurrencyFormatUtils get() {
        return provideCurrencyFormatUtils(module, (CurrencyFormatProvider) formatProvider.get());
    }
}
