/*
 * Dagger factory that yields a DocumentProvider. It keeps a DocumentProviderFactory module and a
 * provider of ApiFactory, and each get call resolves the ApiFactory and asks the module's
 * createDocumentProvider for a new instance.
 */
package com.zenberel.delivery.client.model.document;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class DocumentRepositoryFactory implements Factory {
    private final DocumentProviderFactory module;
    private final Provider networkProvider;

    public DocumentRepositoryFactory(DocumentProviderFactory module, Provider networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    public static DocumentRepositoryFactory create(DocumentProviderFactory module, Provider networkProvider) {
        return new DocumentRepositoryFactory(module, networkProvider);
    }

    public static DocumentProvider provideDocumentRepository(DocumentProviderFactory module, ApiFactory network) {
        // The result is cast to DocumentProvider and rejected with NullPointerException if the
        // module returned null.
        return (DocumentProvider) Preconditions.checkNotNullFromProvides(module.createDocumentProvider(network));
    }

    @Override
    public DocumentProvider get() {
        // networkProvider is raw, so its value is cast to ApiFactory and fails with
        // ClassCastException if it is bound to another type.
        return provideDocumentRepository(module, (ApiFactory) networkProvider.get());
    }
}
