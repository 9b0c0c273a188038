package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.RecipientPointSource;
import ru.mibetec.model.region.RegionRepository;

import clipboard.ClipboardProvider;

import phone.PhoneFormatProvider;

import strings.StringProvider;

/**
 * Builds a DetailRecipientPointPresenter on each get() from eight providers plus the module.
 */
public final class DetailRecipientPointPresenter_Factory implements Factory {
    private final Provider appConfigProvider;
    private final Provider dateFormatterProvider;
    private final Provider featureProvider;
    private final Provider fragmentProvider;
    private final DetailRecipientPointPresenterFactory module;
    private final Provider orderProvider;
    private final Provider regionProvider;
    private final Provider resourcesProvider;
    private final Provider sessionProvider;

    /**
     * Positions fix the meaning. The second provider (featureProvider) yields strings, the fifth
     * (resourcesProvider) the clipboard, the sixth (sessionProvider) phone formatting and the
     * eighth (orderProvider) the RecipientPointSource.
     */
    public DetailRecipientPointPresenter_Factory(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3, Provider presenterProvider4, Provider presenterProvider5, Provider presenterProvider6, Provider presenterProvider7, Provider presenterProvider8) {
        this.module = detailRecipientPointPresenterFactory;
        this.fragmentProvider = presenterProvider;
        this.featureProvider = presenterProvider2;
        this.dateFormatterProvider = presenterProvider3;
        this.appConfigProvider = presenterProvider4;
        this.resourcesProvider = presenterProvider5;
        this.sessionProvider = presenterProvider6;
        this.regionProvider = presenterProvider7;
        this.orderProvider = presenterProvider8;
    }

    public static DetailRecipientPointPresenter_Factory create(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3, Provider presenterProvider4, Provider presenterProvider5, Provider presenterProvider6, Provider presenterProvider7, Provider presenterProvider8) {
        return new DetailRecipientPointPresenter_Factory(detailRecipientPointPresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5, presenterProvider6, presenterProvider7, presenterProvider8);
    }

    /**
     * Argument order must match the module's createPresenter parameter list.
     */
    public static DetailRecipientPointPresenter newInstance(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, DetailRecipientPointFragment detailRecipientPointFragment, StringProvider stringProvider, DateFormatterContract dateFormatterContract, AppConfigRepository appConfigRepository, ClipboardProvider clipboardProvider, PhoneFormatProvider phoneFormatProvider, RegionRepository regionRepository, RecipientPointSource recipientPointSource) {
        return Preconditions.checkNotNullFromProvides(detailRecipientPointPresenterFactory.createPresenter(detailRecipientPointFragment, stringProvider, dateFormatterContract, appConfigRepository, clipboardProvider, phoneFormatProvider, regionRepository, recipientPointSource));
    }

    /**
     * No caching; each call asks every provider again.
     */
    @Override
    public DetailRecipientPointPresenter get() {
        // The casts follow constructor position rather than field name, so keep both in step when
        // adding a dependency.
        return newInstance(this.module, (DetailRecipientPointFragment) this.fragmentProvider.get(), (StringProvider) this.featureProvider.get(), (DateFormatterContract) this.dateFormatterProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (ClipboardProvider) this.resourcesProvider.get(), (PhoneFormatProvider) this.sessionProvider.get(), (RegionRepository) this.regionProvider.get(), (RecipientPointSource) this.orderProvider.get());
    }
}
