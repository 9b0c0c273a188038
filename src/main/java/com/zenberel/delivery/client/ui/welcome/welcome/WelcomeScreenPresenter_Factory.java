/*
 * Wraps the module's createPresenter as a typed Dagger Factory whose product is the
 * WelcomeScreenActions interface. create only stores the module and three providers. get resolves
 * the country provider, the initializer and the app config in that order and checks the module's
 * result for null.
 */
package com.zenberel.delivery.client.ui.welcome.welcome;

import com.zenberel.delivery.client.model.initialization.Initializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

/** Supplies the welcome screen's presenter from the module, resolving its providers on each get. */
public final class WelcomeScreenPresenter_Factory implements Factory<WelcomeScreenActions> {
    private final WelcomeScreenPresenterFactory module;
    /**
     * Supplies the CountryProviderContract, the first argument of createPresenter.
     */
    private final Provider<CountryProviderContract> countryProvider;
    /**
     * Supplies the Initializer, the second argument.
     */
    private final Provider<Initializer> initializer;
    /**
     * Supplies the AppConfigRepository, the last argument.
     */
    private final Provider<AppConfigRepository> appConfig;

    /**
     * Only stores the references; nothing is resolved until get.
     */
    public WelcomeScreenPresenter_Factory(WelcomeScreenPresenterFactory module, Provider<CountryProviderContract> countryProvider, Provider<Initializer> initializer, Provider<AppConfigRepository> appConfig) {
        this.module = module;
        this.countryProvider = countryProvider;
        this.initializer = initializer;
        this.appConfig = appConfig;
    }

    /**
     * Static entry point that calls the constructor with the same arguments.
     */
    public static WelcomeScreenPresenter_Factory create(WelcomeScreenPresenterFactory module, Provider<CountryProviderContract> countryProvider, Provider<Initializer> initializer, Provider<AppConfigRepository> appConfig) {
        return new WelcomeScreenPresenter_Factory(module, countryProvider, initializer, appConfig);
    }

    @Override
    public WelcomeScreenActions get() {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(countryProvider.get(), initializer.get(), appConfig.get()));
    }
}
