package com.zenberel.delivery.client.ui.profile.authorized;

import android.content.Context;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import ru.mibetec.model.region.RegionRepository;

import strings.StringProvider;

/**
 * Builds an AuthorizedProfilePresenter on each get() from eleven providers; nothing is cached
 * here.
 */
public final class AuthorizedProfilePresenter_Factory implements Factory {
    private final Provider appConfigProvider;
    private final Provider authProviderProvider;
    private final Provider contextProvider;
    private final Provider countryProvider;
    private final Provider eventBusProvider;
    private final Provider featureProvider;
    private final ProfilePresenterFactory module;
    private final Provider paymentMethodProvider;
    private final Provider regionProvider;
    private final Provider routerProvider;
    private final Provider whiteLabelProvider;

    /**
     * The position of each argument fixes which dependency the matching field yields. Field names
     * do not say the type. For example, routerProvider supplies the StringProvider and
     * eventBusProvider supplies the CurrencyFormatProvider, so reorder arguments only together
     * with get().
     */
    public AuthorizedProfilePresenter_Factory(ProfilePresenterFactory profilePresenterFactory, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3, Provider presenterProvider4, Provider presenterProvider5, Provider presenterProvider6, Provider presenterProvider7, Provider presenterProvider8, Provider presenterProvider9, Provider presenterProvider10) {
        this.module = profilePresenterFactory;
        this.appConfigProvider = presenterProvider;
        this.regionProvider = presenterProvider2;
        this.featureProvider = presenterProvider3;
        this.authProviderProvider = presenterProvider4;
        this.countryProvider = presenterProvider5;
        this.routerProvider = presenterProvider6;
        this.contextProvider = presenterProvider7;
        this.eventBusProvider = presenterProvider8;
        this.whiteLabelProvider = presenterProvider9;
        this.paymentMethodProvider = presenterProvider10;
    }

    /**
     * Static entry point with the same argument order as the constructor.
     */
    public static AuthorizedProfilePresenter_Factory create(ProfilePresenterFactory profilePresenterFactory, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3, Provider presenterProvider4, Provider presenterProvider5, Provider presenterProvider6, Provider presenterProvider7, Provider presenterProvider8, Provider presenterProvider9, Provider presenterProvider10) {
        return new AuthorizedProfilePresenter_Factory(profilePresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5, presenterProvider6, presenterProvider7, presenterProvider8, presenterProvider9, presenterProvider10);
    }

    /**
     * Hands creation to the module's createPresenter. The argument order here must match that
     * method's parameter list exactly.
     */
    public static AuthorizedProfilePresenter newInstance(ProfilePresenterFactory profilePresenterFactory, AppConfigRepository appConfigRepository, RegionRepository regionRepository, PhoneFormatUtils phoneFormatUtils, AuthProviderContract authProviderContract, Country country, StringProvider stringProvider, Context context, CurrencyFormatProvider currencyFormatProvider, WhiteLabelConfig whiteLabelConfig, PaymentMethodProvider paymentMethodProvider) {
        return Preconditions.checkNotNullFromProvides(profilePresenterFactory.createPresenter(appConfigRepository, regionRepository, phoneFormatUtils, authProviderContract, country, stringProvider, context, currencyFormatProvider, whiteLabelConfig, paymentMethodProvider));
    }

    /**
     * Each call pulls fresh values from every provider. Whether they are shared depends on the
     * providers' own scoping.
     */
    @Override
    public AuthorizedProfilePresenter get() {
        // The casts follow constructor order, not field names: featureProvider becomes
        // PhoneFormatUtils and routerProvider becomes StringProvider. A wrong cast fails with
        // ClassCastException at runtime.
        return newInstance(this.module, (AppConfigRepository) this.appConfigProvider.get(), (RegionRepository) this.regionProvider.get(), (PhoneFormatUtils) this.featureProvider.get(), (AuthProviderContract) this.authProviderProvider.get(), (Country) this.countryProvider.get(), (StringProvider) this.routerProvider.get(), (Context) this.contextProvider.get(), (CurrencyFormatProvider) this.eventBusProvider.get(), (WhiteLabelConfig) this.whiteLabelProvider.get(), (PaymentMethodProvider) this.paymentMethodProvider.get());
    }
}
