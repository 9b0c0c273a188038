/*
 * Wraps the module's createPresenter in a Dagger Factory. The constructor and create store four
 * untyped providers, and get resolves each one, casts it to its parameter type and hands
 * everything to the static providePresenter. providePresenter calls the module and rejects a null
 * result through Preconditions, so a broken binding fails where the presenter is made.
 */
package ru.mibetec.client.ui.maintenance_mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.appconfig.AppConfigRepository;
import maintenance.MaintenanceInteractor;
import strings.StringProvider;

/**
 * Dagger factory for MaintenancePresenter; each get resolves the fragment, strings, interactor and
 * config anew and asks maintenanceRouter to build the presenter.
 */
public final class MaintenancePresenterFactory_CreatePresenterFactory implements Factory {
    /**
     * Named maintenanceRouter, but it is the MaintenancePresenterFactory module whose
     * createPresenter builds the presenter.
     */
    private final MaintenancePresenterFactory maintenanceRouter;
    private final Provider fragmentProvider;
    private final Provider viewProvider;
    private final Provider navigatorProvider;
    private final Provider configProvider;

    /**
     * Only stores the providers; nothing is resolved until get, so a missing binding goes
     * unnoticed here.
     */
    public MaintenancePresenterFactory_CreatePresenterFactory(MaintenancePresenterFactory maintenanceRouter, Provider fragmentProvider, Provider viewProvider, Provider navigatorProvider, Provider configProvider) {
        this.maintenanceRouter = maintenanceRouter;
        this.fragmentProvider = fragmentProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static so generated code can call it directly; parameter order must match
     * maintenanceRouter.createPresenter.
     */
    public static MaintenancePresenter providePresenter(MaintenancePresenterFactory maintenanceRouter, MaintenanceFragment fragment, StringProvider viewProvider, MaintenanceInteractor navigator, AppConfigRepository configProvider) {
        // A null from createPresenter throws a NullPointerException with Dagger's provides-method
        // message instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(maintenanceRouter.createPresenter(fragment, viewProvider, navigator, configProvider));
    }

    public static MaintenancePresenterFactory_CreatePresenterFactory create(MaintenancePresenterFactory maintenanceRouter, Provider fragmentProvider, Provider viewProvider, Provider navigatorProvider, Provider configProvider) {
        return new MaintenancePresenterFactory_CreatePresenterFactory(maintenanceRouter, fragmentProvider, viewProvider, navigatorProvider, configProvider);
    }

    @Override
    public MaintenancePresenter get() {
        // Casts depend on the bindings: viewProvider must supply a StringProvider and
        // navigatorProvider a MaintenanceInteractor, whatever their field names say; a mismatch
        // throws ClassCastException.
        return providePresenter(this.maintenanceRouter,
                (MaintenanceFragment) this.fragmentProvider.get(),
                (StringProvider) this.viewProvider.get(),
                (MaintenanceInteractor) this.navigatorProvider.get(),
                (AppConfigRepository) this.configProvider.get());
    }
}
