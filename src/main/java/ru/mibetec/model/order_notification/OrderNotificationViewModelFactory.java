/*
 * Supplies an OrderNotificationViewModel to the dependency graph by resolving six dependencies
 * from their providers and passing them, with the presentation module, to the module's viewModel
 * method. The constructor and create only store the module and providers; nothing is resolved
 * until get runs. Every get call queries each provider again and calls the module again, and the
 * static provide method lets callers that already hold resolved arguments skip the providers.
 */
package ru.mibetec.model.order_notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;

import ru.mibetec.model.order.OrderService;

/**
 * Implements Dagger's raw Factory with raw Provider fields, which is why get has to cast each
 * provided value to its expected type.
 */
public final class OrderNotificationViewModelFactory implements Factory {
    /**
     * Held directly rather than through a provider, so the same module object builds every view
     * model this factory returns.
     */
    private final OrderNotificationPresentationModule module;
    /**
     * Providers stay unresolved here; each is read only inside get, so values reflect whatever the
     * provider yields at the moment of that call.
     */
    private final Provider fragmentProvider;
    private final Provider routerProvider;
    private final Provider stringProviderProvider;
    private final Provider orderNotificationProviderProvider;
    private final Provider orderServiceProvider;
    private final Provider dateFormatterProvider;

    public OrderNotificationViewModelFactory(OrderNotificationPresentationModule orderNotificationPresentationModule, Provider fragmentProvider, Provider routerProvider, Provider stringProviderProvider, Provider orderNotificationProviderProvider, Provider orderServiceProvider, Provider dateFormatterProvider) {
        this.module = orderNotificationPresentationModule;
        this.fragmentProvider = fragmentProvider;
        this.routerProvider = routerProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.orderNotificationProviderProvider = orderNotificationProviderProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Equivalent to the constructor and checks nothing, so a null module or provider only fails
     * later, with a NullPointerException when get dereferences it.
     */
    public static OrderNotificationViewModelFactory create(OrderNotificationPresentationModule orderNotificationPresentationModule, Provider fragmentProvider, Provider routerProvider, Provider stringProviderProvider, Provider orderNotificationProviderProvider, Provider orderServiceProvider, Provider dateFormatterProvider) {
        return new OrderNotificationViewModelFactory(orderNotificationPresentationModule, fragmentProvider, routerProvider, stringProviderProvider, orderNotificationProviderProvider, orderServiceProvider, dateFormatterProvider);
    }

    /**
     * Takes arguments that are already resolved and forwards them unchanged to the module, so the
     * same construction works without a factory instance.
     */
    public static OrderNotificationViewModel provideOrderNotificationViewModel(OrderNotificationPresentationModule orderNotificationPresentationModule, OrderNotificationFragment orderNotificationFragment, Router router, StringProvider stringProvider, OrderNotificationProvider orderNotificationProvider, OrderService orderService, DateFormatterContract dateFormatterContract) {
        // The module method must return a non-null view model, because the result passes through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(orderNotificationPresentationModule.viewModel(orderNotificationFragment, router, stringProvider, orderNotificationProvider, orderService, dateFormatterContract));
    }

    @Override
    public OrderNotificationViewModel get() {
        // Java evaluates arguments left to right, so the fragment provider is read first and the
        // date formatter last; a provider yielding the wrong type throws ClassCastException before
        // the module runs.
        return provideOrderNotificationViewModel(this.module, (OrderNotificationFragment) this.fragmentProvider.get(), (Router) this.routerProvider.get(), (StringProvider) this.stringProviderProvider.get(), (OrderNotificationProvider) this.orderNotificationProviderProvider.get(), (OrderService) this.orderServiceProvider.get(), (DateFormatterContract) this.dateFormatterProvider.get());
    }
}
