/*
 * Supplies UnauthorizedProfilePresenterContract objects for Dagger. create() forwards to the
 * constructor, and get() resolves the providers and passes the results to newInstance. newInstance
 * asks the module's create method for the presenter and throws a NullPointerException through
 * Preconditions.checkNotNullFromProvides if it returns null. The declared result type is the
 * contract interface, not a concrete presenter class.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

import strings.StringProvider;

/**
 * Builds an UnauthorizedProfilePresenterContract on each get() from four providers plus the module.
 */
public final class UnauthorizedProfilePresenter_Factory implements Factory {
    private final Provider appConfigProvider;
    private final Provider countryProvider;
    private final Provider stringsProvider;
    /**
     * The module is held directly, not through a Provider, and the same instance serves every
     * get().
     */
    private final UnauthorizedProfilePresenterFactory module;
    private final Provider regionProvider;

    /**
     * Order decides meaning: the fourth provider, stored as stringsProvider, supplies the
     * StringProvider.
     */
    public UnauthorizedProfilePresenter_Factory(UnauthorizedProfilePresenterFactory unauthorizedProfilePresenterFactory, Provider appConfigProvider, Provider regionProvider, Provider countryProvider, Provider stringsProvider) {
        this.module = unauthorizedProfilePresenterFactory;
        this.appConfigProvider = appConfigProvider;
        this.regionProvider = regionProvider;
        this.countryProvider = countryProvider;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Static shortcut with the same argument order as the constructor.
     */
    public static UnauthorizedProfilePresenter_Factory create(UnauthorizedProfilePresenterFactory unauthorizedProfilePresenterFactory, Provider appConfigProvider, Provider regionProvider, Provider countryProvider, Provider stringsProvider) {
        return new UnauthorizedProfilePresenter_Factory(unauthorizedProfilePresenterFactory, appConfigProvider, regionProvider, countryProvider, stringsProvider);
    }

    /**
     * Parameters here are typed, unlike the stored providers, so direct callers get compile-time
     * checks that get() only gets at runtime through its casts; arguments reach create in the
     * order received.
     */
    public static UnauthorizedProfilePresenterContract newInstance(UnauthorizedProfilePresenterFactory unauthorizedProfilePresenterFactory, AppConfigRepository appConfigRepository, RegionRepository regionRepository, Country country, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(unauthorizedProfilePresenterFactory.create(appConfigRepository, regionRepository, country, stringProvider));
    }

    @Override
    public UnauthorizedProfilePresenterContract get() {
        // stringsProvider is cast to StringProvider, following the constructor's fourth argument.
        return newInstance(this.module, (AppConfigRepository) this.appConfigProvider.get(), (RegionRepository) this.regionProvider.get(), (Country) this.countryProvider.get(), (StringProvider) this.stringsProvider.get());
    }
}
