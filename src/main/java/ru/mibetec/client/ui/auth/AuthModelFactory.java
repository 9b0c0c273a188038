package ru.mibetec.client.ui.auth;

import dagger.internal.Factory;

import inject.PresenterProvider;

import ru.mibetec.client.model.auth.AuthTokenMapper;

import resources.StringProvider;

/**
 * Provides the AuthTokenMapper; its only dependency is a StringProvider read on every get().
 */
public final class AuthModelFactory implements Factory {
    private final AuthUiModule module;
    private final PresenterProvider dependencyProvider;

    public AuthModelFactory(AuthUiModule module, PresenterProvider dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static AuthModelFactory create(AuthUiModule module, PresenterProvider dependencyProvider) {
        return new AuthModelFactory(module, dependencyProvider);
    }

    public static AuthTokenMapper provideAuthModel(AuthUiModule module, StringProvider dependency) {
        // The module's result passes through Preconditions.e before it is returned.
        return dagger.internal.Preconditions.e(module.provideAuthTokenMapper(dependency));
    }

    @Override
    public AuthTokenMapper get() {
        return provideAuthModel(this.module, (StringProvider)this.dependencyProvider.get());
    }
}
