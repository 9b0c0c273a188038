package app.cache;

import android.content.Context;

import app.cleanup.DataCleaner;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Preconditions;

/**
 * Factory that builds DataCleaner by passing provider results to the module. Each get call
 * resolves both providers afresh.
 */
public final class StorageProviderFactory implements dagger.internal.Factory {
    private final CacheCleanerFactory module;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider storageProvider;

    public StorageProviderFactory(CacheCleanerFactory module, javax.inject.Provider contextProvider, javax.inject.Provider storageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
    }

    public static StorageProviderFactory create(CacheCleanerFactory module, javax.inject.Provider contextProvider, javax.inject.Provider storageProvider) {
        return new StorageProviderFactory(module, contextProvider, storageProvider);
    }

    @Override
    public DataCleaner get() {
        // The casts fail with ClassCastException if a provider yields anything other than a
        // Context or KeyValueStorage.
        return StorageProviderFactory.provideStorage(this.module, ((Context)this.contextProvider.get()), ((KeyValueStorage)this.storageProvider.get()));
    }

    /**
     * Static so the creation logic can be called without a factory instance. The module's result
     * is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static DataCleaner provideStorage(CacheCleanerFactory module, Context context, KeyValueStorage jsonStorage) {
        return Preconditions.checkNotNullFromProvides(module.create(context, jsonStorage));
    }
}
