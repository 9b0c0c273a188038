/*
 * Builds FullscreenDetailRecipientPointFlowPresenter objects for Dagger. The constructor, or
 * create(), stores the module and three raw providers: the flow contract, the flow fragment and
 * strings. Each get() asks each provider for a value, casts it and passes the values to
 * newInstance. newInstance calls the module's createPresenter and throws a NullPointerException
 * through Preconditions.checkNotNullFromProvides if that returns null.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class FullscreenDetailRecipientPointFlowPresenter_Factory implements Factory {
    private final Provider contractProvider;
    private final Provider fragmentProvider;
    private final FullscreenDetailRecipientPointFlowPresenterFactory module;
    private final Provider stringsProvider;

    /**
     * Argument order fixes meaning, and get() casts in the same order: contract, fragment,
     * strings.
     */
    public FullscreenDetailRecipientPointFlowPresenter_Factory(FullscreenDetailRecipientPointFlowPresenterFactory fullscreenDetailRecipientPointFlowPresenterFactory, Provider contractProvider, Provider fragmentProvider, Provider stringsProvider) {
        this.module = fullscreenDetailRecipientPointFlowPresenterFactory;
        this.contractProvider = contractProvider;
        this.fragmentProvider = fragmentProvider;
        this.stringsProvider = stringsProvider;
    }

    public static FullscreenDetailRecipientPointFlowPresenter_Factory create(FullscreenDetailRecipientPointFlowPresenterFactory fullscreenDetailRecipientPointFlowPresenterFactory, Provider contractProvider, Provider fragmentProvider, Provider stringsProvider) {
        return new FullscreenDetailRecipientPointFlowPresenter_Factory(fullscreenDetailRecipientPointFlowPresenterFactory, contractProvider, fragmentProvider, stringsProvider);
    }

    /**
     * Direct callers with ready dependencies can use this instead of get(); the arguments go to
     * createPresenter unchanged.
     */
    public static FullscreenDetailRecipientPointFlowPresenter newInstance(FullscreenDetailRecipientPointFlowPresenterFactory fullscreenDetailRecipientPointFlowPresenterFactory, FullscreenDetailRecipientPointFlowContract fullscreenDetailRecipientPointFlowContract, FullscreenDetailRecipientPointFlowFragment fullscreenDetailRecipientPointFlowFragment, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(fullscreenDetailRecipientPointFlowPresenterFactory.createPresenter(fullscreenDetailRecipientPointFlowContract, fullscreenDetailRecipientPointFlowFragment, stringProvider));
    }

    /**
     * Every call runs all three providers again, so the presenter gets whatever contract and
     * fragment they return at that time.
     */
    @Override
    public FullscreenDetailRecipientPointFlowPresenter get() {
        return newInstance(this.module, (FullscreenDetailRecipientPointFlowContract) this.contractProvider.get(), (FullscreenDetailRecipientPointFlowFragment) this.fragmentProvider.get(), (StringProvider) this.stringsProvider.get());
    }
}
