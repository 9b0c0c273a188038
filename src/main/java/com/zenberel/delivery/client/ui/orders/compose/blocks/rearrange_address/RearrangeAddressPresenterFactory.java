/*
 * Builds the rearrange-address presenter for dependency injection: get() resolves a
 * ComposeOrderForm and a StringProvider from two raw providers, casts them, and passes them with
 * the module to the static createPresenter. That method calls the module's create method and
 * rejects a null result.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import strings.StringProvider;

public final class RearrangeAddressPresenterFactory implements Factory {
    /**
     * Its create method, not createPresenter as in the payment-address module, builds the
     * presenter.
     */
    private final ComposeOrderRearrangeAddressPresenterFactory module;
    private final Provider formProvider;
    private final Provider formStoreProvider;

    public RearrangeAddressPresenterFactory(ComposeOrderRearrangeAddressPresenterFactory module,
                                            Provider formProvider,
                                            Provider formStoreProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.formStoreProvider = formStoreProvider;
    }

    @Override
    public ComposeOrderRearrangeAddressPresenter get() {
        // Both providers are queried on each call; a provider returning another type fails here
        // with ClassCastException.
        return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) formStoreProvider.get());
    }

    /**
     * Same as the constructor: it stores the references without calling either provider.
     */
    public static RearrangeAddressPresenterFactory create(ComposeOrderRearrangeAddressPresenterFactory module,
                                                          Provider formProvider,
                                                          Provider formStoreProvider) {
        return new RearrangeAddressPresenterFactory(module, formProvider, formStoreProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ComposeOrderRearrangeAddressPresenter createPresenter(ComposeOrderRearrangeAddressPresenterFactory module,
                                                                        ComposeOrderForm form, StringProvider formStore) {
        return Preconditions.checkNotNullFromProvides(module.create(form, formStore));
    }
}
