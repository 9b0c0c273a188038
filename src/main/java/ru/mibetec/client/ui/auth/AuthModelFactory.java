/*
 * Supplies an AuthTokenMapper. get() takes a StringProvider from its provider and passes it with
 * the module to provideAuthModel, which returns the result of the module's
 * provideAuthErrorTextProvider.
 */
package ru.mibetec.client.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthTokenMapper;

import strings.StringProvider;

public final class AuthModelFactory implements Factory {
    private final AuthUiModule module;
    /**
     * Its value is cast to StringProvider in get(); any other type throws ClassCastException.
     */
    private final Provider dependencyProvider;

    public AuthModelFactory(AuthUiModule module, Provider dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static AuthModelFactory create(AuthUiModule module, Provider dependencyProvider) {
        return new AuthModelFactory(module, dependencyProvider);
    }

    public static AuthTokenMapper provideAuthModel(AuthUiModule module, StringProvider dependency) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthErrorTextProvider(dependency));
    }

    /**
     * No caching: every call asks the provider again and calls the module again.
     */
    @Override
    public AuthTokenMapper get() {
        return provideAuthModel(this.module, (StringProvider)this.dependencyProvider.get());
    }
}
