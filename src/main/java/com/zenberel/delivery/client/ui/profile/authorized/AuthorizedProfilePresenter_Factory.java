/*
 * Builds AuthorizedProfilePresenter objects for Dagger. The constructor, or the static create()
 * shortcut, stores the ProfilePresenterFactory module and ten raw providers. Each get() asks every
 * provider for one value, casts it to the type newInstance expects and passes them all to
 * newInstance. newInstance calls the module's createPresenter and, through
 * Preconditions.checkNotNullFromProvides, turns a null result into a NullPointerException. Code
 * that already holds the dependencies can call newInstance directly and skip the providers.
 */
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

public final class AuthorizedProfilePresenter_Factory implements Factory {
    /**
     * The providers carry no type parameters, so the compiler cannot tie each one to a dependency
     * type; only the casts in get() do.
     */
    private final Provider appConfigProvider;
    private final Provider authProviderProvider;
    private final Provider contextProvider;
    private final Provider countryProvider;
    private final Provider currencyFormatProviderProvider;
    private final Provider phoneFormatUtilsProvider;
    /**
     * Not a Provider: the module object itself, held for the factory's lifetime and used by every
     * get() to build the presenter.
     */
    private final ProfilePresenterFactory module;
    private final Provider paymentMethodProvider;
    private final Provider regionProvider;
    private final Provider stringsProvider;
    private final Provider whiteLabelProvider;

    /**
     * The position of each argument fixes which dependency the matching field yields, so reorder
     * arguments only together with get().
     */
    public AuthorizedProfilePresenter_Factory(ProfilePresenterFactory profilePresenterFactory, Provider appConfigProvider, Provider regionProvider, Provider phoneFormatUtilsProvider, Provider authProviderProvider, Provider countryProvider, Provider stringsProvider, Provider contextProvider, Provider currencyFormatProviderProvider, Provider whiteLabelProvider, Provider paymentMethodProvider) {
        this.module = profilePresenterFactory;
        this.appConfigProvider = appConfigProvider;
        this.regionProvider = regionProvider;
        this.phoneFormatUtilsProvider = phoneFormatUtilsProvider;
        this.authProviderProvider = authProviderProvider;
        this.countryProvider = countryProvider;
        this.stringsProvider = stringsProvider;
        this.contextProvider = contextProvider;
        this.currencyFormatProviderProvider = currencyFormatProviderProvider;
        this.whiteLabelProvider = whiteLabelProvider;
        this.paymentMethodProvider = paymentMethodProvider;
    }

    /**
     * Static shortcut that passes its arguments unchanged, in the same order, to the constructor.
     */
    public static AuthorizedProfilePresenter_Factory create(ProfilePresenterFactory profilePresenterFactory, Provider appConfigProvider, Provider regionProvider, Provider phoneFormatUtilsProvider, Provider authProviderProvider, Provider countryProvider, Provider stringsProvider, Provider contextProvider, Provider currencyFormatProviderProvider, Provider whiteLabelProvider, Provider paymentMethodProvider) {
        return new AuthorizedProfilePresenter_Factory(profilePresenterFactory, appConfigProvider, regionProvider, phoneFormatUtilsProvider, authProviderProvider, countryProvider, stringsProvider, contextProvider, currencyFormatProviderProvider, whiteLabelProvider, paymentMethodProvider);
    }

    /**
     * Argument order here matches createPresenter's, not the field declaration order; whether the
     * result is new or reused on each call is up to createPresenter.
     */
    public static AuthorizedProfilePresenter newInstance(ProfilePresenterFactory profilePresenterFactory, AppConfigRepository appConfigRepository, RegionRepository regionRepository, PhoneFormatUtils phoneFormatUtils, AuthProviderContract authProviderContract, Country country, StringProvider stringProvider, Context context, CurrencyFormatProvider currencyFormatProvider, WhiteLabelConfig whiteLabelConfig, PaymentMethodProvider paymentMethodProvider) {
        return Preconditions.checkNotNullFromProvides(profilePresenterFactory.createPresenter(appConfigRepository, regionRepository, phoneFormatUtils, authProviderContract, country, stringProvider, context, currencyFormatProvider, whiteLabelConfig, paymentMethodProvider));
    }

    /**
     * Every call runs all ten providers' get() again, so any sharing of dependencies between
     * presenters depends on those providers.
     */
    @Override
    public AuthorizedProfilePresenter get() {
        // The casts follow constructor order: phoneFormatUtilsProvider becomes PhoneFormatUtils and
        // stringsProvider becomes StringProvider. A wrong cast fails with
        // ClassCastException at runtime.
        return newInstance(this.module, (AppConfigRepository) this.appConfigProvider.get(), (RegionRepository) this.regionProvider.get(), (PhoneFormatUtils) this.phoneFormatUtilsProvider.get(), (AuthProviderContract) this.authProviderProvider.get(), (Country) this.countryProvider.get(), (StringProvider) this.stringsProvider.get(), (Context) this.contextProvider.get(), (CurrencyFormatProvider) this.currencyFormatProviderProvider.get(), (WhiteLabelConfig) this.whiteLabelProvider.get(), (PaymentMethodProvider) this.paymentMethodProvider.get());
    }
}
