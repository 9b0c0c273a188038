/*
 * Supplies SmsCodePromptPresenter instances to dependency injection. It holds a module and seven
 * providers, and each get() pulls one value from every provider, casts it to the type the module
 * expects, and hands them all to the module's createPresenter. create and the constructor only
 * store their arguments, so nothing is resolved until get() runs.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;
import javax.inject.Provider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.OtpRetriever;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import strings.StringProvider;

public final class SmsCodePromptProvidePresenterFactory implements Factory<SmsCodePromptPresenter> {
    /**
     * Module whose createPresenter builds the presenter; this factory adds no logic of its own.
     */
    private final SmsCodePromptPresenterFactory module;

    /**
     * Raw providers whose values are cast in get(), so a provider yielding another type fails
     * there with ClassCastException.
     */
    private final Provider interactorProvider;

    private final Provider fragmentProvider;

    private final Provider appConfigProvider;

    private final Provider authProviderProvider;

    private final Provider routerProvider;

    private final Provider pushHandlerProvider;

    private final Provider sessionProvider;

    public SmsCodePromptProvidePresenterFactory(SmsCodePromptPresenterFactory module, Provider interactorProvider, Provider fragmentProvider, Provider appConfigProvider, Provider authProviderProvider, Provider routerProvider, Provider pushHandlerProvider, Provider sessionProvider) {
        this.module = module;
    this.interactorProvider = interactorProvider;
    this.fragmentProvider = fragmentProvider;
    this.appConfigProvider = appConfigProvider;
    this.authProviderProvider = authProviderProvider;
    this.routerProvider = routerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.sessionProvider = sessionProvider;
    }

    public static SmsCodePromptProvidePresenterFactory create(SmsCodePromptPresenterFactory module, Provider interactorProvider, Provider fragmentProvider, Provider appConfigProvider, Provider authProviderProvider, Provider routerProvider, Provider pushHandlerProvider, Provider sessionProvider) {  
        return new SmsCodePromptProvidePresenterFactory(module, interactorProvider, fragmentProvider, appConfigProvider, authProviderProvider, routerProvider, pushHandlerProvider, sessionProvider);
    }

    /**
     * Static entry that calls the module directly with already resolved values, so callers can
     * skip the providers; the arguments pass through in the order createPresenter takes them.
     */
    public static SmsCodePromptPresenter proxyProvidePresenter(SmsCodePromptPresenterFactory instance, StringProvider interactor, SmsCodePromptFragment fragment, AppConfigRepository appConfig, AuthProviderContract authProvider, PhoneFormatUtils router, GlobalPushHandlerContract pushHandler, OtpRetriever session) {
        // Preconditions.checkNotNullFromProvides wraps the module's result; the null handling of that call is not shown here.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment, appConfig, authProvider, router, pushHandler, session));
    }

    /**
     * A new set of provider values is fetched on every call; whether those values are shared or
     * fresh depends on each provider.
     */
    @Override
    public SmsCodePromptPresenter get() {
        return proxyProvidePresenter(module, (StringProvider) interactorProvider.get(), (SmsCodePromptFragment) fragmentProvider.get(), (AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProviderProvider.get(), (PhoneFormatUtils) routerProvider.get(), (GlobalPushHandlerContract) pushHandlerProvider.get(), (OtpRetriever) sessionProvider.get());
    }
}
