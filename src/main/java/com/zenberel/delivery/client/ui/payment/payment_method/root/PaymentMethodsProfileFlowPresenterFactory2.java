package com.zenberel.delivery.client.ui.payment.payment_method.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style factory for PaymentMethodsProfileFlowPresenter. Despite its name, the field
 * routerProvider supplies the flow dependencies object.
 */
public final class PaymentMethodsProfileFlowPresenterFactory2 implements Factory<PaymentMethodsProfileFlowPresenter> {
    private final PaymentMethodsProfileFlowPresenterFactory module;

    private final Provider<PaymentMethodsProfileFlowFragment> fragmentProvider;

    private final Provider<PaymentMethodsProfileFlowDependencies> routerProvider;

    public PaymentMethodsProfileFlowPresenterFactory2(PaymentMethodsProfileFlowPresenterFactory module,
                                                      Provider<PaymentMethodsProfileFlowFragment> fragmentProvider,
                                                      Provider<PaymentMethodsProfileFlowDependencies> routerProvider) {
        this.module = module;

        this.fragmentProvider = fragmentProvider;

        this.routerProvider = routerProvider;
    }

    public static PaymentMethodsProfileFlowPresenterFactory2 create(PaymentMethodsProfileFlowPresenterFactory module,
                                                                    Provider<PaymentMethodsProfileFlowFragment> fragmentProvider,
                                                                    Provider<PaymentMethodsProfileFlowDependencies> routerProvider) {
        return new PaymentMethodsProfileFlowPresenterFactory2(module, fragmentProvider, routerProvider);
    }

    /**
     * Passes the dependencies as the router parameter; the result goes through Preconditions.e
     * before it is returned.
     */
    public static PaymentMethodsProfileFlowPresenter providePresenter(PaymentMethodsProfileFlowPresenterFactory instance, PaymentMethodsProfileFlowFragment fragment, PaymentMethodsProfileFlowDependencies router) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, router));
    }

    @Override
    public PaymentMethodsProfileFlowPresenter get() {
        // Resolves both providers on each call.
        return providePresenter(module, fragmentProvider.get(), routerProvider.get());
    }
}
