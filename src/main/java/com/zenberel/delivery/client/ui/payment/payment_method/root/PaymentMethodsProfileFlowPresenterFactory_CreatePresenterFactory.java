/*
 * Builds a `PaymentMethodsProfileFlowPresenter` by passing a fragment and the flow dependencies to
 * the module's `createPresenter`. The constructor and `create` only keep the module and two typed
 * providers. `get` resolves the providers and goes through the static `providePresenter`, which
 * other callers can also use directly with values they already hold.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style factory for PaymentMethodsProfileFlowPresenter. Despite its name, the field
 * routerProvider supplies the flow dependencies object.
 */
public final class PaymentMethodsProfileFlowPresenterFactory_CreatePresenterFactory implements Factory<PaymentMethodsProfileFlowPresenter> {
    /**
     * The module decides how the presenter is built. This factory only gathers the arguments and
     * null-checks the result.
     */
    private final PaymentMethodsProfileFlowPresenterFactory module;

    private final Provider<PaymentMethodsProfileFlowFragment> fragmentProvider;

    private final Provider<PaymentMethodsProfileFlowDependencies> routerProvider;

    /**
     * Only stores references; no provider is called until `get`.
     */
    public PaymentMethodsProfileFlowPresenterFactory_CreatePresenterFactory(PaymentMethodsProfileFlowPresenterFactory module,
                                                      Provider<PaymentMethodsProfileFlowFragment> fragmentProvider,
                                                      Provider<PaymentMethodsProfileFlowDependencies> routerProvider) {
        this.module = module;

        this.fragmentProvider = fragmentProvider;

        this.routerProvider = routerProvider;
    }

    /**
     * A static shortcut for the constructor, with the same arguments.
     */
    public static PaymentMethodsProfileFlowPresenterFactory_CreatePresenterFactory create(PaymentMethodsProfileFlowPresenterFactory module,
                                                                    Provider<PaymentMethodsProfileFlowFragment> fragmentProvider,
                                                                    Provider<PaymentMethodsProfileFlowDependencies> routerProvider) {
        return new PaymentMethodsProfileFlowPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider);
    }

    /**
     * Passes the dependencies as the router parameter; the result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static PaymentMethodsProfileFlowPresenter providePresenter(PaymentMethodsProfileFlowPresenterFactory instance, PaymentMethodsProfileFlowFragment fragment, PaymentMethodsProfileFlowDependencies router) {
        // `checkNotNullFromProvides` throws if `createPresenter` returns null, so callers never
        // receive null from here.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, router));
    }

    /**
     * The module is asked again on every call, and this factory keeps no presenter.
     */
    @Override
    public PaymentMethodsProfileFlowPresenter get() {
        // Resolves both providers on each call.
        return providePresenter(module, fragmentProvider.get(), routerProvider.get());
    }
}
