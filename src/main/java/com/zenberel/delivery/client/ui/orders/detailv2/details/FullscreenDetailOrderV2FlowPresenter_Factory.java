/*
 * Creates a FullscreenDetailOrderV2FlowPresenter by calling the
 * FullscreenDetailOrderV2PresenterFactory's createPresenter with a component provider, the flow
 * fragment, a string provider and the order service. Construction only keeps the factory and four
 * raw providers. get() resolves each provider, casts the value and hands everything to
 * provideInstance, which passes it on and rejects a null result.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.order.OrderService;

import strings.StringProvider;

public final class FullscreenDetailOrderV2FlowPresenter_Factory implements Factory<FullscreenDetailOrderV2FlowPresenter> {

    /**
     * Held directly rather than through a provider; the same factory object serves every get()
     * call.
     */
    private final FullscreenDetailOrderV2PresenterFactory factory;
    /**
     * Must yield an OrderDetailsComponentProvider, which hands out a navigation Screen; the cast
     * in get() throws ClassCastException otherwise.
     */
    private final Provider componentProvider;
    private final Provider fragment;
    private final Provider stringProvider;
    private final Provider orderService;

    public FullscreenDetailOrderV2FlowPresenter_Factory(
            FullscreenDetailOrderV2PresenterFactory factory,
            Provider componentProvider,
            Provider fragment,
            Provider stringProvider,
            Provider orderService
    ) {
        this.factory = factory;
        this.componentProvider = componentProvider;
        this.fragment = fragment;
        this.stringProvider = stringProvider;
        this.orderService = orderService;
    }

    public static FullscreenDetailOrderV2FlowPresenter_Factory create(
            FullscreenDetailOrderV2PresenterFactory factory,
            Provider componentProvider,
            Provider fragment,
            Provider stringProvider,
            Provider orderService
    ) {
        return new FullscreenDetailOrderV2FlowPresenter_Factory(
                factory,
                componentProvider,
                fragment,
                stringProvider,
                orderService
        );
    }

    public static FullscreenDetailOrderV2FlowPresenter provideInstance(
            FullscreenDetailOrderV2PresenterFactory factory,
            OrderDetailsComponentProvider componentProvider,
            FullscreenDetailOrderV2FlowFragment fragment,
            StringProvider stringProvider,
            OrderService orderService
    ) {
        // A null presenter from createPresenter makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(componentProvider, fragment, stringProvider, orderService));
    }

    @Override
    public FullscreenDetailOrderV2FlowPresenter get() {
        // The four providers are resolved again on every call, left to right, and the factory is
        // asked for a presenter each time.
        return provideInstance(
                factory,
                (OrderDetailsComponentProvider) componentProvider.get(),
                (FullscreenDetailOrderV2FlowFragment) fragment.get(),
                (StringProvider) stringProvider.get(),
                (OrderService) orderService.get()
        );
    }
}
