/*
 * Builds SelectRegionPresenter through the injection graph. It captures a
 * SelectRegionPresenterFactory module and twelve providers at construction. Each get call resolves
 * all twelve and passes them through the static provide method to the module's createPresenter.
 * That method's result goes through Preconditions.checkNotNullFromProvides, so a null presenter
 * surfaces as a NullPointerException at injection time. The SelectRegionFragment is one of the
 * dependencies, so each presenter gets the fragment the graph supplies when get runs.
 */
package com.zenberel.delivery.client.ui.select_region;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.OnboardingStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProviderContract;
import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

import maintenance.MaintenanceInteractor;
import strings.StringProvider;

/**
 * Produces the concrete SelectRegionPresenter class rather than an interface type, so consumers
 * depend on the class itself.
 */
public final class SelectRegionPresenter_Factory implements Factory<SelectRegionPresenter> {
    /**
     * Held directly and reused for every get; its createPresenter method performs the
     * construction.
     */
    private final SelectRegionPresenterFactory module;

    private final Provider<SelectRegionFragment> fragment;

    private final Provider<RegionRepository> regionProvider;

    private final Provider<CountryProviderContract> countryProvider;

    private final Provider<AppConfigRepository> appConfig;

    /**
     * Supplies the StringProvider that is passed as the locationSource argument.
     */
    private final Provider<StringProvider> locationSource;

    /**
     * Supplies the SyveViaStore that is passed as the syveVia argument.
     */
    private final Provider<SyveViaStore> syveVia;

    private final Provider<VehicleTypeRepository> vehicleTypes;

    private final Provider<SurveyProviderContract> surveys;

    private final Provider<FirebaseConfigProviderContract> firebaseConfig;

    private final Provider<AuthProviderContract> authProvider;

    /**
     * Supplies the MaintenanceInteractor that is passed as the ibProvider argument.
     */
    private final Provider<MaintenanceInteractor> ibProvider;

    private final Provider<OnboardingStorage> onboarding;

    /**
     * Stores the thirteen references only; no provider is queried until get, so construction never
     * triggers dependency resolution.
     */
    public SelectRegionPresenter_Factory(SelectRegionPresenterFactory module, Provider<SelectRegionFragment> fragment, Provider<RegionRepository> regionProvider, Provider<CountryProviderContract> countryProvider, Provider<AppConfigRepository> appConfig, Provider<StringProvider> locationSource, Provider<SyveViaStore> syveVia, Provider<VehicleTypeRepository> vehicleTypes, Provider<SurveyProviderContract> surveys, Provider<FirebaseConfigProviderContract> firebaseConfig, Provider<AuthProviderContract> authProvider, Provider<MaintenanceInteractor> ibProvider, Provider<OnboardingStorage> onboarding) {
        this.module = module;
        this.fragment = fragment;
        this.regionProvider = regionProvider;
        this.countryProvider = countryProvider;
        this.appConfig = appConfig;
        this.locationSource = locationSource;
        this.syveVia = syveVia;
        this.vehicleTypes = vehicleTypes;
        this.surveys = surveys;
        this.firebaseConfig = firebaseConfig;
        this.authProvider = authProvider;
        this.ibProvider = ibProvider;
        this.onboarding = onboarding;
    }

    /**
     * Static counterpart of the constructor, taking the same thirteen arguments in the same order.
     */
    public static SelectRegionPresenter_Factory create(SelectRegionPresenterFactory module, Provider<SelectRegionFragment> fragment, Provider<RegionRepository> regionProvider, Provider<CountryProviderContract> countryProvider, Provider<AppConfigRepository> appConfig, Provider<StringProvider> locationSource, Provider<SyveViaStore> syveVia, Provider<VehicleTypeRepository> vehicleTypes, Provider<SurveyProviderContract> surveys, Provider<FirebaseConfigProviderContract> firebaseConfig, Provider<AuthProviderContract> authProvider, Provider<MaintenanceInteractor> ibProvider, Provider<OnboardingStorage> onboarding) {
        return new SelectRegionPresenter_Factory(module, fragment, regionProvider, countryProvider, appConfig, locationSource, syveVia, vehicleTypes, surveys, firebaseConfig, authProvider, ibProvider, onboarding);
    }

    public static SelectRegionPresenter provideSelectRegionPresenter(SelectRegionPresenterFactory instance, SelectRegionFragment fragment, RegionRepository regionProvider, CountryProviderContract countryProvider, AppConfigRepository appConfig, StringProvider locationSource, SyveViaStore syveVia, VehicleTypeRepository vehicleTypes, SurveyProviderContract surveys, FirebaseConfigProviderContract firebaseConfig, AuthProviderContract authProvider, MaintenanceInteractor ibProvider, OnboardingStorage onboarding) {
        // Takes values that are already resolved; get calls it after querying each provider, and
        // the arguments are forwarded in createPresenter's parameter order.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, regionProvider, countryProvider, appConfig, locationSource, syveVia, vehicleTypes, surveys, firebaseConfig, authProvider, ibProvider, onboarding));
    }

    @Override
    public SelectRegionPresenter get() {
        // Each call performs twelve provider lookups in parameter order, with no caching, so two
        // get calls lead to two createPresenter invocations.
        return provideSelectRegionPresenter(module, fragment.get(), regionProvider.get(), countryProvider.get(), appConfig.get(), locationSource.get(), syveVia.get(), vehicleTypes.get(), surveys.get(), firebaseConfig.get(), authProvider.get(), ibProvider.get(), onboarding.get());
    }
}
