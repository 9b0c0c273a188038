/*
 * Dagger factory that builds a CurrencyFormatProvider for a country. Each get() reads the current
 * Country from its provider and asks the module's createProvider for the result; nothing is cached
 * here.
 */
package currency.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;

public final class CountryCurrencyFactory implements Factory {
    private final CurrencyFormatFactory module;

    private final Provider countryProvider;

    public CountryCurrencyFactory(CurrencyFormatFactory module, Provider countryProvider) {
        this.module = module;
        this.countryProvider = countryProvider;
    }

    public static CountryCurrencyFactory create(CurrencyFormatFactory module, Provider countryProvider) {
        return new CountryCurrencyFactory(module, countryProvider);
    }

    public static CurrencyFormatProvider provideCurrencyFormatProvider(CurrencyFormatFactory instance, Country country) {
        // A null from createProvider makes checkNotNullFromProvides throw NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.createProvider(country));
    }

    @Override
    public CurrencyFormatProvider get() {
        return provideCurrencyFormatProvider(module, (Country) countryProvider.get());
    }
}
