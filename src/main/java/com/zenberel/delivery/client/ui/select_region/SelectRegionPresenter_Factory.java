package com.zenberel.delivery.client.ui.select_region;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.PresenterProvider;

import ru.mibetec.base.model.country.CountryProvider3;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.OnboardingCoordinator;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.Survey2;
import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

import maintenance.MaintenanceInteractor;
import resources.StringProvider;

/**
 * Supplies a SelectRegionPresenter from twelve dependencies plus the module, resolved on each get
 * call.
 */
public final class SelectRegionPresenter_Factory implements Factory<SelectRegionPresenter> {
    private final SelectRegionPresenterFactory module;

    private final PresenterProvider<SelectRegionFragment> fragment;

    private final PresenterProvider<RegionRepository> regionProvider;

    private final PresenterProvider<CountryProvider3> countryProvider;

    private final PresenterProvider<AppConfigRepository> appConfig;

    private final PresenterProvider<StringProvider> locationSource;

    private final PresenterProvider<SyveViaStore> syveVia;

    private final PresenterProvider<VehicleTypeRepository> vehicleTypes;

    private final PresenterProvider<Survey2> surveys;

    private final PresenterProvider<FirebaseConfigProviderContract> firebaseConfig;

    private final PresenterProvider<AuthProviderContract> authProvider;

    private final PresenterProvider<MaintenanceInteractor> ibProvider;

    private final PresenterProvider<OnboardingCoordinator> onboarding;

    /**
     * Parameters are kept in one fixed order shared by create, provideSelectRegionPresenter and
     * createPresenter; reordering any one of them without the others passes values to the wrong
     * slot.
     */
    public SelectRegionPresenter_Factory(SelectRegionPresenterFactory module, PresenterProvider<SelectRegionFragment> fragment, PresenterProvider<RegionRepository> regionProvider, PresenterProvider<CountryProvider3> countryProvider, PresenterProvider<AppConfigRepository> appConfig, PresenterProvider<StringProvider> locationSource, PresenterProvider<SyveViaStore> syveVia, PresenterProvider<VehicleTypeRepository> vehicleTypes, PresenterProvider<Survey2> surveys, PresenterProvider<FirebaseConfigProviderContract> firebaseConfig, PresenterProvider<AuthProviderContract> authProvider, PresenterProvider<MaintenanceInteractor> ibProvider, PresenterProvider<OnboardingCoordinator> onboarding) {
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
     * Static entry point forwarding to the constructor with the same argument order.
     */
    public static SelectRegionPresenter_Factory create(SelectRegionPresenterFactory module, PresenterProvider<SelectRegionFragment> fragment, PresenterProvider<RegionRepository> regionProvider, PresenterProvider<CountryProvider3> countryProvider, PresenterProvider<AppConfigRepository> appConfig, PresenterProvider<StringProvider> locationSource, PresenterProvider<SyveViaStore> syveVia, PresenterProvider<VehicleTypeRepository> vehicleTypes, PresenterProvider<Survey2> surveys, PresenterProvider<FirebaseConfigProviderContract> firebaseConfig, PresenterProvider<AuthProviderContract> authProvider, PresenterProvider<MaintenanceInteractor> ibProvider, PresenterProvider<OnboardingCoordinator> onboarding) {
        return new SelectRegionPresenter_Factory(module, fragment, regionProvider, countryProvider, appConfig, locationSource, syveVia, vehicleTypes, surveys, firebaseConfig, authProvider, ibProvider, onboarding);
    }

    /**
     * Builds the presenter from resolved values; the fragment comes first here, matching
     * createPresenter.
     */
    public static SelectRegionPresenter provideSelectRegionPresenter(SelectRegionPresenterFactory instance, SelectRegionFragment fragment, RegionRepository regionProvider, CountryProvider3 countryProvider, AppConfigRepository appConfig, StringProvider locationSource, SyveViaStore syveVia, VehicleTypeRepository vehicleTypes, Survey2 surveys, FirebaseConfigProviderContract firebaseConfig, AuthProviderContract authProvider, MaintenanceInteractor ibProvider, OnboardingCoordinator onboarding) {
        return Preconditions.e(instance.createPresenter(fragment, regionProvider, countryProvider, appConfig, locationSource, syveVia, vehicleTypes, surveys, firebaseConfig, authProvider, ibProvider, onboarding));
    }

    @Override
    public SelectRegionPresenter get() {
        // Each get resolves every provider again, so the presenter sees whatever each provider
        // returns at that moment.
        return provideSelectRegionPresenter(module, fragment.get(), regionProvider.get(), countryProvider.get(), appConfig.get(), locationSource.get(), syveVia.get(), vehicleTypes.get(), surveys.get(), firebaseConfig.get(), authProvider.get(), ibProvider.get(), onboarding.get());
    }
}
