/*
 * Builds the ApiFactory for injection. get() pulls a session provider, captcha manager, global
 * error handler, current country and device id source from five injected providers and passes
 * them, with the module, to createApiFactory. The static provideApiFactory does the work and lets
 * callers supply the values directly, while create() only wraps the constructor. Nothing is
 * cached, so every get() asks each provider again and makes a fresh factory call.
 */
package ru.mibetec.base.model.network;

import app.state.CaptchaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.device_id.DeviceIdSource;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.base.model.session.SessionProviderContract;

public final class NetworkClientProvider implements Factory<ApiFactory> {

    private final ApiFactoryProvider module;

    /**
     * All five providers are raw, so get() casts each result; a provider that hands back another
     * type fails with ClassCastException.
     */
    private final Provider sessionProvider;

    private final Provider userAgentProvider;

    private final Provider errorHandlerProvider;

    private final Provider countryProvider;

    private final Provider apiKeyProvider;

    public NetworkClientProvider(
            ApiFactoryProvider module,
            Provider sessionProvider,
            Provider userAgentProvider,
            Provider errorHandlerProvider,
            Provider countryProvider,
            Provider apiKeyProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.userAgentProvider = userAgentProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.countryProvider = countryProvider;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public ApiFactory get() {
        // As the casts show, the provider named userAgentProvider supplies the CaptchaManager and
        // apiKeyProvider supplies the DeviceIdSource; the argument order must match
        // provideApiFactory's parameters.
        return provideApiFactory(
                module,
                (SessionProviderContract) sessionProvider.get(),
                (CaptchaManager) userAgentProvider.get(),
                (GlobalApiErrorHandlerContract) errorHandlerProvider.get(),
                (Country) countryProvider.get(),
                (DeviceIdSource) apiKeyProvider.get());
    }

    public static NetworkClientProvider create(
            ApiFactoryProvider module,
            Provider sessionProvider,
            Provider userAgentProvider,
            Provider errorHandlerProvider,
            Provider countryProvider,
            Provider apiKeyProvider) {
        return new NetworkClientProvider(
                module,
                sessionProvider,
                userAgentProvider,
                errorHandlerProvider,
                countryProvider,
                apiKeyProvider);
    }

    public static ApiFactory provideApiFactory(
            ApiFactoryProvider module,
            SessionProviderContract sessionProvider,
            CaptchaManager captchaManager,
            GlobalApiErrorHandlerContract errorHandler,
            Country currentCountry,
            DeviceIdSource apiKey) {
        // Throws NullPointerException if createApiFactory returns null.
        return Preconditions.checkNotNullFromProvides(
                module.createApiFactory(
                        sessionProvider,
                        captchaManager,
                        errorHandler,
                        currentCountry,
                        apiKey));
    }
}
