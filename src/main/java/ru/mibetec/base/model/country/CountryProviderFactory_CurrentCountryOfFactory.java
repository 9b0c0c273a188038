/*
 * get asks the injected provider for a CountryProviderContract, passes it to the module's
 * currentCountryOf and returns the country it gets back. The constructor and create only store the
 * module and the provider. provideCountry does the same lookup without a Provider, for callers
 * that already hold the contract.
 */
package ru.mibetec.base.model.country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that resolves the current Country through a CountryProviderContract supplied by the
 * injected provider.
 */
public final class CountryProviderFactory_CurrentCountryOfFactory implements Factory<Country> {

    private final CountryProviderFactory module;

    /**
     * This is a raw Provider, and get casts its value to CountryProviderContract. A binding of
     * another type therefore compiles, then fails with ClassCastException when get is called.
     */
    private final Provider countryProvider;

    public CountryProviderFactory_CurrentCountryOfFactory(
        CountryProviderFactory module, Provider countryProvider) {
        this.module = module;
        this.countryProvider = countryProvider;
    }

    @Override
    public Country get() {
        // Each call asks the provider again, so the country is re-read whenever this factory is
        // not scoped.
        return provideCountry(module, (CountryProviderContract) countryProvider.get());
    }

    /**
     * A static factory equivalent to the constructor; each call returns a new instance.
     */
    public static CountryProviderFactory_CurrentCountryOfFactory create(
        CountryProviderFactory module,
        Provider countryProvider) {
        return new CountryProviderFactory_CurrentCountryOfFactory(module, countryProvider);
    }

    public static Country provideCountry(
        CountryProviderFactory module,
        CountryProviderContract storage) {
        // A null result from the module is rejected here rather than injected.
        return Preconditions.checkNotNullFromProvides(module.currentCountryOf(storage));
    }
}
