/*
 * Builds a ComposeOrderVehicleTypePresenter with no fragment input: the module, a
 * ComposeOrderVehicleTypeBlock, receives the order form, a StringProvider and a SyveViaStore. get
 * resolves three raw Providers, casts each value to its expected type, and passes them to
 * providePresenter. There, Dagger's checkNotNullFromProvides turns a null presenter into a
 * NullPointerException.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.tariff_details.SyveViaStore;

import strings.StringProvider;

public final class VehicleTypePresenterFactory implements Factory<ComposeOrderVehicleTypePresenter> {
    /**
     * Supplies createPresenter, and get passes this same instance on every call.
     */
    private final ComposeOrderVehicleTypeBlock module;
    private final Provider formProvider;
    private final Provider dependencyProvider;
    /**
     * Its value is cast to SyveViaStore and goes last into createPresenter.
     */
    private final Provider syveViaProvider;

    public VehicleTypePresenterFactory(
            ComposeOrderVehicleTypeBlock module,
            Provider formProvider,
            Provider dependencyProvider,
            Provider syveViaProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
        this.syveViaProvider = syveViaProvider;
    }

    /**
     * Argument order must match createPresenter: form, StringProvider, then SyveViaStore.
     */
    public static ComposeOrderVehicleTypePresenter providePresenter(ComposeOrderVehicleTypeBlock module,
            ComposeOrderForm form, StringProvider dependency, SyveViaStore otherDependency) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(form, dependency, otherDependency));
    }

    public static VehicleTypePresenterFactory create(
            ComposeOrderVehicleTypeBlock module,
            Provider formProvider,
            Provider dependencyProvider,
            Provider syveViaProvider) {
        return new VehicleTypePresenterFactory(module, formProvider, dependencyProvider, syveViaProvider);
    }

    @Override
    public ComposeOrderVehicleTypePresenter get() {
        // A wrong type from any Provider fails here as a ClassCastException, before
        // createPresenter runs.
        return providePresenter(module, (ComposeOrderForm) formProvider.get(),
                (StringProvider) dependencyProvider.get(),
                (SyveViaStore) syveViaProvider.get()
        );
    }
}
