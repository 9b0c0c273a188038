package com.zenberel.delivery.client.ui.profile.authorized;

import android.content.Context;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import provider.PresenterProvider;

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
    private final PresenterProvider appConfigProvider;
    private final PresenterProvider authProviderProvider;
    private final PresenterProvider contextProvider;
    private final PresenterProvider countryProvider;
    private final PresenterProvider eventBusProvider;
    private final PresenterProvider featureProvider;
    private final ProfilePresenterFactory module;
    private final PresenterProvider paymentMethodProvider;
    private final PresenterProvider regionProvider;
    private final PresenterProvider routerProvider;
    private final PresenterProvider whiteLabelProvider;

    /**
     * The position of each argument fixes which dependency the matching field yields. Field names
     * do not say the type. For example, routerProvider supplies the StringProvider and
     * eventBusProvider supplies the CurrencyFormatProvider, so reorder arguments only together
     * with get().
     */
    public AuthorizedProfilePresenter_Factory(ProfilePresenterFactory profilePresenterFactory, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4, PresenterProvider presenterProvider5, PresenterProvider presenterProvider6, PresenterProvider presenterProvider7, PresenterProvider presenterProvider8, PresenterProvider presenterProvider9, PresenterProvider presenterProvider10) {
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
    public static AuthorizedProfilePresenter_Factory create(ProfilePresenterFactory profilePresenterFactory, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4, PresenterProvider presenterProvider5, PresenterProvider presenterProvider6, PresenterProvider presenterProvider7, PresenterProvider presenterProvider8, PresenterProvider presenterProvider9, PresenterProvider presenterProvider10) {
        return new AuthorizedProfilePresenter_Factory(profilePresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5, presenterProvider6, presenterProvider7, presenterProvider8, presenterProvider9, presenterProvider10);
    }

    /**
     * Hands creation to the module's createPresenter. The argument order here must match that
     * method's parameter list exactly.
     */
    public static AuthorizedProfilePresenter newInstance(ProfilePresenterFactory profilePresenterFactory, AppConfigRepository appConfigRepository, RegionRepository regionRepository, PhoneFormatUtils phoneFormatUtils, AuthProviderContract authProviderContract, Country country, StringProvider stringProvider, Context context, CurrencyFormatProvider currencyFormatProvider, WhiteLabelConfig whiteLabelConfig, PaymentMethodProvider paymentMethodProvider) {
        return (AuthorizedProfilePresenter) Preconditions.e(profilePresenterFactory.createPresenter(appConfigRepository, regionRepository, phoneFormatUtils, authProviderContract, country, stringProvider, context, currencyFormatProvider, whiteLabelConfig, paymentMethodProvider));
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
