/*
 * Creates a ComposeOrderVehicleAndFormTypePresenter from the order form, a StringProvider, a
 * SyveViaStore and a CurrencyFormatProvider, with no fragment among its inputs. get resolves four
 * raw Providers, casts their values, and passes them with the module to providePresenter. That
 * method calls the module's createPresenter and lets Dagger's checkNotNullFromProvides reject a
 * null result.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.tariff_details.SyveViaStore;

import strings.StringProvider;

public final class VehicleAndFormTypePresenterFactory implements Factory<ComposeOrderVehicleAndFormTypePresenter> {
    private final ComposeOrderVehicleAndFormTypePresenterFactory module;
    private final Provider formProvider;
    private final Provider dependencyProvider;
    private final Provider syveViaProvider;
    /**
     * Its value is cast to CurrencyFormatProvider in get and passed last to createPresenter.
     */
    private final Provider formTypeProvider;

    public VehicleAndFormTypePresenterFactory(
            ComposeOrderVehicleAndFormTypePresenterFactory module,
            Provider formProvider,
            Provider dependencyProvider,
            Provider syveViaProvider,
            Provider formTypeProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
        this.syveViaProvider = syveViaProvider;
        this.formTypeProvider = formTypeProvider;
    }

    /**
     * Argument order matches createPresenter: form, StringProvider, SyveViaStore, then
     * CurrencyFormatProvider.
     */
    public static ComposeOrderVehicleAndFormTypePresenter providePresenter(ComposeOrderVehicleAndFormTypePresenterFactory module,
            ComposeOrderForm form, StringProvider dependency, SyveViaStore otherDependency,
            CurrencyFormatProvider formTypeDependency) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(form, dependency, otherDependency, formTypeDependency));
    }

    /**
     * All four Providers share one raw type, so swapping two arguments still compiles and fails
     * only when get casts.
     */
    public static VehicleAndFormTypePresenterFactory create(
            ComposeOrderVehicleAndFormTypePresenterFactory module,
            Provider formProvider,
            Provider dependencyProvider,
            Provider syveViaProvider,
            Provider formTypeProvider) {
        return new VehicleAndFormTypePresenterFactory(module, formProvider, dependencyProvider,
                syveViaProvider, formTypeProvider);
    }

    @Override
    public ComposeOrderVehicleAndFormTypePresenter get() {
        // Each Provider is queried on every call, and nothing here keeps the built presenter.
        return providePresenter(module, (ComposeOrderForm) formProvider.get(),
                (StringProvider) dependencyProvider.get(),
                (SyveViaStore) syveViaProvider.get(),
                (CurrencyFormatProvider) formTypeProvider.get()
        );
    }
}
