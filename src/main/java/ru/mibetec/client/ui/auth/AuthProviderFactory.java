/*
 * Dagger factory for the OtpRetriever. The static provideAuthProvider forwards a Context, an
 * AppConfigRepository and an AuthProviderContract to the module's otpRetriever method, and get()
 * feeds it the values of the three providers.
 */
package ru.mibetec.client.ui.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.OtpRetriever;

import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Provides the OtpRetriever from context, app config and auth contract, looked up anew on each
 * get().
 */
public final class AuthProviderFactory implements Factory {
    private final AuthUiModule module;
    /**
     * Each of these three raw providers is read once per get(). Its value is cast to the matching
     * parameter type: Context, AppConfigRepository and AuthProviderContract, in that order.
     */
    private final Provider contextProvider;
    private final Provider configProvider;
    private final Provider contractProvider;

    public AuthProviderFactory(AuthUiModule module, Provider contextProvider, Provider configProvider, Provider contractProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.contractProvider = contractProvider;
    }

    public static AuthProviderFactory create(AuthUiModule module, Provider contextProvider, Provider configProvider, Provider contractProvider) {
        return new AuthProviderFactory(module, contextProvider, configProvider, contractProvider);
    }

    public static OtpRetriever provideAuthProvider(AuthUiModule module, Context context, AppConfigRepository config, AuthProviderContract contract) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.otpRetriever(context, config, contract));
    }

    @Override
    public OtpRetriever get() {
        // The providers are read in argument order, context first. A wrong type from any of them
        // throws ClassCastException before the module is called.
        return provideAuthProvider(this.module, (Context)this.contextProvider.get(), (AppConfigRepository)this.configProvider.get(), (AuthProviderContract)this.contractProvider.get());
    }
}
