/*
 * Dagger factory that builds a WhiteLabelConfig from an AuthProviderContract and a
 * WhiteLabelPromotionControl. WhiteLabelPromotionControl is the type WhiteLabelConfigFactory
 * builds. get() resolves both providers and calls the module's createWhitelabelProvider.
 */
package ru.mibetec.client.model.white_label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class WhiteLabelProviderFactory implements Factory<WhiteLabelConfig> {
  private final WhitelabelModule module;

  private final Provider<AuthProviderContract> authProvider;

  /**
   * Supplies the WhiteLabelPromotionControl passed as the control argument.
   */
  private final Provider<WhiteLabelPromotionControl> configProvider;

  public WhiteLabelProviderFactory(WhitelabelModule module,
      Provider<AuthProviderContract> authProvider,
      Provider<WhiteLabelPromotionControl> configProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WhiteLabelConfig get() {
    // Both providers are asked again on each call to get().
    return provideWhiteLabel(module, authProvider.get(), configProvider.get());
  }

  public static WhiteLabelProviderFactory create(WhitelabelModule module,
      Provider<AuthProviderContract> authProvider,
      Provider<WhiteLabelPromotionControl> configProvider) {
    return new WhiteLabelProviderFactory(module, authProvider, configProvider);
  }

  public static WhiteLabelConfig provideWhiteLabel(WhitelabelModule module,
      AuthProviderContract authProvider, WhiteLabelPromotionControl control) {
    // Throws a NullPointerException if createWhitelabelProvider returns null.
    return Preconditions.checkNotNullFromProvides(module.createWhitelabelProvider(authProvider, control));
  }
}
