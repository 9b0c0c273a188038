/*
 * Dagger factory for ServiceAvailabilityInfoPresenter. It keeps the module plus providers for the
 * fragment and the ComposeOrderForm, and in get it fetches both and passes them to the module's
 * createPresenter. The static createPresenter serves callers holding plain instances, and create
 * is the static way to build the factory.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class ServiceAvailabilityInfoPresenter_Factory implements Factory<ServiceAvailabilityInfoPresenter> {
    private final ServiceAvailabilityInfoPresenterFactory module;

    private final Provider<ServiceAvailabilityInfoFragment> fragmentProvider;

    private final Provider<ComposeOrderForm> formProvider;

    public ServiceAvailabilityInfoPresenter_Factory(
        ServiceAvailabilityInfoPresenterFactory module,
        Provider<ServiceAvailabilityInfoFragment> fragmentProvider,
        Provider<ComposeOrderForm> formProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
     * handing null back.
     */
    public static ServiceAvailabilityInfoPresenter createPresenter(
        ServiceAvailabilityInfoPresenterFactory instance,
        ServiceAvailabilityInfoFragment fragment,
        ComposeOrderForm form) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, form));
    }

    public static ServiceAvailabilityInfoPresenter_Factory create(
        ServiceAvailabilityInfoPresenterFactory module,
        Provider<ServiceAvailabilityInfoFragment> fragmentProvider,
        Provider<ComposeOrderForm> formProvider) {
        return new ServiceAvailabilityInfoPresenter_Factory(module, fragmentProvider, formProvider);
    }

    @Override
    public ServiceAvailabilityInfoPresenter get() {
        // The fragment is fetched before the form, matching the module method's parameter order.
        // Each call fetches both again and calls the module again.
        return createPresenter(module, fragmentProvider.get(), formProvider.get());
    }
}
