/*
 * Builds a ComposeOrderSubtitlePresenter on each get call. get pulls a fragment and a form from
 * two raw Providers, casts them, and passes them with the module to providePresenter, which
 * delegates to the module's createPresenter. Because the Providers are untyped, a value of the
 * wrong type shows up only as a ClassCastException at get time.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class SubtitlePresenterFactory implements Factory<ComposeOrderSubtitlePresenter> {
    private final ComposeOrderSubtitlePresenterFactory module;
    /**
     * Raw Provider whose value is cast to ComposeOrderSubtitleFragment in get.
     */
    private final Provider fragmentProvider;
    private final Provider formProvider;

    public SubtitlePresenterFactory(
            ComposeOrderSubtitlePresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
    }

    /**
     * Preconditions.checkNotNullFromProvides wraps the module result; the module's create gets the fragment first, then
     * the form.
     */
    public static ComposeOrderSubtitlePresenter providePresenter(ComposeOrderSubtitlePresenterFactory module,
            ComposeOrderSubtitleFragment fragment, ComposeOrderForm form) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form));
    }

    public static SubtitlePresenterFactory create(
            ComposeOrderSubtitlePresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider) {
        return new SubtitlePresenterFactory(module, fragmentProvider, formProvider);
    }

    @Override
    public ComposeOrderSubtitlePresenter get() {
        // Each call queries both Providers and calls the module again, and nothing here caches the
        // result.
        return providePresenter(module, (ComposeOrderSubtitleFragment) fragmentProvider.get(),
                (ComposeOrderForm) formProvider.get());
    }
}
