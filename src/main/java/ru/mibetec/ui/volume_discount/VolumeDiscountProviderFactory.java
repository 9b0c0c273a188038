package ru.mibetec.ui.volume_discount;

import com.talledor.base.jsonstorage.KeyValueStorage;

import ru.mibetec.model.volume_discount.VolumeDiscountSettings;

/**
 * Dagger factory that builds VolumeDiscountSettings from the module and a KeyValueStorage provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VolumeDiscountProviderFactory implements dagger.internal.Factory<VolumeDiscountSettings> {
  private final VolumeDiscountModule module;

  private final javax.inject.Provider jsonStorageProvider;

  public VolumeDiscountProviderFactory(VolumeDiscountModule module,
      javax.inject.Provider jsonStorageProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public VolumeDiscountSettings  get() {
    // The provider is raw-typed, so this cast fails at runtime if it yields anything other than a
    // KeyValueStorage.
    return provideVolumeDiscountSettings(module, (KeyValueStorage) jsonStorageProvider.get());
  }

  public static VolumeDiscountProviderFactory create(VolumeDiscountModule module,
      javax.inject.Provider jsonStorageProvider) {
    return new VolumeDiscountProviderFactory(module, jsonStorageProvider);
  }

  public static VolumeDiscountSettings provideVolumeDiscountSettings(VolumeDiscountModule instance,
      KeyValueStorage jsonStorage) {
    // The precondition call rejects a null result from the module, so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createVolumeDiscountStorage(jsonStorage));
  }
}
