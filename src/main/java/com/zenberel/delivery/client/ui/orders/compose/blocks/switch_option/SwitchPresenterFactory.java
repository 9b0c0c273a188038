/*
 * Produces a ComposeOrderSwitchPresenter from five inputs: the module plus four raw Providers for
 * the fragment, the order form, a StringProvider and a CurrencyFormatProvider. get resolves the
 * four Providers in that order and casts each result. It then passes them to providePresenter,
 * which calls the module's createPresenter and rejects a null result through Dagger's
 * checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import currency.input.CurrencyFormatProvider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

public final class SwitchPresenterFactory implements Factory<ComposeOrderSwitchPresenter> {
    private final ComposeOrderSwitchPresenterFactory module;
    private final Provider fragmentProvider;
    private final Provider formProvider;
    /**
     * Resolved and cast to StringProvider in get.
     */
    private final Provider dependencyProvider;
    /**
     * Resolved and cast to CurrencyFormatProvider in get.
     */
    private final Provider otherDependencyProvider;

    public SwitchPresenterFactory(
            ComposeOrderSwitchPresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider,
            Provider dependencyProvider,
            Provider otherDependencyProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
        this.otherDependencyProvider = otherDependencyProvider;
    }

    /**
     * Being static, it can be called with already-resolved arguments and no factory instance. A
     * null from createPresenter becomes a NullPointerException.
     */
    public static ComposeOrderSwitchPresenter providePresenter(ComposeOrderSwitchPresenterFactory module,
            ComposeOrderSwitchFragment fragment, ComposeOrderForm form, StringProvider dependency,
            CurrencyFormatProvider otherDependency) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form, dependency, otherDependency));
    }

    /**
     * Provider order here must match the constructor, since all five share the Provider
     * type and a swap only fails later at the casts in get.
     */
    public static SwitchPresenterFactory create(
            ComposeOrderSwitchPresenterFactory module,
            Provider fragmentProvider,
            Provider formProvider,
            Provider dependencyProvider,
            Provider otherDependencyProvider) {
        return new SwitchPresenterFactory(module, fragmentProvider, formProvider, dependencyProvider,
                otherDependencyProvider);
    }

    @Override
    public ComposeOrderSwitchPresenter get() {
        // The Providers are read one after another in argument order, so any side effects of their
        // get calls also happen in that order.
        return providePresenter(module, (ComposeOrderSwitchFragment) fragmentProvider.get(),
                (ComposeOrderForm) formProvider.get(),
                (StringProvider) dependencyProvider.get(),
                (CurrencyFormatProvider) otherDependencyProvider.get()
        );
    }
}
