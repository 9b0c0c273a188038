/*
 * Supplies an AppReviewProvider by passing the RateOrderFragment, the app config repository and a
 * key-value store to AppReviewModule.createAppReviewProvider. Each get() resolves the three raw
 * providers, casts their values to those types and calls the module again. The static provide
 * method rejects a null result from the module with an exception.
 */
package ru.mibetec.ui.rateorder;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import appreview.AppReviewProvider;

import ru.mibetec.model.appconfig.AppConfigRepository;

public final class RateOrderPresenterFactory implements Factory<AppReviewProvider> {
  private final AppReviewModule module;

  /**
   * This provider is raw, and its value must be a RateOrderFragment; any other type fails the cast
   * in get().
   */
  private final Provider fragment;

  private final Provider appConfig;

  private final Provider jsonStorage;

  public RateOrderPresenterFactory(AppReviewModule module, Provider fragment,
      Provider appConfig, Provider jsonStorage) {
    this.module = module;
    this.fragment = fragment;
    this.appConfig = appConfig;
    this.jsonStorage = jsonStorage;
  }

  public static RateOrderPresenterFactory create(AppReviewModule module,
      Provider fragment, Provider appConfig,
      Provider jsonStorage) {
    return new RateOrderPresenterFactory(module, fragment, appConfig, jsonStorage);
  }

  public static AppReviewProvider provideRateOrderPresenter(AppReviewModule instance,
      RateOrderFragment fragment, AppConfigRepository appConfig, KeyValueStorage jsonStorage) {
    // The arguments go to the module in the order fragment, config, storage, which matches the
    // parameter list of this method.
    return Preconditions.checkNotNullFromProvides(instance.createAppReviewProvider(fragment, appConfig, jsonStorage));
  }

  @Override
  public AppReviewProvider get() {
    return provideRateOrderPresenter(module, (RateOrderFragment) fragment.get(),
        (AppConfigRepository) appConfig.get(), (KeyValueStorage) jsonStorage.get());
  }
}
