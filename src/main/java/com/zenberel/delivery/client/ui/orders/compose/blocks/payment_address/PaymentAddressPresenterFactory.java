/*
 * Builds the payment-address presenter for dependency injection: get() pulls a ComposeOrderForm
 * and a StringProvider from its two providers and passes them with the module to the static
 * createPresenter, which delegates to the module. The providers are queried on every get() call
 * and nothing is cached in this class, so the constructor and create() only hold references.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import strings.StringProvider;
import javax.inject.Provider;

public final class PaymentAddressPresenterFactory implements Factory {
    private final ComposeOrderPaymentAddressPresenterFactory module;
    private final Provider formProvider;
    private final Provider formStoreProvider;

    public PaymentAddressPresenterFactory(ComposeOrderPaymentAddressPresenterFactory module,
                                          Provider formProvider,
                                          Provider formStoreProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.formStoreProvider = formStoreProvider;
    }

    @Override
    public ComposeOrderPaymentAddressPresenter get() {
        // The casts assume formProvider yields a ComposeOrderForm and formStoreProvider a
        // StringProvider; any other type throws ClassCastException here.
        return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) formStoreProvider.get());
    }

    public static PaymentAddressPresenterFactory create(ComposeOrderPaymentAddressPresenterFactory module,
                                                        Provider formProvider,
                                                        Provider formStoreProvider) {
        // Equivalent to the constructor; it only stores the three references and calls no
        // provider.
        return new PaymentAddressPresenterFactory(module, formProvider, formStoreProvider);
    }

    /**
     * Static entry so callers holding the dependencies can skip the providers; the module's result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ComposeOrderPaymentAddressPresenter createPresenter(ComposeOrderPaymentAddressPresenterFactory module,
                                                                      ComposeOrderForm form, StringProvider formStore) {
        return Preconditions.checkNotNullFromProvides(
                module.createPresenter(form, formStore));
    }
}
