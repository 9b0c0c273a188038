/*
 * Supplies an AppUtils by handing the fragment to the module's createStringTransformer. The module
 * is fixed at construction, and the fragment is pulled from its provider on each get().
 * provideInstance then turns a null result into an exception.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.utils.AppUtils;

public final class DetailOrderV2Fragment_Factory implements Factory<AppUtils> {

    private final DetailOrderV2PresenterFactory module;
    private final Provider fragment;

    public DetailOrderV2Fragment_Factory(DetailOrderV2PresenterFactory module, Provider fragment) {
        this.module = module;
        this.fragment = fragment;
    }

    public static DetailOrderV2Fragment_Factory create(DetailOrderV2PresenterFactory module, Provider fragment) {
        return new DetailOrderV2Fragment_Factory(module, fragment);
    }

    public static AppUtils provideInstance(DetailOrderV2PresenterFactory module, DetailOrderV2Fragment fragment) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of get() never receive a null AppUtils.
        return Preconditions.checkNotNullFromProvides(module.createStringTransformer(fragment));
    }

    @Override
    public AppUtils get() {
        return provideInstance(module, (DetailOrderV2Fragment) fragment.get());
    }
}
