/*
 * Produces RecipientPointsPagePresenter instances for dependency injection by reading nine
 * providers and handing their values to the module's createPresenter. The constructor and create
 * only store the module and providers, and nothing is resolved until get(). get() casts each
 * provider's value and passes it to providePresenter. providePresenter can also be called directly
 * with typed arguments, and it rejects a null result. No instance is cached, so every get() yields
 * whatever createPresenter returns for the providers' current values.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import currency.input.CurrencyFormatProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.model.order.RecipientPointSource;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import strings.StringProvider;

import phone.PhoneFormatProvider;

import maintenance.MaintenanceInteractor;

import javax.inject.Provider;

/**
 * Builds a new RecipientPointsPagePresenter on every get(), pulling all nine dependencies fresh
 * from their providers.
 */
public final class RecipientPointsPagePresenterFactory_CreatePresenterFactory
    implements Factory<RecipientPointsPagePresenter> {
  /**
   * Its createPresenter is the only place in this factory where a presenter is built. The module
   * is not checked for null when stored, so a null module fails at the first get().
   */
  private final RecipientPointsPagePresenterFactory module;

  /**
   * The providers are raw, so the compiler cannot check what they yield. Their types are fixed
   * only by the casts in get().
   */
  private final Provider contractProvider;

  private final Provider orderProvider;

  private final Provider filterProvider;

  private final Provider fragmentProvider;

  private final Provider dateFormatterProvider;

  private final Provider geoProvider;

  private final Provider analyticsProvider;

  private final Provider resourcesProvider;

  private final Provider regionProvider;

  /**
   * Provider order must match the casts in get(), since the field names do not describe the
   * supplied types.
   */
  public RecipientPointsPagePresenterFactory_CreatePresenterFactory(
      RecipientPointsPagePresenterFactory module,
      Provider contractProvider,
      Provider orderProvider,
      Provider filterProvider,
      Provider fragmentProvider,
      Provider dateFormatterProvider,
      Provider geoProvider,
      Provider analyticsProvider,
      Provider resourcesProvider,
      Provider regionProvider) {

    this.module = module;
    this.contractProvider = contractProvider;
    this.orderProvider = orderProvider;
    this.filterProvider = filterProvider;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.geoProvider = geoProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionProvider = regionProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks. Null
   * providers are accepted here and fail only when get() dereferences them.
   */
  public static RecipientPointsPagePresenterFactory_CreatePresenterFactory create(
      RecipientPointsPagePresenterFactory module,
      Provider contractProvider,
      Provider orderProvider,
      Provider filterProvider,
      Provider fragmentProvider,
      Provider dateFormatterProvider,
      Provider geoProvider,
      Provider analyticsProvider,
      Provider resourcesProvider,
      Provider regionProvider) {
    return new RecipientPointsPagePresenterFactory_CreatePresenterFactory(
        module,
        contractProvider,
        orderProvider,
        filterProvider,
        fragmentProvider,
        dateFormatterProvider,
        geoProvider,
        analyticsProvider,
        resourcesProvider,
        regionProvider);
  }

  /**
   * Typed path that skips the providers entirely. The parameter named filterProvider carries the
   * StringProvider, and the nine values are forwarded to createPresenter in exactly this order.
   */
  public static RecipientPointsPagePresenter providePresenter(
      RecipientPointsPagePresenterFactory module,
      FirebaseConfigProviderContract firebaseConfig,
      RecipientPointSource recipientPointSource,
      StringProvider filterProvider,
      RecipientPointsPageFragment fragment,
      DateFormatterContract dateFormatter,
      PhoneFormatProvider phoneFormatProvider,
      MaintenanceInteractor maintenanceInteractor,
      CurrencyFormatProvider currencyFormatProvider,
      RegionRepository regionRepository) {
    // A null presenter from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        module.createPresenter(
            firebaseConfig,
            recipientPointSource,
            filterProvider,
            fragment,
            dateFormatter,
            phoneFormatProvider,
            maintenanceInteractor,
            currencyFormatProvider,
            regionRepository));
  }

  /**
   * Builds a presenter on each call and keeps no reference to it, so any scoping or reuse must
   * come from whatever holds this factory.
   */
  @Override
  public RecipientPointsPagePresenter get() {
    // Casts follow the parameter order of providePresenter: geoProvider yields the
    // PhoneFormatProvider, analyticsProvider the MaintenanceInteractor, resourcesProvider the
    // CurrencyFormatProvider. Changing the order breaks this with a ClassCastException.
    return providePresenter(
        module,
        (FirebaseConfigProviderContract) contractProvider.get(),
        (RecipientPointSource) orderProvider.get(),
        (StringProvider) filterProvider.get(),
        (RecipientPointsPageFragment) fragmentProvider.get(),
        (DateFormatterContract) dateFormatterProvider.get(),
        (PhoneFormatProvider) geoProvider.get(),
        (MaintenanceInteractor) analyticsProvider.get(),
        (CurrencyFormatProvider) resourcesProvider.get(),
        (RegionRepository) regionProvider.get());
  }
}
