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

/**
 * Dagger factory that builds the map flow presenter from injected providers. Each get() builds a
 * new presenter.
 */
public final class MapFlowPresenterFactory implements Factory<DetailRecipientPointMapFlowPresenter> {
    private final DetailRecipientPointMapPresenterFactory moduleComponent;

    private final Provider<DetailRecipientPointMapFlowFragment> fragmentProvider;

    private final Provider<MapFlowInputProvider> inputProvider;

    private final Provider<RegionRepository> regionProvider;

    private final Provider<RecipientPointSource> orderProvider;

    /**
     * The field names do not match their types (settingsProvider holds StringProvider,
     * resourceProvider holds Clock). The arguments are passed in by position, so the order in
     * get() must follow newPresenter.
     */
    private final Provider<StringProvider> settingsProvider;

    private final Provider<Clock> resourceProvider;

    private final Provider<DateFormatterContract>dateFormatterProvider;

    private final Provider<KeyValueStorage> jsonStorageProvider;

    public MapFlowPresenterFactory(DetailRecipientPointMapPresenterFactory moduleComponent, Provider<DetailRecipientPointMapFlowFragment> fragmentProvider, Provider<MapFlowInputProvider> inputProvider, Provider<RegionRepository> regionProvider, Provider<RecipientPointSource> orderProvider, Provider<StringProvider> settingsProvider, Provider<Clock> resourceProvider, Provider<DateFormatterContract> dateFormatterProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        this.moduleComponent = moduleComponent;
        this.fragmentProvider = fragmentProvider;
        this.inputProvider = inputProvider;
        this.regionProvider = regionProvider;
        this.orderProvider = orderProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.jsonStorageProvider = jsonStorageProvider;
    }

    public static MapFlowPresenterFactory create(DetailRecipientPointMapPresenterFactory moduleComponent, Provider<DetailRecipientPointMapFlowFragment> fragmentProvider, Provider<MapFlowInputProvider> inputProvider, Provider<RegionRepository> regionProvider, Provider<RecipientPointSource> orderProvider, Provider<StringProvider> settingsProvider, Provider<Clock> resourceProvider, Provider<DateFormatterContract>dateFormatterProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        return new MapFlowPresenterFactory(moduleComponent, fragmentProvider, inputProvider, regionProvider, orderProvider, settingsProvider, resourceProvider, dateFormatterProvider, jsonStorageProvider);
    }

    public static DetailRecipientPointMapFlowPresenter newPresenter(DetailRecipientPointMapPresenterFactory moduleComponent, DetailRecipientPointMapFlowFragment fragment, MapFlowInputProvider inputProvider, RegionRepository regionRepository, RecipientPointSource orderSource, StringProvider stringProvider, Clock clock, DateFormatterContract dateFormatterContract, KeyValueStorage jsonStorage2) {
        // Preconditions.checkNotNullFromProvides checks the module's result and fails if providePresenter gives null.
        return Preconditions.checkNotNullFromProvides(moduleComponent.create(fragment, inputProvider, regionRepository, orderSource, stringProvider, clock, dateFormatterContract, jsonStorage2));
    }

    @Override
    public DetailRecipientPointMapFlowPresenter get() {
        // Each provider is resolved on every get() call, so scoping depends on each provider and
        // not on this factory.
        return newPresenter(moduleComponent, fragmentProvider.get(), inputProvider.get(), regionProvider.get(), orderProvider.get(), settingsProvider.get(), resourceProvider.get(), dateFormatterProvider.get(), jsonStorageProvider.get());
    }
}
