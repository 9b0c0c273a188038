/*
 * Supplies a ComposeOrderForm by asking ComposeOrderFormLocator to find it for a Fragment taken
 * from a Provider. get() fetches the fragment anew on every call and passes it through the static
 * helper, which throws rather than return null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class ComposeOrderBlockFormFactory implements Factory<ComposeOrderForm> {
    private final ComposeOrderFormLocator locator;

    private final Provider fragmentProvider;

    public ComposeOrderBlockFormFactory(
            ComposeOrderFormLocator locator, Provider fragmentProvider) {
        this.locator = locator;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ComposeOrderForm get() {
        // The Provider is raw, so this Fragment cast is the only type check on what it returns.
        return proxyFindComposeOrderForm(locator, (Fragment) fragmentProvider.get());
    }

    public static ComposeOrderBlockFormFactory create(
            ComposeOrderFormLocator locator, Provider fragmentProvider) {
        return new ComposeOrderBlockFormFactory(locator, fragmentProvider);
    }

    public static ComposeOrderForm proxyFindComposeOrderForm(
            ComposeOrderFormLocator instance, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.findComposeOrderForm(fragment));
    }
}
