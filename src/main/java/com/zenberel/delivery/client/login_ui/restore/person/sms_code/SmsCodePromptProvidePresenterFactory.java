package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import dagger.internal.c_2;
import dagger.internal.e_2;

import phone.PhoneFormatUtils;
import providers.PresenterProvider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.SessionStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import resources.StringProvider;

/**
 * Provider that builds a fresh presenter on every get() by pulling each dependency from its
 * provider and handing them to the module.
 */
public final class SmsCodePromptProvidePresenterFactory implements c_2<SmsCodePromptPresenter> {
    private final SmsCodePromptPresenterFactory module;

    private final PresenterProvider interactorProvider;

    private final PresenterProvider fragmentProvider;

    private final PresenterProvider appConfigProvider;

    private final PresenterProvider authProviderProvider;

    private final PresenterProvider routerProvider;

    private final PresenterProvider pushHandlerProvider;

    private final PresenterProvider sessionProvider;

    /**
     * Providers are stored untyped and only cast in get(), so a provider bound to the wrong type
     * fails at get() with a ClassCastException, not at construction.
     */
    public SmsCodePromptProvidePresenterFactory(SmsCodePromptPresenterFactory module, PresenterProvider interactorProvider, PresenterProvider fragmentProvider, PresenterProvider appConfigProvider, PresenterProvider authProviderProvider, PresenterProvider routerProvider, PresenterProvider pushHandlerProvider, PresenterProvider sessionProvider) {
        this.module = module;
    this.interactorProvider = interactorProvider;
    this.fragmentProvider = fragmentProvider;
    this.appConfigProvider = appConfigProvider;
    this.authProviderProvider = authProviderProvider;
    this.routerProvider = routerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.sessionProvider = sessionProvider;
    }

    public static SmsCodePromptProvidePresenterFactory create(SmsCodePromptPresenterFactory module, PresenterProvider interactorProvider, PresenterProvider fragmentProvider, PresenterProvider appConfigProvider, PresenterProvider authProviderProvider, PresenterProvider routerProvider, PresenterProvider pushHandlerProvider, PresenterProvider sessionProvider) {  
        return new SmsCodePromptProvidePresenterFactory(module, interactorProvider, fragmentProvider, appConfigProvider, authProviderProvider, routerProvider, pushHandlerProvider, sessionProvider);
    }

    /**
     * The argument order must match createPresenter exactly; several parameters are passed by
     * position, so a swap in either signature silently misroutes dependencies.
     */
    public static SmsCodePromptPresenter proxyProvidePresenter(SmsCodePromptPresenterFactory instance, StringProvider interactor, SmsCodePromptFragment fragment, AppConfigRepository appConfig, AuthProviderContract authProvider, PhoneFormatUtils router, GlobalPushHandlerContract pushHandler, SessionStorage session) {
        // e_2.e wraps the module's result before the cast; the null handling of that call is not
        // shown here.
        return (SmsCodePromptPresenter) e_2.e(instance.createPresenter(interactor, fragment, appConfig, authProvider, router, pushHandler, session));
    }

    @Override
    public SmsCodePromptPresenter get() {
        // The casts here follow the parameter types of proxyProvidePresenter, not the provider
        // field names; routerProvider, for example, must yield a PhoneFormatUtils.
        return proxyProvidePresenter(module, (StringProvider) interactorProvider.get(), (SmsCodePromptFragment) fragmentProvider.get(), (AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProviderProvider.get(), (PhoneFormatUtils) routerProvider.get(), (GlobalPushHandlerContract) pushHandlerProvider.get(), (SessionStorage) sessionProvider.get());
    }
}
