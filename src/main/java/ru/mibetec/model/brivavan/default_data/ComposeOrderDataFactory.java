/*
 * Dagger factory that builds a ComposeOrderDefaultDataProvider: get() pulls a
 * BankCardProviderContract and a KeyValueStorage from their Providers and hands them, with the
 * ComposeOrderDefaultsFactory module, to provideComposeOrderData, which calls module.create and
 * rejects a null result.
 */
package ru.mibetec.model.brivavan.default_data;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.bank_card.BankCardProviderContract;

public final class ComposeOrderDataFactory implements Factory<ComposeOrderDefaultDataProvider> {
    private final ComposeOrderDefaultsFactory module;
    private final Provider<BankCardProviderContract> bankCardProviderProvider;
    private final Provider<KeyValueStorage> storageProvider;

    /**
     * Only stores the three arguments; no Provider is queried until get(), so dependencies are
     * resolved lazily.
     */
    public ComposeOrderDataFactory(ComposeOrderDefaultsFactory module, Provider<BankCardProviderContract> bankCardProviderProvider, Provider<KeyValueStorage> storageProvider) {
        this.module = module;
        this.bankCardProviderProvider = bankCardProviderProvider;
        this.storageProvider = storageProvider;
    }

    public static ComposeOrderDefaultDataProvider provideComposeOrderData(ComposeOrderDefaultsFactory module, BankCardProviderContract bankCardProvider, KeyValueStorage storage) {
        return Preconditions.checkNotNullFromProvides(module.create(bankCardProvider, storage));
    }

    public static ComposeOrderDataFactory create(ComposeOrderDefaultsFactory module, Provider<BankCardProviderContract> bankCardProviderProvider, Provider<KeyValueStorage> storageProvider) {
        return new ComposeOrderDataFactory(module, bankCardProviderProvider, storageProvider);
    }

    @Override
    public ComposeOrderDefaultDataProvider get() {
        // Each call fetches both dependencies anew and has the module build a fresh provider;
        // nothing is cached here.
        return provideComposeOrderData(module, bankCardProviderProvider.get(), storageProvider.get());
    }
}
