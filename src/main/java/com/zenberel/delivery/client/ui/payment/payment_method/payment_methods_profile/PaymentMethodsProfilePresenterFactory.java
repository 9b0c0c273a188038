/*
 * Dagger factory that yields the PaymentMethodsProfilePresenter for the payment methods profile
 * screen. It stores the module and six providers. get() resolves all six and passes them in order
 * to the static providePresenter, which calls the module's createPresenter and rejects a null
 * result through checkNotNullFromProvides. The mapper input has the same type that
 * PaymentMethodsProfileInteractorFactory produces, so that factory can fill this slot.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.bank_card.BankCardProviderContract;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;

import strings.StringProvider;

public final class PaymentMethodsProfilePresenterFactory implements Factory<PaymentMethodsProfilePresenter> {
    /**
     * Module whose createPresenter builds the presenter.
     */
    private final PaymentMethodsProfileFactory module;

    /**
     * Supplies the fragment passed as the first argument to createPresenter.
     */
    private final Provider<PaymentMethodsProfileFragment> fragmentProvider;

    private final Provider<StringProvider> resourcesProvider;

    /**
     * Supplies a BankCardProviderContract, forwarded unchanged as createPresenter's third data
     * argument.
     */
    private final Provider<BankCardProviderContract> bankCardProvider;

    private final Provider<AuthProviderContract> authProviderProvider;

    /**
     * Supplies the mapper argument of createPresenter.
     */
    private final Provider<PaymentMethodViewItemMapper> navigatorProvider;

    /**
     * Supplies the PaymentMethodProvider passed last to createPresenter.
     */
    private final Provider<PaymentMethodProvider> paymentMethodProviderProvider;

    public PaymentMethodsProfilePresenterFactory(PaymentMethodsProfileFactory module,
                                                 Provider<PaymentMethodsProfileFragment> fragmentProvider,
                                                 Provider<StringProvider> resourcesProvider,
                                                 Provider<BankCardProviderContract> bankCardProvider,
                                                 Provider<AuthProviderContract> authProviderProvider,
                                                 Provider<PaymentMethodViewItemMapper> navigatorProvider,
                                                 Provider<PaymentMethodProvider> paymentMethodProviderProvider) {
        // No argument is null-checked here; a null module or provider fails only inside get().
        this.module = module;

        this.fragmentProvider = fragmentProvider;

        this.resourcesProvider = resourcesProvider;

        this.bankCardProvider = bankCardProvider;

        this.authProviderProvider = authProviderProvider;

        this.navigatorProvider = navigatorProvider;

        this.paymentMethodProviderProvider = paymentMethodProviderProvider;
    }

    /**
     * Static creation path equivalent to the constructor; providers stay unresolved until get().
     */
    public static PaymentMethodsProfilePresenterFactory create(PaymentMethodsProfileFactory module,
                                                               Provider<PaymentMethodsProfileFragment> fragmentProvider,
                                                               Provider<StringProvider> resourcesProvider,
                                                               Provider<BankCardProviderContract> bankCardProvider,
                                                               Provider<AuthProviderContract> authProviderProvider,
                                                               Provider<PaymentMethodViewItemMapper> navigatorProvider,
                                                               Provider<PaymentMethodProvider> paymentMethodProviderProvider) {
        return new PaymentMethodsProfilePresenterFactory(module, fragmentProvider, resourcesProvider, bankCardProvider, authProviderProvider, navigatorProvider, paymentMethodProviderProvider);
    }

    /**
     * The mapper is passed in the parameter named navigator; the result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PaymentMethodsProfilePresenter providePresenter(PaymentMethodsProfileFactory instance, PaymentMethodsProfileFragment fragment, StringProvider resources, BankCardProviderContract bankCardProvider, AuthProviderContract authProvider, PaymentMethodViewItemMapper navigator, PaymentMethodProvider paymentMethodProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, resources, bankCardProvider, authProvider, navigator, paymentMethodProvider));
    }

    @Override
    public PaymentMethodsProfilePresenter get() {
        // Every call resolves all six providers and invokes createPresenter afresh. No presenter
        // is cached here, so a second get() yields whatever the module returns for a second call.
        // Because the mapper provider is resolved in this argument list, the mapper is built
        // before the presenter that receives it.
        return providePresenter(module, fragmentProvider.get(), resourcesProvider.get(), bankCardProvider.get(), authProviderProvider.get(), navigatorProvider.get(), paymentMethodProviderProvider.get());
    }
}
