/*
 * Produces a `PhoneNumberValidationView` through the module's `create`, using eight dependencies
 * held as raw providers. The constructor and `create` only store them. `get` resolves and casts
 * all eight, then hands them to the static `newInstance`, which calls the module and null-checks
 * its result. Because the providers are untyped, a provider passed into the wrong constructor slot
 * still compiles, and the mistake shows only when the cast in `get` fails.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.OtpRetriever;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardProviderContract;

import strings.StringProvider;

/**
 * Builds the phone validation presenter object from the module and eight providers; a new instance
 * on every get().
 */
public final class PhoneNumberValidationPresenterFactory_CreateFactory implements Factory {
    /**
     * The module's `create` builds the result. This factory only gathers, casts and forwards the
     * eight arguments.
     */
    private final PhoneNumberValidationPresenterFactory module;

    /**
     * Yields the `PhoneFormatUtils`, the second argument to `create`.
     */
    private final Provider interactorProvider;

    /**
     * Yields the `OtpRetriever`, which is passed as `storage`.
     */
    private final Provider authProvider;

    /**
     * Yields the `AppConfigRepository`.
     */
    private final Provider configProvider;

    /**
     * Yields the `BankCardProviderContract`, which is passed as `provider`.
     */
    private final Provider cardProvider;

    /**
     * Yields the `PhoneNumberValidator`.
     */
    private final Provider modelProvider;

    /**
     * Yields the `PhoneNumberValidationFragment`, which is passed as `presenterHolder`.
     */
    private final Provider fragmentProvider;

    /**
     * Yields the `AuthProviderContract`, the last argument, which is passed as `screen`.
     */
    private final Provider contractProvider;

    /**
     * This field is declared last but comes second in the constructor. It yields the
     * `StringProvider`, the first argument to `create`.
     */
    private final Provider presenterProvider;

    /**
     * Constructor parameter order differs from field declaration order; create() and get() both
     * rely on this parameter order.
     */
    public PhoneNumberValidationPresenterFactory_CreateFactory(
            PhoneNumberValidationPresenterFactory module,
            Provider presenterProvider,
            Provider interactorProvider,
            Provider authProvider,
            Provider configProvider,
            Provider cardProvider,
            Provider modelProvider,
            Provider fragmentProvider,
            Provider contractProvider) {

        // Fields are assigned by name, so only the parameter order matters to callers. No provider
        // is called until `get`.
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
        this.cardProvider = cardProvider;
        this.modelProvider = modelProvider;
        this.fragmentProvider = fragmentProvider;
        this.contractProvider = contractProvider;
    }

    /**
     * A static shortcut for the constructor, taking the same nine arguments in the same order.
     */
    public static PhoneNumberValidationPresenterFactory_CreateFactory create(
            PhoneNumberValidationPresenterFactory module,
            Provider presenterProvider,
            Provider interactorProvider,
            Provider authProvider,
            Provider configProvider,
            Provider cardProvider,
            Provider modelProvider,
            Provider fragmentProvider,
            Provider contractProvider) {

        return new PhoneNumberValidationPresenterFactory_CreateFactory(
                module,
                presenterProvider,
                interactorProvider,
                authProvider,
                configProvider,
                cardProvider,
                modelProvider,
                fragmentProvider,
                contractProvider);
    }

    /**
     * The module receives the arguments in exactly this order; reordering parameters here changes
     * which dependency goes where.
     */
    public static PhoneNumberValidationView newInstance(
            PhoneNumberValidationPresenterFactory module,
            StringProvider strings,
            PhoneFormatUtils formatUtils,
            OtpRetriever storage,
            AppConfigRepository config,
            BankCardProviderContract provider,
            PhoneNumberValidator validator,
            PhoneNumberValidationFragment presenterHolder,
            AuthProviderContract screen) {

        // The module's result goes through Preconditions.checkNotNullFromProvides before being returned as
        // PhoneNumberValidationView.
        return Preconditions.checkNotNullFromProvides(
                module.create(
            strings, formatUtils, storage, config, provider, validator, presenterHolder,
            screen
        )
        );
    }

    /**
     * All eight providers are called on every `get`, in argument order, before the module runs. A
     * provider that throws stops the build before `create` is reached.
     */
    @Override
    public PhoneNumberValidationView get() {
        // Each provider is matched to an argument by position, so the casts below must agree with
        // what each provider actually yields.
        return newInstance(
                module,
                (StringProvider) presenterProvider.get(),
                (PhoneFormatUtils) interactorProvider.get(),
                (OtpRetriever) authProvider.get(),
                (AppConfigRepository) configProvider.get(),
                (BankCardProviderContract) cardProvider.get(),
                (PhoneNumberValidator) modelProvider.get(),
                (PhoneNumberValidationFragment) fragmentProvider.get(),
                (AuthProviderContract) contractProvider.get());
    }
}
