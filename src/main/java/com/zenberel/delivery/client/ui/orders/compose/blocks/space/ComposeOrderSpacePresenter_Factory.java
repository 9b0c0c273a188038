/*
 * Dagger factory for ComposeOrderSpacePresenter that holds the module and providers for the
 * fragment and the ComposeOrderForm. get fetches both and hands them to the module's
 * createPresenter. The static createPresenter takes plain instances instead, and create builds the
 * factory.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class ComposeOrderSpacePresenter_Factory implements Factory<ComposeOrderSpacePresenter> {
    private final ComposeOrderSpacePresenterFactory module;

    private final Provider<ComposeOrderSpaceFragment> fragmentProvider;

    private final Provider<ComposeOrderForm> formProvider;

    public ComposeOrderSpacePresenter_Factory(
            ComposeOrderSpacePresenterFactory module,
            Provider<ComposeOrderSpaceFragment> fragmentProvider,
            Provider<ComposeOrderForm> formProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
    }

    /**
     * A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
     */
    public static ComposeOrderSpacePresenter createPresenter(
            ComposeOrderSpacePresenterFactory instance,
            ComposeOrderSpaceFragment fragment,
            ComposeOrderForm form) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, form));
    }

    public static ComposeOrderSpacePresenter_Factory create(
            ComposeOrderSpacePresenterFactory module,
            Provider<ComposeOrderSpaceFragment> fragmentProvider,
            Provider<ComposeOrderForm> formProvider) {
        return new ComposeOrderSpacePresenter_Factory(module, fragmentProvider, formProvider);
    }

    @Override
    public ComposeOrderSpacePresenter get() {
        // The providers are queried anew on every call, fragment first, and nothing is cached
        // here.
        return createPresenter(module, fragmentProvider.get(), formProvider.get());
    }
}
