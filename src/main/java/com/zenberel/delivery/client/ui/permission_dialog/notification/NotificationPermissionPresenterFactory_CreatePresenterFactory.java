/*
 * Creates `NotificationPermissionPresenter` objects from the module's `createPresenter` and four
 * dependencies held as raw providers. The constructor and `create` only store references. `get`
 * resolves all four providers, casts their values and passes them through the static
 * `newInstance`, where the module's result is null-checked.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import notification.NotificationPermissionRepository;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Builds a NotificationPermissionPresenter from the module and four providers, resolving each
 * provider again on every get().
 */
public final class NotificationPermissionPresenterFactory_CreatePresenterFactory implements Factory {
    /**
     * The module owns the building logic. This factory only looks up, casts and forwards the
     * arguments.
     */
    private final NotificationPermissionPresenterFactory module;

    /**
     * Must yield the `NotificationPermissionFragment`, which is passed first to `createPresenter`.
     */
    private final Provider fragmentProvider;

    /**
     * Must yield the `StringProvider`, the second argument.
     */
    private final Provider interactorProvider;

    /**
     * Must yield the `Router`, the third argument.
     */
    private final Provider permissionProvider;

    /**
     * Must yield the `NotificationPermissionRepository`, which is passed last as `settings`.
     */
    private final Provider settingsProvider;

    /**
     * With untyped providers, passing them in the wrong order still compiles, and the mistake
     * shows only when a cast in `get` fails.
     */
    public NotificationPermissionPresenterFactory_CreatePresenterFactory(
            NotificationPermissionPresenterFactory module,
            Provider fragmentProvider,
            Provider interactorProvider,
            Provider permissionProvider,
            Provider settingsProvider) {

        // These are assignments only; no provider is called until `get`.
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.interactorProvider = interactorProvider;
        this.permissionProvider = permissionProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * A static shortcut for the constructor, with the same argument order.
     */
    public static NotificationPermissionPresenterFactory_CreatePresenterFactory create(
            NotificationPermissionPresenterFactory module,
            Provider fragmentProvider,
            Provider interactorProvider,
            Provider permissionProvider,
            Provider settingsProvider) {

        return new NotificationPermissionPresenterFactory_CreatePresenterFactory(
                module,
                fragmentProvider,
                interactorProvider,
                permissionProvider,
                settingsProvider);
    }

    /**
     * Static path for callers that already hold resolved values; arguments reach the module in the
     * order given here.
     */
    public static NotificationPermissionPresenter newInstance(
            NotificationPermissionPresenterFactory module,
            NotificationPermissionFragment fragment,
            StringProvider interactor,
            Router permission,
            NotificationPermissionRepository settings) {

        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned as the presenter type.
        return Preconditions.checkNotNullFromProvides(
                module.createPresenter(
            fragment,
            interactor,
            permission,
            settings
        )
        );
    }

    /**
     * Every call builds a new presenter from fresh provider values; no instance is cached here.
     */
    @Override
    public NotificationPermissionPresenter get() {
        // Each cast must match its provider's output type, otherwise a ClassCastException is
        // thrown here.
        return newInstance(
                module,
                (NotificationPermissionFragment) fragmentProvider.get(),
                (StringProvider) interactorProvider.get(),
                (Router) permissionProvider.get(),
                (NotificationPermissionRepository) settingsProvider.get());
    }
}
