package ru.mibetec.client.ui.auth;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the CredentialsStorage backed by the KeyValueStorage taken from the provider on every
 * get().
 */
public final class AuthLocalStorageFactory implements Factory {
    private final AuthUiModule module;
    private final Provider jsonStorageProvider;

    public AuthLocalStorageFactory(AuthUiModule module, Provider jsonStorageProvider) {
        this.module = module;
        this.jsonStorageProvider = jsonStorageProvider;
    }

    public static AuthLocalStorageFactory create(AuthUiModule module, Provider jsonStorageProvider) {
        return new AuthLocalStorageFactory(module, jsonStorageProvider);
    }

    public static ru.mibetec.client.model.auth.local.CredentialsStorage provideAuthLocalModel(AuthUiModule module, KeyValueStorage jsonStorage) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthLocalStorage(jsonStorage));
    }

    @Override
    public ru.mibetec.client.model.auth.local.CredentialsStorage get() {
        // The provider must yield a KeyValueStorage, or this cast throws.
        return provideAuthLocalModel(this.module, (KeyValueStorage)this.jsonStorageProvider.get());
    }
}
