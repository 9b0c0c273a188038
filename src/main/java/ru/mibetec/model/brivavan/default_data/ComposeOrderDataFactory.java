package ru.mibetec.model.brivavan.default_data;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.bank_card.BankCardProviderContract;

/**
 * Dagger factory that builds a new ComposeOrderDefaultDataProvider on every get() call; it keeps
 * no instance, so any scoping has to come from the component that wraps it.
 */
public final class ComposeOrderDataFactory implements Factory<ComposeOrderDefaultDataProvider> {
    private final ComposeOrderDefaultsFactory module;
    private final Provider<BankCardProviderContract> bankCardPresenterProvider;
    private final Provider<KeyValueStorage> jsonStoragePresenterProvider;

    public ComposeOrderDataFactory(ComposeOrderDefaultsFactory module, Provider<BankCardProviderContract> bankCardPresenterProvider, Provider<KeyValueStorage> jsonStoragePresenterProvider) {
        this.module = module;
        this.bankCardPresenterProvider = bankCardPresenterProvider;
        this.jsonStoragePresenterProvider = jsonStoragePresenterProvider;
    }

    /**
     * Static entry point for components that already hold the dependencies; a null from
     * module.create fails here rather than spreading into the graph.
     */
    public static ComposeOrderDefaultDataProvider provideComposeOrderData(ComposeOrderDefaultsFactory module, BankCardProviderContract bankCardProvider2, KeyValueStorage jsonStorage2) {
        return Preconditions.checkNotNullFromProvides(module.create(bankCardProvider2, jsonStorage2));
    }

    public static ComposeOrderDataFactory create(ComposeOrderDefaultsFactory module, Provider<BankCardProviderContract> bankCardPresenterProvider, Provider<KeyValueStorage> jsonStoragePresenterProvider) {
        return new ComposeOrderDataFactory(module, bankCardPresenterProvider, jsonStoragePresenterProvider);
    }

    @Override
    public ComposeOrderDefaultDataProvider get() {
        // Both providers are resolved on each call, so their own scoping decides whether instances
        // are shared.
        return provideComposeOrderData(module, bankCardPresenterProvider.get(), jsonStoragePresenterProvider.get());
    }
}
