/*
 * Wraps the module's createPresenter in a Dagger Factory for the notification centre. The
 * constructor and create only store four untyped providers. get resolves and casts each one and
 * passes them to the static createPresenter, which calls the module and rejects a null result
 * through Preconditions. Both the static method and get take the values in the order interactor,
 * strings, fragment, auth.
 */
package ru.mibetec.client.ui.notification_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor;
import strings.StringProvider;

/**
 * Dagger factory for NotificationCenterPresenter; each get fetches the interactor, strings,
 * fragment and auth anew and delegates to centerRouter.
 */
public final class NotificationCenterPresenterFactory_CreatePresenterFactory implements Factory {
    /**
     * The NotificationCenterPresenterFactory module, named centerRouter, whose createPresenter
     * does the construction.
     */
    private final NotificationCenterPresenterFactory centerRouter;
    private final Provider interactorProvider;
    private final Provider factoryProvider;
    private final Provider fragmentProvider;
    private final Provider authProvider;

    /**
     * Argument order must stay interactor, strings, fragment, auth. All four are untyped
     * providers, so a swap still compiles and only fails with ClassCastException in get.
     */
    public NotificationCenterPresenterFactory_CreatePresenterFactory(NotificationCenterPresenterFactory centerRouter, Provider interactorProvider, Provider factoryProvider, Provider fragmentProvider, Provider authProvider) {
        this.centerRouter = centerRouter;
        this.interactorProvider = interactorProvider;
        this.factoryProvider = factoryProvider;
        this.fragmentProvider = fragmentProvider;
        this.authProvider = authProvider;
    }

    public static NotificationCenterPresenterFactory_CreatePresenterFactory create(NotificationCenterPresenterFactory centerRouter, Provider interactorProvider, Provider factoryProvider, Provider fragmentProvider, Provider authProvider) {
        return new NotificationCenterPresenterFactory_CreatePresenterFactory(centerRouter, interactorProvider, factoryProvider, fragmentProvider, authProvider);
    }

    /**
     * Static so generated code can call it directly; the createPresenter result is already a
     * NotificationCenterPresenter.
     */
    public static NotificationCenterPresenter createPresenter(NotificationCenterPresenterFactory centerRouter, NotificationCenterInteractor interactor, StringProvider stringProvider, NotificationCenterFragment fragment, AuthProviderContract authProvider) {
        // A null from the module throws NullPointerException here; the four values reach the
        // module in the order they arrive.
        return Preconditions.checkNotNullFromProvides(centerRouter.createPresenter(interactor, stringProvider, fragment, authProvider));
    }

    @Override
    public NotificationCenterPresenter get() {
        // factoryProvider must supply a StringProvider despite its name; any other binding fails
        // here with ClassCastException.
        return createPresenter(
                this.centerRouter,
                (NotificationCenterInteractor) this.interactorProvider.get(),
                (StringProvider) this.factoryProvider.get(),
                (NotificationCenterFragment) this.fragmentProvider.get(),
                (AuthProviderContract) this.authProvider.get());
    }
}
