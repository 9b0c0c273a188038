/*
 * Dagger factory that builds a ComposeOrderRouteOptimizationPresenter by pulling a
 * ComposeOrderForm, a StringProvider and the fragment from three providers and passing them to the
 * module's createPresenter. The module and providers are fixed when the factory is made through
 * create or the constructor. Values are fetched only in get, so nothing is resolved until a
 * presenter is requested. The static createPresenter lets callers that already hold plain
 * instances skip the providers.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

public final class RouteOptimizationPresenter_Factory implements Factory<ComposeOrderRouteOptimizationPresenter> {
    private final RouteOptimizationPresenterFactory module;

    private final Provider<ComposeOrderForm> formProvider;

    /**
     * Supplies the StringProvider that is handed to the module as its second argument.
     */
    private final Provider<StringProvider> interactorProvider;

    private final Provider<ComposeOrderRouteOptimizationFragment> fragmentProvider;

    public RouteOptimizationPresenter_Factory(
            RouteOptimizationPresenterFactory module,
            Provider<ComposeOrderForm> formProvider,
            Provider<StringProvider> interactorProvider,
            Provider<ComposeOrderRouteOptimizationFragment> fragmentProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.interactorProvider = interactorProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
     * handing null back.
     */
    public static ComposeOrderRouteOptimizationPresenter createPresenter(
            RouteOptimizationPresenterFactory instance,
            ComposeOrderForm form,
            StringProvider stringProvider,
            ComposeOrderRouteOptimizationFragment fragment) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, stringProvider, fragment));
    }

    public static RouteOptimizationPresenter_Factory create(
            RouteOptimizationPresenterFactory module,
            Provider<ComposeOrderForm> formProvider,
            Provider<StringProvider> interactorProvider,
            Provider<ComposeOrderRouteOptimizationFragment> fragmentProvider) {
        return new RouteOptimizationPresenter_Factory(module, formProvider, interactorProvider, fragmentProvider);
    }

    @Override
    public ComposeOrderRouteOptimizationPresenter get() {
        // Each call fetches fresh values from all three providers, in form, strings, fragment
        // order, and calls the module again; this class caches nothing.
        return createPresenter(module, formProvider.get(), interactorProvider.get(), fragmentProvider.get());
    }
}
