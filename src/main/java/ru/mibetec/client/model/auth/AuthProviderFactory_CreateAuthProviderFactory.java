/*
 * Supplies an AuthProviderContract for injection. get reads each of its six providers once, casts
 * the values and passes them with the module to provideAuthProvider, which calls
 * createAuthProvider on the module. Nothing is cached, so every get calls createAuthProvider
 * again. The constructor and create take the same arguments in the same order, and get relies on
 * that order to pair providers with parameters.
 */
package ru.mibetec.client.model.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.base.model.session.SessionProviderContract;

import time.Clock;

/**
 * Injection factory for the auth provider; the seven providers are read in constructor order on
 * each get.
 */
public final class AuthProviderFactory_CreateAuthProviderFactory implements Factory {
    /**
     * The module instance whose createAuthProvider does the construction.
     */
    private final AuthProviderFactory module;

    /**
     * Raw Provider fields return Object from get, hence the casts there. networkClientProvider
     * feeds the ApiFactory argument.
     */
    private final Provider networkClientProvider;

    /**
     * apiProvider supplies the AppDatabase passed as db.
     */
    private final Provider apiProvider;

    private final Provider tokenMapperProvider;

    private final Provider sessionProvider;

    private final Provider errorHandlerProvider;

    /**
     * trackerProvider supplies the Clock.
     */
    private final Provider trackerProvider;

    public AuthProviderFactory_CreateAuthProviderFactory(
            AuthProviderFactory module,
            Provider networkClientProvider,
            Provider apiProvider,
            Provider tokenMapperProvider,
            Provider sessionProvider,
            Provider errorHandlerProvider,
            Provider trackerProvider
    ) {
        this.module = module;
        this.networkClientProvider = networkClientProvider;
        this.apiProvider = apiProvider;
        this.tokenMapperProvider = tokenMapperProvider;
        this.sessionProvider = sessionProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public AuthProviderContract get() {
        // The casts rely on each provider yielding the matching type; a miswired provider fails
        // here with ClassCastException.
        return provideAuthProvider(module, (ApiFactory) networkClientProvider.get(), (AppDatabase) apiProvider.get(), (AuthTokenMapper) tokenMapperProvider.get(), (SessionProviderContract) sessionProvider.get(), (GlobalApiErrorHandlerContract) errorHandlerProvider.get(), (Clock) trackerProvider.get());
    }

    /**
     * Static, so callers holding resolved values can build the provider without Provider wrappers.
     * A null from createAuthProvider ends in NullPointerException.
     */
    public static AuthProviderContract provideAuthProvider(AuthProviderFactory instance,
            ApiFactory networkClient, AppDatabase db, AuthTokenMapper tokenMapper,
            SessionProviderContract sessionProvider,
            GlobalApiErrorHandlerContract errorHandler, Clock clock) {
        // Preconditions.checkNotNullFromProvides wraps the value from createAuthProvider before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createAuthProvider(networkClient, db, tokenMapper, sessionProvider, errorHandler, clock));
    }

    public static AuthProviderFactory_CreateAuthProviderFactory create(AuthProviderFactory module,
            Provider networkClientProvider, Provider apiProvider,
            Provider tokenMapperProvider, Provider sessionProvider,
            Provider errorHandlerProvider, Provider trackerProvider) {
        // With raw types, swapping two Provider arguments here still compiles and only fails when
        // get casts.
        return new AuthProviderFactory_CreateAuthProviderFactory(module, networkClientProvider, apiProvider,
                tokenMapperProvider, sessionProvider, errorHandlerProvider, trackerProvider);
    }
}
