package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import currency.CurrencyFormatProvider;
import provider.PresenterProvider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.promo_code.PromoCodeApi2;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import strings.StringProvider;

/**
 * Builds the promo code presenter, fetching all eight dependencies from their providers on each
 * get call.
 */
public final class PromoCodePresenterFactory implements Factory {
  private final ComposeOrderPromoCodePresenterFactory module;
  private final PresenterProvider formProvider;
  private final PresenterProvider formStoreProvider;
  private final PresenterProvider fragmentProvider;
  private final PresenterProvider analyticsProvider;
  private final PresenterProvider authProvider;
  private final PresenterProvider firebaseProvider;
  private final PresenterProvider promoCodeApi2Provider;
  private final PresenterProvider regionRepositoryProvider;

  public PromoCodePresenterFactory(ComposeOrderPromoCodePresenterFactory module,
                                   PresenterProvider formProvider,
                                   PresenterProvider formStoreProvider,
                                   PresenterProvider fragmentProvider,
                                   PresenterProvider analyticsProvider,
                                   PresenterProvider authProvider,
                                   PresenterProvider firebaseProvider,
                                   PresenterProvider promoCodeApi2Provider,
                                   PresenterProvider regionRepositoryProvider) {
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
                           (PromoCodeApi2) promoCodeApi2Provider.get(), (RegionRepository) regionRepositoryProvider.get());
  }

  public static PromoCodePresenterFactory create(ComposeOrderPromoCodePresenterFactory module,
                                                 PresenterProvider formProvider,
                                                 PresenterProvider formStoreProvider,
                                                 PresenterProvider fragmentProvider,
                                                 PresenterProvider analyticsProvider,
                                                 PresenterProvider authProvider,
                                                 PresenterProvider firebaseProvider,
                                                 PresenterProvider promoCodeApi2Provider,
                                                 PresenterProvider regionRepositoryProvider) {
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
                                                               PromoCodeApi2 promoCodeApi2,
                                                               RegionRepository regionRepository) {
    // The module's result goes through Preconditions.e before being handed out.
    return Preconditions.e(
      module.createPresenter(form, formStore, fragment, analytics, authProvider, firebase, promoCodeApi2,
               regionRepository));
  }
}
