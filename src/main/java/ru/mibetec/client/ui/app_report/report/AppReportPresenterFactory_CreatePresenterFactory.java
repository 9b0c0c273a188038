/*
 * Builds AppReportPresenter instances for Dagger from the module and four raw providers: the
 * fragment, a StringProvider, the AppReportModel and an AppReportRouter. Because the providers are
 * untyped, get casts each result to the type providePresenter expects. Java evaluates those calls
 * left to right, so a provider that throws stops the later ones from being read. The static
 * providePresenter holds the construction and the null check, and create mirrors the constructor.
 */
package ru.mibetec.client.ui.app_report.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.app_report.AppReportModel;

import strings.StringProvider;

import app.logging.AppReportRouter;

/**
 * Dagger factory that builds an AppReportPresenter from four providers and the module; get()
 * resolves all four dependencies anew on each call.
 */
public final class AppReportPresenterFactory_CreatePresenterFactory implements Factory {
    private final AppReportPresenterFactory module;

    /**
     * Cast to AppReportFragment and read first in get.
     */
    private final Provider fragmentProvider;

    /**
     * Despite its name, this provider supplies the StringProvider argument, as the cast in get()
     * shows.
     */
    private final Provider reportProvider;

    /**
     * Supplies the AppReportModel argument, the third cast in get.
     */
    private final Provider appReportProvider;

    /**
     * Supplies the AppReportRouter argument, read last in get.
     */
    private final Provider routerProvider;

    /**
     * Stores the providers without reading them; nothing is resolved until get.
     */
    public AppReportPresenterFactory_CreatePresenterFactory(AppReportPresenterFactory module,
            Provider fragmentProvider, Provider reportProvider,
            Provider appReportProvider, Provider routerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.reportProvider = reportProvider;
        this.appReportProvider = appReportProvider;
        this.routerProvider = routerProvider;
    }

    public static AppReportPresenter providePresenter(AppReportPresenterFactory module,
            AppReportFragment fragment, StringProvider stringProvider, AppReportModel appReportModel,
            AppReportRouter router) {
        // Preconditions.checkNotNullFromProvides wraps the module result; createPresenter must
        // yield an AppReportPresenter, so a different type fails to compile here.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider, appReportModel, router));
    }

    public static AppReportPresenterFactory_CreatePresenterFactory create(AppReportPresenterFactory module,
            Provider fragmentProvider, Provider reportProvider,
            Provider appReportProvider, Provider routerProvider) {
        return new AppReportPresenterFactory_CreatePresenterFactory(module, fragmentProvider, reportProvider,
                appReportProvider, routerProvider);
    }

    @Override
    public AppReportPresenter get() {
        // Argument order must match providePresenter: fragment, strings, model, router. Swapping
        // providers compiles but fails at runtime on the casts.
        return providePresenter(module, (AppReportFragment) fragmentProvider.get(),
                (StringProvider) reportProvider.get(), (AppReportModel) appReportProvider.get(),
                (AppReportRouter) routerProvider.get());
    }
}
