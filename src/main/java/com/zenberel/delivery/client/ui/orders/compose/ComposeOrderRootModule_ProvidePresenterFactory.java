/*
 * Assembles a ComposeOrderRootPresenter by handing the module sixteen dependencies for its
 * providePresenter method. Each dependency arrives as a raw Provider stored at construction. get()
 * asks every Provider for an instance, casts each one and passes the results to the static
 * providePresenter helper, which forwards them unchanged and throws if the module returns null.
 * create() only wraps the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import app.compose.order.ComposeOrderStore;
import app.template.ApiTemplateFormatter;

import com.talledor.base.jsonstorage.KeyValueStorage;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gst.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.model.volume_discount.VolumeDiscountSettings;

import strings.StringProvider;

public final class ComposeOrderRootModule_ProvidePresenterFactory
        implements Factory<ComposeOrderRootPresenter> {
    /**
     * Module whose providePresenter does the actual construction; it is a plain object, not a
     * Provider, so the same instance serves every get() call.
     */
    private final ComposeOrderRootModule module;

    /**
     * Raw Providers, one per presenter argument; none carries a type parameter, so each element
     * type is checked only by the matching cast in get().
     */
    private final Provider fragmentProvider;

    private final Provider composeOrderRepositoryProvider;

    private final Provider composeOrderStoreProvider;

    private final Provider authProviderProvider;

    private final Provider analyticsSystemProvider;

    /**
     * Its element type is the one ComposeOrderRootModule_ProvideFormReferenceHolderFactory
     * produces; the presenter receives whatever instance this Provider returns at get() time.
     */
    private final Provider formSharedReferenceHolderProvider;

    private final Provider globalErrorHandlerProvider;

    private final Provider stringProviderProvider;

    private final Provider currencyFormatProviderProvider;

    private final Provider orderServiceProvider;

    private final Provider volumeDiscountSettingsProvider;

    private final Provider syveViaStoreProvider;

    /**
     * Named jsonStorage but cast to KeyValueStorage in get(), so the binding behind it must supply
     * that type.
     */
    private final Provider jsonStorageProvider;

    private final Provider firebaseConfigProviderProvider;

    private final Provider apiTemplateFormatterProvider;

    /**
     * Supplies an ordinary argument for providePresenter; only the field named module is invoked
     * to build the presenter.
     */
    private final Provider appReportPresenterModuleProvider;

    /**
     * Stores references only; no Provider is called here, so dependencies are resolved lazily on
     * each get().
     */
    public ComposeOrderRootModule_ProvidePresenterFactory(
            ComposeOrderRootModule module,
            Provider fragmentProvider,
            Provider composeOrderRepositoryProvider,
            Provider composeOrderStoreProvider,
            Provider authProviderProvider,
            Provider analyticsSystemProvider,
            Provider formSharedReferenceHolderProvider,
            Provider globalErrorHandlerProvider,
            Provider stringProviderProvider,
            Provider currencyFormatProviderProvider,
            Provider orderServiceProvider,
            Provider volumeDiscountSettingsProvider,
            Provider syveViaStoreProvider,
            Provider jsonStorageProvider,
            Provider firebaseConfigProviderProvider,
            Provider apiTemplateFormatterProvider,
            Provider appReportPresenterModuleProvider) {
        // A null Provider is stored without complaint and only fails with NullPointerException
        // when get() calls it.
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.composeOrderRepositoryProvider = composeOrderRepositoryProvider;
        this.composeOrderStoreProvider = composeOrderStoreProvider;
        this.authProviderProvider = authProviderProvider;
        this.analyticsSystemProvider = analyticsSystemProvider;
        this.formSharedReferenceHolderProvider = formSharedReferenceHolderProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.currencyFormatProviderProvider = currencyFormatProviderProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.volumeDiscountSettingsProvider = volumeDiscountSettingsProvider;
        this.syveViaStoreProvider = syveViaStoreProvider;
        this.jsonStorageProvider = jsonStorageProvider;
        this.firebaseConfigProviderProvider = firebaseConfigProviderProvider;
        this.apiTemplateFormatterProvider = apiTemplateFormatterProvider;
        this.appReportPresenterModuleProvider = appReportPresenterModuleProvider;
    }

    @Override
    public ComposeOrderRootPresenter get() {
        // Each argument is cast to the declared type of the providePresenter parameter at the same
        // position, so the cast list and the parameter list must stay in the same order.
        return providePresenter(
                module,
                (ComposeOrderRootFragment) fragmentProvider.get(),
                (ComposeOrderRepository) composeOrderRepositoryProvider.get(),
                (ComposeOrderStore) composeOrderStoreProvider.get(),
                (AuthProviderContract) authProviderProvider.get(),
                (MibetecAnalyticsSystem) analyticsSystemProvider.get(),
                (ComposeOrderFormSharedReferenceHolder) formSharedReferenceHolderProvider.get(),
                (GlobalApiErrorHandlerContract) globalErrorHandlerProvider.get(),
                (StringProvider) stringProviderProvider.get(),
                (CurrencyFormatProvider) currencyFormatProviderProvider.get(),
                (OrderService) orderServiceProvider.get(),
                (VolumeDiscountSettings) volumeDiscountSettingsProvider.get(),
                (SyveViaStore) syveViaStoreProvider.get(),
                (KeyValueStorage) jsonStorageProvider.get(),
                (FirebaseConfigProviderContract) firebaseConfigProviderProvider.get(),
                (ApiTemplateFormatter) apiTemplateFormatterProvider.get(),
                (AppReportPresenterModule) appReportPresenterModuleProvider.get());
    }

    /**
     * Static entry point used when wiring the graph; equivalent to calling the constructor with
     * the same seventeen arguments in the same order.
     */
    public static ComposeOrderRootModule_ProvidePresenterFactory create(
            ComposeOrderRootModule module,
            Provider fragmentProvider,
            Provider composeOrderRepositoryProvider,
            Provider composeOrderStoreProvider,
            Provider authProviderProvider,
            Provider analyticsSystemProvider,
            Provider formSharedReferenceHolderProvider,
            Provider globalErrorHandlerProvider,
            Provider stringProviderProvider,
            Provider currencyFormatProviderProvider,
            Provider orderServiceProvider,
            Provider volumeDiscountSettingsProvider,
            Provider syveViaStoreProvider,
            Provider jsonStorageProvider,
            Provider firebaseConfigProviderProvider,
            Provider apiTemplateFormatterProvider,
            Provider appReportPresenterModuleProvider) {
        return new ComposeOrderRootModule_ProvidePresenterFactory(
                module,
                fragmentProvider,
                composeOrderRepositoryProvider,
                composeOrderStoreProvider,
                authProviderProvider,
                analyticsSystemProvider,
                formSharedReferenceHolderProvider,
                globalErrorHandlerProvider,
                stringProviderProvider,
                currencyFormatProviderProvider,
                orderServiceProvider,
                volumeDiscountSettingsProvider,
                syveViaStoreProvider,
                jsonStorageProvider,
                firebaseConfigProviderProvider,
                apiTemplateFormatterProvider,
                appReportPresenterModuleProvider);
    }

    /**
     * Takes already-resolved objects instead of Providers, so it can be called with concrete
     * instances directly, without going through get().
     */
    public static ComposeOrderRootPresenter providePresenter(
            ComposeOrderRootModule instance,
            ComposeOrderRootFragment fragment,
            ComposeOrderRepository composeOrderRepository,
            ComposeOrderStore composeOrderStore,
            AuthProviderContract authProvider,
            MibetecAnalyticsSystem analyticsSystem,
            ComposeOrderFormSharedReferenceHolder formSharedReferenceHolder,
            GlobalApiErrorHandlerContract globalErrorHandler,
            StringProvider stringProvider,
            CurrencyFormatProvider currencyFormatProvider,
            OrderService orderService,
            VolumeDiscountSettings volumeDiscountSettings,
            SyveViaStore syveViaStore,
            KeyValueStorage jsonStorage,
            FirebaseConfigProviderContract firebaseConfigProvider,
            ApiTemplateFormatter apiTemplateFormatter,
            AppReportPresenterModule appReportPresenterModule) {
        // Delegates to the module and throws NullPointerException if it returned null, so get()
        // never hands out a null presenter.
        return Preconditions.checkNotNullFromProvides(
                instance.providePresenter(
                        fragment,
                        composeOrderRepository,
                        composeOrderStore,
                        authProvider,
                        analyticsSystem,
                        formSharedReferenceHolder,
                        globalErrorHandler,
                        stringProvider,
                        currencyFormatProvider,
                        orderService,
                        volumeDiscountSettings,
                        syveViaStore,
                        jsonStorage,
                        firebaseConfigProvider,
                        apiTemplateFormatter,
                        appReportPresenterModule));
    }
}
