/*
 * Builds a SelectCountryPresenterContract through the injection graph. It captures a
 * SelectCountryModule and five providers, and each get call resolves all five. The resolved values
 * then go through the static provide method to the module's providePresenter. The
 * SelectCountryFragment is one of the resolved dependencies, so the presenter receives whatever
 * fragment the graph supplies when get runs.
 */
package com.zenberel.delivery.client.ui.select_country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.push_token.PushTokenManager;
import strings.StringProvider;
import app.cleanup.DataCleaner;

public final class SelectCountryPresenter_Factory implements Factory<SelectCountryPresenterContract> {
    /**
     * Held directly and reused on every get; its providePresenter method does the actual
     * construction.
     */
    private final SelectCountryModule module;

    private final Provider<CountryProvider> countryRepository;

    /**
     * Supplies the fragment instance that is handed to each newly built presenter.
     */
    private final Provider<SelectCountryFragment> fragment;

    /**
     * Supplies the StringProvider that is passed as the locationSource argument.
     */
    private final Provider<StringProvider> locationSource;

    private final Provider<PushTokenManager> pushTokenProvider;

    /**
     * Supplies the DataCleaner that is passed as the analytics argument.
     */
    private final Provider<DataCleaner> analytics;

    public SelectCountryPresenter_Factory(SelectCountryModule module, Provider<CountryProvider> countryRepository, Provider<SelectCountryFragment> fragment, Provider<StringProvider> locationSource, Provider<PushTokenManager> pushTokenProvider, Provider<DataCleaner> analytics) {
        this.module = module;
        this.countryRepository = countryRepository;
        this.fragment = fragment;
        this.locationSource = locationSource;
        this.pushTokenProvider = pushTokenProvider;
        this.analytics = analytics;
    }

    public static SelectCountryPresenter_Factory create(SelectCountryModule module, Provider<CountryProvider> countryRepository, Provider<SelectCountryFragment> fragment, Provider<StringProvider> locationSource, Provider<PushTokenManager> pushTokenProvider, Provider<DataCleaner> analytics) {
        return new SelectCountryPresenter_Factory(module, countryRepository, fragment, locationSource, pushTokenProvider, analytics);
    }

    /**
     * Builds the presenter from already resolved values; the result goes through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    public static SelectCountryPresenterContract provideSelectCountryPresenter(SelectCountryModule instance, CountryProvider countryRepository, SelectCountryFragment fragment, StringProvider locationSource, PushTokenManager pushTokenProvider, DataCleaner analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(countryRepository, fragment, locationSource, pushTokenProvider, analytics));
    }

    @Override
    public SelectCountryPresenterContract get() {
        // Providers are read in providePresenter's parameter order, and nothing is cached, so each
        // call asks the module for a new presenter.
        return provideSelectCountryPresenter(module, countryRepository.get(), fragment.get(), locationSource.get(), pushTokenProvider.get(), analytics.get());
    }
}
