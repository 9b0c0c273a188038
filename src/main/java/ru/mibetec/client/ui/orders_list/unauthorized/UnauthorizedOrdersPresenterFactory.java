/*
 * Builds an UnauthorizedOrdersPresenter for dependency injection. It pulls a fragment, a
 * HolidayPresenter and a StringProvider from three providers and passes them, with the stored
 * module, to providePresenter. Callers either build an instance through create and call get, or
 * call the static provideUnauthorizedOrdersPresenter with arguments they have already resolved.
 * Both paths end in the same non-null check.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import holiday.HolidayPresenter;

import javax.inject.Provider;

import strings.StringProvider;

public final class UnauthorizedOrdersPresenterFactory implements Factory {
  /**
   * Module whose providePresenter does the construction; it is reused on every get call.
   */
  private final UnauthorizedOrdersPresenterProvider module;

  /**
   * These providers are raw, so get casts each result, and a binding of the wrong type fails there
   * with ClassCastException.
   */
  private final Provider fragmentProvider;

  private final Provider holidayPresenterProvider;

  private final Provider stringProviderProvider;

  public UnauthorizedOrdersPresenterFactory(
      UnauthorizedOrdersPresenterProvider module,
      Provider fragmentProvider,
      Provider holidayPresenterProvider,
      Provider stringProviderProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.holidayPresenterProvider = holidayPresenterProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static UnauthorizedOrdersPresenterFactory create(
      UnauthorizedOrdersPresenterProvider module,
      Provider fragmentProvider,
      Provider holidayPresenterProvider,
      Provider stringProviderProvider) {
    return new UnauthorizedOrdersPresenterFactory(module, fragmentProvider, holidayPresenterProvider, stringProviderProvider);
  }

  /** Proxies {@link UnauthorizedOrdersPresenterProvider#providePresenter(UnauthorizedOrdersFragment,HolidayPresenter,StringProvider)}. */
  public static UnauthorizedOrdersPresenter provideUnauthorizedOrdersPresenter(
      UnauthorizedOrdersPresenterProvider module,
      UnauthorizedOrdersFragment fragment,
      HolidayPresenter holidayProvider,
      StringProvider strings) {
    // The module's result goes through Preconditions.checkNotNullFromProvides and is then returned. Changing the
    // module's return type breaks this at compile time, not at run time.
    return Preconditions
        .checkNotNullFromProvides(module.providePresenter(fragment, holidayProvider, strings));
  }

  @Override
  public UnauthorizedOrdersPresenter get() {
    // All three providers are queried again on every call and providePresenter runs each time; a
    // null result throws NullPointerException from the precondition check.
    return provideUnauthorizedOrdersPresenter(
        module, (UnauthorizedOrdersFragment) fragmentProvider.get(), (HolidayPresenter) holidayPresenterProvider.get(), (StringProvider) stringProviderProvider.get());
  }
}
