/*
 * Creates a ComposeOrderAddAddressPresenter through ComposeOrderAddAddressPresenterFactory from a
 * ComposeOrderForm and a StringProvider, each pulled from a raw Provider on every get(). The
 * static createPresenter helper forwards to the factory and rejects a null result; create() only
 * wraps the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

public final class ComposeOrderAddAddressPresenter_Factory
        implements Factory<ComposeOrderAddAddressPresenter> {
    private final ComposeOrderAddAddressPresenterFactory factory;

    private final Provider formProvider;

    /**
     * Despite its name this field is a Provider of a StringProvider, not a StringProvider; get()
     * unwraps it with a cast.
     */
    private final Provider stringProvider;

    public ComposeOrderAddAddressPresenter_Factory(
            ComposeOrderAddAddressPresenterFactory factory,
            Provider formProvider,
            Provider stringProvider) {
        this.factory = factory;
        this.formProvider = formProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public ComposeOrderAddAddressPresenter get() {
        return createPresenter(
                factory, (ComposeOrderForm) formProvider.get(), (StringProvider) stringProvider.get());
    }

    public static ComposeOrderAddAddressPresenter_Factory create(
            ComposeOrderAddAddressPresenterFactory factory,
            Provider formProvider,
            Provider stringProvider) {
        return new ComposeOrderAddAddressPresenter_Factory(factory, formProvider, stringProvider);
    }

    public static ComposeOrderAddAddressPresenter createPresenter(
            ComposeOrderAddAddressPresenterFactory instance,
            ComposeOrderForm form,
            StringProvider stringProvider) {
        // Shares its name with the factory method it calls; this static version adds only the null
        // check.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, stringProvider));
    }
}
