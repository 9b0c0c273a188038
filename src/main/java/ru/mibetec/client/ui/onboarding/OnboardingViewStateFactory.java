/*
 * Builds OnboardingStorage for Dagger by passing a JsonStorage to
 * OnboardingViewStateModule.createOnboardingStorage. create only wraps the constructor. Each get()
 * pulls a JsonStorage from the raw provider, casts it and calls newInstance, which routes the
 * module result through Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.client.ui.onboarding;

import com.talledor.base.jsonstorage.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingViewStateFactory implements Factory {
  private final OnboardingViewStateModule module;

  private final Provider jsonStorageProvider;

  public OnboardingViewStateFactory(OnboardingViewStateModule module,
      Provider jsonStorageProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  public static OnboardingViewStateFactory create(OnboardingViewStateModule module,
      Provider jsonStorageProvider) {
    return new OnboardingViewStateFactory(module, jsonStorageProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides wraps the module result, so the module method decides what happens when it
   * returns null.
   */
  public static OnboardingStorage newInstance(OnboardingViewStateModule module,
      JsonStorage jsonStorage) {
    return Preconditions.checkNotNullFromProvides(module.createOnboardingStorage(jsonStorage));
  }

  @Override
  public OnboardingStorage get() {
    // Every call asks the provider and the module again; the factory itself keeps no instance. A
    // provider yielding something other than JsonStorage fails here with ClassCastException.
    return newInstance(module, (JsonStorage) jsonStorageProvider.get());
  }
}
