/*
 * Supplies ComposeOrderTitlePresenter instances to Dagger. get takes a fragment and a form from
 * two raw Providers, casts them to ComposeOrderTitleFragment and ComposeOrderForm, and hands them
 * with the module to providePresenter. create and the public constructor build the same factory
 * from the same three arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class TitlePresenterFactory implements Factory<ComposeOrderTitlePresenter> {
    private final ComposeOrderTitlePresenterFactory module;
    private final Provider fragmentProvider;
    /**
     * Untyped, so a Provider of the wrong type is caught only when get casts its value.
     */
    private final Provider formProvider;

    public TitlePresenterFactory(
            ComposeOrderTitlePresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
    }

    /**
     * Preconditions.checkNotNullFromProvides wraps the module result; the fragment is passed before the form.
     */
    public static ComposeOrderTitlePresenter providePresenter(ComposeOrderTitlePresenterFactory module,
            ComposeOrderTitleFragment fragment, ComposeOrderForm form) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form));
    }

    public static TitlePresenterFactory create(
            ComposeOrderTitlePresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider) {
        return new TitlePresenterFactory(module, fragmentProvider, formProvider);
    }

    @Override
    public ComposeOrderTitlePresenter get() {
        // The fragment is resolved before the form, and both are fetched anew on every call.
        return providePresenter(module, (ComposeOrderTitleFragment) fragmentProvider.get(),
                (ComposeOrderForm) formProvider.get());
    }
}
