/*
 * Creates `LocationPermissionPresenter` objects from the module's `createPresenter` and three
 * dependencies held as raw providers. `get` resolves the providers, casts their values and hands
 * them to the static `newInstance`, which calls the module. The constructor and `create` only
 * store references.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Builds a LocationPermissionPresenter from the module and three providers, resolving every
 * provider again on each get().
 */
public final class LocationPermissionPresenterFactory_CreatePresenterFactory implements Factory {
    /**
     * The module owns the building logic. This factory adds only provider lookup, casting and the
     * null check.
     */
    private final LocationPermissionPresenterFactory module;

    /**
     * Must yield the `LocationPermissionFragment`, the first argument to `createPresenter`.
     */
    private final Provider fragmentProvider;

    /**
     * Must yield the `StringProvider`, as the cast in `get` requires.
     */
    private final Provider interactorProvider;

    /**
     * Must yield the Cicerone `Router`, which is passed third.
     */
    private final Provider permissionProvider;

    /**
     * Because the providers are untyped, swapping two of them here still compiles, and the mistake
     * shows only when a cast in `get` fails.
     */
    public LocationPermissionPresenterFactory_CreatePresenterFactory(
            LocationPermissionPresenterFactory module,
            Provider fragmentProvider,
            Provider interactorProvider,
            Provider permissionProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.interactorProvider = interactorProvider;
        this.permissionProvider = permissionProvider;
    }

    /**
     * A static shortcut for the constructor, with the same argument order.
     */
    public static LocationPermissionPresenterFactory_CreatePresenterFactory create(
            LocationPermissionPresenterFactory module,
            Provider fragmentProvider,
            Provider interactorProvider,
            Provider permissionProvider) {

        return new LocationPermissionPresenterFactory_CreatePresenterFactory(
                module,
                fragmentProvider,
                interactorProvider,
                permissionProvider);
    }

    /**
     * Static path that lets callers build the presenter from already-resolved values without
     * wrapping them in providers.
     */
    public static LocationPermissionPresenter newInstance(
            LocationPermissionPresenterFactory module,
            LocationPermissionFragment fragment,
            StringProvider interactor,
            Router permission) {

        // The module's result is passed through Preconditions.checkNotNullFromProvides and
        // returned, so the module decides the presenter's setup.
        return Preconditions.checkNotNullFromProvides(
                module.createPresenter(
            fragment,
            interactor,
            permission
        )
        );
    }

    /**
     * Each call asks every provider afresh and builds a new presenter; nothing is cached here.
     */
    @Override
    public LocationPermissionPresenter get() {
        // The casts must match what each provider yields, or this fails with ClassCastException at
        // runtime.
        return newInstance(module, (LocationPermissionFragment) fragmentProvider.get(), (StringProvider) interactorProvider.get(), (Router) permissionProvider.get());
    }
}
