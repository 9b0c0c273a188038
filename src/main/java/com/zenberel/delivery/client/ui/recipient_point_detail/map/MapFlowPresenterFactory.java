/*
 * Builds a DetailRecipientPointMapFlowPresenter on request for dependency injection. The
 * constructor and create only store the module object and eight providers. Nothing is resolved
 * until get(), which pulls one instance from each provider and hands them, with the module, to
 * newPresenter. newPresenter passes them to the module's create method and rejects a null result.
 * This factory keeps no presenter of its own, so each get() calls the module's create again.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.talledor.base.jsonstorage.KeyValueStorage;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.model.order.RecipientPointSource;
import ru.mibetec.model.region.RegionRepository;

import time.Clock;

import strings.StringProvider;

public final class MapFlowPresenterFactory implements Factory<DetailRecipientPointMapFlowPresenter> {
    /**
     * Held directly rather than through a Provider; the same instance builds the presenter on
     * every get().
     */
    private final DetailRecipientPointMapPresenterFactory moduleComponent;

    private final Provider<DetailRecipientPointMapFlowFragment> fragmentProvider;

    /**
     * Each Provider field is read once per get() call, so a provider that hands out new objects
     * gives each presenter its own instance.
     */
    private final Provider<MapFlowInputProvider> inputProvider;

    private final Provider<RegionRepository> regionProvider;

    private final Provider<RecipientPointSource> recipientPointProviderProvider;

    /**
     * The arguments are passed in by position, so the order in get() must follow newPresenter.
     */
    private final Provider<StringProvider> stringsProvider;

    private final Provider<Clock> clockProvider;

    private final Provider<DateFormatterContract>dateFormatterProvider;

    private final Provider<KeyValueStorage> jsonStorageProvider;

    /**
     * Only stores references and calls no provider, so building the factory resolves no
     * dependency.
     */
    public MapFlowPresenterFactory(DetailRecipientPointMapPresenterFactory moduleComponent, Provider<DetailRecipientPointMapFlowFragment> fragmentProvider, Provider<MapFlowInputProvider> inputProvider, Provider<RegionRepository> regionProvider, Provider<RecipientPointSource> recipientPointProviderProvider, Provider<StringProvider> stringsProvider, Provider<Clock> clockProvider, Provider<DateFormatterContract> dateFormatterProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        this.moduleComponent = moduleComponent;
        this.fragmentProvider = fragmentProvider;
        this.inputProvider = inputProvider;
        this.regionProvider = regionProvider;
        this.recipientPointProviderProvider = recipientPointProviderProvider;
        this.stringsProvider = stringsProvider;
        this.clockProvider = clockProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.jsonStorageProvider = jsonStorageProvider;
    }

    /**
     * Static entry with the same parameter order as the constructor, to which it only forwards.
     */
    public static MapFlowPresenterFactory create(DetailRecipientPointMapPresenterFactory moduleComponent, Provider<DetailRecipientPointMapFlowFragment> fragmentProvider, Provider<MapFlowInputProvider> inputProvider, Provider<RegionRepository> regionProvider, Provider<RecipientPointSource> recipientPointProviderProvider, Provider<StringProvider> stringsProvider, Provider<Clock> clockProvider, Provider<DateFormatterContract>dateFormatterProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        return new MapFlowPresenterFactory(moduleComponent, fragmentProvider, inputProvider, regionProvider, recipientPointProviderProvider, stringsProvider, clockProvider, dateFormatterProvider, jsonStorageProvider);
    }

    /**
     * Takes objects that are already resolved, so it can build a presenter without any providers.
     * The result comes solely from moduleComponent.create, with the arguments in the order
     * received.
     */
    public static DetailRecipientPointMapFlowPresenter newPresenter(DetailRecipientPointMapPresenterFactory moduleComponent, DetailRecipientPointMapFlowFragment fragment, MapFlowInputProvider inputProvider, RegionRepository regionRepository, RecipientPointSource recipientPointSource, StringProvider stringProvider, Clock clock, DateFormatterContract dateFormatterContract, KeyValueStorage jsonStorage) {
        // Preconditions.checkNotNullFromProvides checks the module's result and fails if providePresenter gives null.
        return Preconditions.checkNotNullFromProvides(moduleComponent.create(fragment, inputProvider, regionRepository, recipientPointSource, stringProvider, clock, dateFormatterContract, jsonStorage));
    }

    @Override
    public DetailRecipientPointMapFlowPresenter get() {
        // Java evaluates these provider calls left to right, so fragmentProvider is asked first
        // and jsonStorageProvider last, all before newPresenter runs.
        return newPresenter(moduleComponent, fragmentProvider.get(), inputProvider.get(), regionProvider.get(), recipientPointProviderProvider.get(), stringsProvider.get(), clockProvider.get(), dateFormatterProvider.get(), jsonStorageProvider.get());
    }
}
