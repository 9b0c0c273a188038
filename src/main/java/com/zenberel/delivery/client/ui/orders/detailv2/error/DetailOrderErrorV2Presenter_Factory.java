/*
 * Builds a DetailOrderErrorV2Presenter by passing the error fragment, a string provider and a
 * Cicerone Router to the DetailOrderErrorPresenterFactory's createPresenter. The factory object is
 * held directly. The other three arrive as raw providers that are resolved, cast and forwarded on
 * each get(). A null presenter from the factory is turned into a NullPointerException by
 * checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

public final class DetailOrderErrorV2Presenter_Factory implements Factory<DetailOrderErrorV2Presenter> {

    private final DetailOrderErrorPresenterFactory factory;
    /**
     * Raw provider whose value must be a DetailOrderErrorV2Fragment; otherwise the cast in get()
     * throws ClassCastException.
     */
    private final Provider fragment;
    private final Provider stringProvider;
    private final Provider router;

    public DetailOrderErrorV2Presenter_Factory(
            DetailOrderErrorPresenterFactory factory,
            Provider fragment,
            Provider stringProvider,
            Provider router
    ) {
        this.factory = factory;
        this.fragment = fragment;
        this.stringProvider = stringProvider;
        this.router = router;
    }

    public static DetailOrderErrorV2Presenter_Factory create(
            DetailOrderErrorPresenterFactory factory,
            Provider fragment,
            Provider stringProvider,
            Provider router
    ) {
        return new DetailOrderErrorV2Presenter_Factory(
                factory,
                fragment,
                stringProvider,
                router
        );
    }

    public static DetailOrderErrorV2Presenter provideInstance(
            DetailOrderErrorPresenterFactory factory,
            DetailOrderErrorV2Fragment fragment,
            StringProvider stringProvider,
            Router router
    ) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(fragment, stringProvider, router));
    }

    @Override
    public DetailOrderErrorV2Presenter get() {
        // Fragment, string provider and router are resolved in that order on every call.
        return provideInstance(
                factory,
                (DetailOrderErrorV2Fragment) fragment.get(),
                (StringProvider) stringProvider.get(),
                (Router) router.get()
        );
    }
}
