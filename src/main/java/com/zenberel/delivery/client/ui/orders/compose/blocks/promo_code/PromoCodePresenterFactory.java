/*
 * Builds the promo-code presenter for dependency injection from nine inputs: the module plus eight
 * providers. get() reads each provider once per call, casts the results, and hands them to the
 * static createPresenter, which passes them to the module in the same order and rejects a null
 * result. The constructor and create() only store references, so no provider is touched until
 * get() runs. Because the fields are raw Providers, a type mismatch shows up only as a
 * ClassCastException inside get().
 */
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

public final class PromoCodePresenterFactory implements Factory {
  /**
   * Supplies the actual presenter through its createPresenter method; this factory adds only the
   * provider lookups and the null check.
   */
  private final ComposeOrderPromoCodePresenterFactory module;
  private final Provider formProvider;
  private final Provider stringsProvider;
  private final Provider fragmentProvider;
  private final Provider currencyFormatProviderProvider;
  private final Provider authProvider;
  private final Provider firebaseProvider;
  private final Provider promoCodeProviderContractProvider;
  private final Provider regionRepositoryProvider;

  /**
   * Parameter order matches the field order and the createPresenter argument order; swapping two
   * raw Providers would still compile and only fail on a cast in get().
   */
  public PromoCodePresenterFactory(ComposeOrderPromoCodePresenterFactory module,
                                   Provider formProvider,
                                   Provider stringsProvider,
                                   Provider fragmentProvider,
                                   Provider currencyFormatProviderProvider,
                                   Provider authProvider,
                                   Provider firebaseProvider,
                                   Provider promoCodeProviderContractProvider,
                                   Provider regionRepositoryProvider) {
    // All nine fields are final and set only here, so one factory instance always uses the same
    // module and provider instances.
    this.module = module;
    this.formProvider = formProvider;
    this.stringsProvider = stringsProvider;
    this.fragmentProvider = fragmentProvider;
    this.currencyFormatProviderProvider = currencyFormatProviderProvider;
    this.authProvider = authProvider;
    this.firebaseProvider = firebaseProvider;
    this.promoCodeProviderContractProvider = promoCodeProviderContractProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  /**
   * Each call queries all eight providers again, in field order, before the module runs; an
   * exception from any provider stops creation.
   */
  @Override
  public ComposeOrderPromoCodePresenter get() {
    // Casts rely on each provider yielding the type named at its position;
    // currencyFormatProviderProvider must yield a CurrencyFormatProvider and fragmentProvider the
    // fragment itself.
    return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) stringsProvider.get(),
                           (ComposeOrderPromoCodeFragment) fragmentProvider.get(),
                           (CurrencyFormatProvider) currencyFormatProviderProvider.get(), (AuthProviderContract) authProvider.get(),
                           (FirebaseConfigProviderContract) firebaseProvider.get(),
                           (PromoCodeProviderContract) promoCodeProviderContractProvider.get(), (RegionRepository) regionRepositoryProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same nine arguments in the same
   * order; it performs no lookups.
   */
  public static PromoCodePresenterFactory create(ComposeOrderPromoCodePresenterFactory module,
                                                 Provider formProvider,
                                                 Provider stringsProvider,
                                                 Provider fragmentProvider,
                                                 Provider currencyFormatProviderProvider,
                                                 Provider authProvider,
                                                 Provider firebaseProvider,
                                                 Provider promoCodeProviderContractProvider,
                                                 Provider regionRepositoryProvider) {
    return new PromoCodePresenterFactory(module, formProvider, stringsProvider, fragmentProvider,
                                         currencyFormatProviderProvider, authProvider, firebaseProvider,
                                         promoCodeProviderContractProvider, regionRepositoryProvider);
  }

  /**
   * Callable directly with already-resolved dependencies, bypassing the providers; arguments go to
   * the module unchanged and in declared order, so a null dependency reaches the module as is.
   */
  public static ComposeOrderPromoCodePresenter createPresenter(ComposeOrderPromoCodePresenterFactory module,
                                                               ComposeOrderForm form,
                                                               StringProvider strings,
                                                               ComposeOrderPromoCodeFragment fragment,
                                                               CurrencyFormatProvider currencyFormatProvider,
                                                               AuthProviderContract authProvider,
                                                               FirebaseConfigProviderContract firebase,
                                                               PromoCodeProviderContract promoCodeProviderContract,
                                                               RegionRepository regionRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being handed out.
    return Preconditions.checkNotNullFromProvides(
      module.createPresenter(form, strings, fragment, currencyFormatProvider, authProvider, firebase, promoCodeProviderContract,
               regionRepository));
  }
}
