/*
 * Builds DetailRecipientPointPresenter objects for Dagger. The constructor, or create(), stores
 * the DetailRecipientPointPresenterFactory module and eight raw providers. get() pulls one value
 * from each provider, casts it and passes the values with the module to newInstance. newInstance
 * calls createPresenter and throws a NullPointerException through
 * Preconditions.checkNotNullFromProvides if that returns null. The fields are declared in a
 * different order from the constructor and createPresenter arguments, so match providers by name,
 * not by field position.
 */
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

public final class DetailRecipientPointPresenter_Factory implements Factory {
    private final Provider appConfigProvider;
    private final Provider dateFormatterProvider;
    private final Provider stringsProvider;
    private final Provider fragmentProvider;
    /**
     * The module itself, not a Provider; every get() builds through this same instance.
     */
    private final DetailRecipientPointPresenterFactory module;
    private final Provider recipientPointProviderProvider;
    private final Provider regionProvider;
    private final Provider clipboardProviderProvider;
    private final Provider phoneFormatProviderProvider;

    /**
     * Positions fix the meaning. The second provider (stringsProvider) yields strings, the fifth
     * (clipboardProviderProvider) the clipboard, the sixth (phoneFormatProviderProvider) phone
     * formatting and the eighth (recipientPointProviderProvider) the RecipientPointSource.
     */
    public DetailRecipientPointPresenter_Factory(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, Provider fragmentProvider, Provider stringsProvider, Provider dateFormatterProvider, Provider appConfigProvider, Provider clipboardProviderProvider, Provider phoneFormatProviderProvider, Provider regionProvider, Provider recipientPointProviderProvider) {
        // Assignment order does not matter here; what matters is that each parameter lands in the
        // field that get() reads for its type.
        this.module = detailRecipientPointPresenterFactory;
        this.fragmentProvider = fragmentProvider;
        this.stringsProvider = stringsProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.appConfigProvider = appConfigProvider;
        this.clipboardProviderProvider = clipboardProviderProvider;
        this.phoneFormatProviderProvider = phoneFormatProviderProvider;
        this.regionProvider = regionProvider;
        this.recipientPointProviderProvider = recipientPointProviderProvider;
    }

    /**
     * Forwards all nine arguments to the constructor unchanged and in order.
     */
    public static DetailRecipientPointPresenter_Factory create(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, Provider fragmentProvider, Provider stringsProvider, Provider dateFormatterProvider, Provider appConfigProvider, Provider clipboardProviderProvider, Provider phoneFormatProviderProvider, Provider regionProvider, Provider recipientPointProviderProvider) {
        return new DetailRecipientPointPresenter_Factory(detailRecipientPointPresenterFactory, fragmentProvider, stringsProvider, dateFormatterProvider, appConfigProvider, clipboardProviderProvider, phoneFormatProviderProvider, regionProvider, recipientPointProviderProvider);
    }

    /**
     * Arguments run in constructor order, and createPresenter receives them in that same order
     * without the module, so a direct caller supplies eight ready dependencies.
     */
    public static DetailRecipientPointPresenter newInstance(DetailRecipientPointPresenterFactory detailRecipientPointPresenterFactory, DetailRecipientPointFragment detailRecipientPointFragment, StringProvider stringProvider, DateFormatterContract dateFormatterContract, AppConfigRepository appConfigRepository, ClipboardProvider clipboardProvider, PhoneFormatProvider phoneFormatProvider, RegionRepository regionRepository, RecipientPointSource recipientPointSource) {
        return Preconditions.checkNotNullFromProvides(detailRecipientPointPresenterFactory.createPresenter(detailRecipientPointFragment, stringProvider, dateFormatterContract, appConfigRepository, clipboardProvider, phoneFormatProvider, regionRepository, recipientPointSource));
    }

    /**
     * Each call asks all eight providers again, including the fragment provider, so the presenter
     * gets whichever DetailRecipientPointFragment that provider returns at that time.
     */
    @Override
    public DetailRecipientPointPresenter get() {
        // The casts follow constructor position, so keep both in step when adding a dependency.
        return newInstance(this.module, (DetailRecipientPointFragment) this.fragmentProvider.get(), (StringProvider) this.stringsProvider.get(), (DateFormatterContract) this.dateFormatterProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (ClipboardProvider) this.clipboardProviderProvider.get(), (PhoneFormatProvider) this.phoneFormatProviderProvider.get(), (RegionRepository) this.regionProvider.get(), (RecipientPointSource) this.recipientPointProviderProvider.get());
    }
}
