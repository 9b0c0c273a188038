package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import currency.input.CurrencyFormatProvider;
import javax.inject.Provider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.promo_code.PromoCodeProviderContract;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import strings.StringProvider;

/**
 * Builds the promo code presenter, fetching all eight dependencies from their providers on each
 * get call.
 */
public final class PromoCodePresenterFactory implements Factory {
  private final ComposeOrderPromoCodePresenterFactory module;
  private final Provider formProvider;
  private final Provider formStoreProvider;
  private final Provider fragmentProvider;
  private final Provider analyticsProvider;
  private final Provider authProvider;
  private final Provider firebaseProvider;
  private final Provider promoCodeApi2Provider;
  private final Provider regionRepositoryProvider;

  public PromoCodePresenterFactory(ComposeOrderPromoCodePresenterFactory module,
                                   Provider formProvider,
                                   Provider formStoreProvider,
                                   Provider fragmentProvider,
                                   Provider analyticsProvider,
                                   Provider authProvider,
                                   Provider firebaseProvider,
                                   Provider promoCodeApi2Provider,
                                   Provider regionRepositoryProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.formStoreProvider = formStoreProvider;
    this.fragmentProvider = fragmentProvider;
    this.analyticsProvider = analyticsProvider;
    this.authProvider = authProvider;
    this.firebaseProvider = firebaseProvider;
    this.promoCodeApi2Provider = promoCodeApi2Provider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public ComposeOrderPromoCodePresenter get() {
    // Casts rely on each provider yielding the type named at its position; analyticsProvider must
    // yield a CurrencyFormatProvider and fragmentProvider the fragment itself.
    return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) formStoreProvider.get(),
                           (ComposeOrderPromoCodeFragment) fragmentProvider.get(),
                           (CurrencyFormatProvider) analyticsProvider.get(), (AuthProviderContract) authProvider.get(),
                           (FirebaseConfigProviderContract) firebaseProvider.get(),
                           (PromoCodeProviderContract) promoCodeApi2Provider.get(), (RegionRepository) regionRepositoryProvider.get());
  }

  public static PromoCodePresenterFactory create(ComposeOrderPromoCodePresenterFactory module,
                                                 Provider formProvider,
                                                 Provider formStoreProvider,
                                                 Provider fragmentProvider,
                                                 Provider analyticsProvider,
                                                 Provider authProvider,
                                                 Provider firebaseProvider,
                                                 Provider promoCodeApi2Provider,
                                                 Provider regionRepositoryProvider) {
    return new PromoCodePresenterFactory(module, formProvider, formStoreProvider, fragmentProvider,
                                         analyticsProvider, authProvider, firebaseProvider,
                                         promoCodeApi2Provider, regionRepositoryProvider);
  }

  /**
   * Argument order must match module.createPresenter exactly; several parameters share types, so a
   * swap would compile silently.
   */
  public static ComposeOrderPromoCodePresenter createPresenter(ComposeOrderPromoCodePresenterFactory module,
                                                               ComposeOrderForm form,
                                                               StringProvider formStore,
                                                               ComposeOrderPromoCodeFragment fragment,
                                                               CurrencyFormatProvider analytics,
                                                               AuthProviderContract authProvider,
                                                               FirebaseConfigProviderContract firebase,
                                                               PromoCodeProviderContract promoCodeApi2,
                                                               RegionRepository regionRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being handed out.
    return Preconditions.checkNotNullFromProvides(
      module.createPresenter(form, formStore, fragment, analytics, authProvider, firebase, promoCodeApi2,
               regionRepository));
  }
}
