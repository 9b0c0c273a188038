/*
 * Supplies a RateOrderViewModel by passing seven dependencies to
 * RateOrderPresentationModule.createViewModel: the RateOrderFragment, a Router, a StringProvider,
 * the OrderService, a CurrencyFormatProvider, a RateOrderProviderContract and an
 * AppReviewProvider. All seven providers are raw, so get() casts each value, and a value of the
 * wrong type fails there with ClassCastException. The static provide method makes the module call
 * and throws if the module returns null. Each get() resolves every provider again and calls the
 * module again.
 */
package ru.mibetec.ui.rateorder;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import appreview.AppReviewProvider;

import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.rateorder.RateOrderProviderContract;

import strings.StringProvider;

public final class RateOrderViewModelFactory implements Factory<RateOrderViewModel> {
  private final RateOrderPresentationModule module;

  private final Provider fragment;

  private final Provider router;

  private final Provider strings;

  private final Provider orderService;

  private final Provider currencyFormatProvider;

  /**
   * Its value is used as a RateOrderProviderContract.
   */
  private final Provider rateOrderApi;

  /**
   * Its value is cast to AppReviewProvider, the type that RateOrderPresenterFactory produces.
   */
  private final Provider appReviewProvider;

  public RateOrderViewModelFactory(RateOrderPresentationModule module,
      Provider fragment, Provider router,
      Provider strings, Provider orderService,
      Provider currencyFormatProvider,
      Provider rateOrderApi,
      Provider appReviewProvider) {
    this.module = module;
    this.fragment = fragment;
    this.router = router;
    this.strings = strings;
    this.orderService = orderService;
    this.currencyFormatProvider = currencyFormatProvider;
    this.rateOrderApi = rateOrderApi;
    this.appReviewProvider = appReviewProvider;
  }

  public static RateOrderViewModelFactory create(RateOrderPresentationModule module,
      Provider fragment, Provider router,
      Provider strings, Provider orderService,
      Provider currencyFormatProvider,
      Provider rateOrderApi,
      Provider appReviewProvider) {
    return new RateOrderViewModelFactory(module, fragment, router, strings, orderService, currencyFormatProvider, rateOrderApi, appReviewProvider);
  }

  public static RateOrderViewModel provideRateOrderViewModel(RateOrderPresentationModule instance,
      RateOrderFragment fragment, Router router, StringProvider strings,
      OrderService orderService, CurrencyFormatProvider currencyFormatProvider,
      RateOrderProviderContract rateOrderApi, AppReviewProvider appReviewProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(fragment, router, strings, orderService, currencyFormatProvider, rateOrderApi, appReviewProvider));
  }

  @Override
  public RateOrderViewModel get() {
    // Each provider is asked and its value cast before the next one. If the fragment cast fails,
    // the router and the later providers are never called.
    return provideRateOrderViewModel(module, (RateOrderFragment) fragment.get(), (Router) router.get(),
        (StringProvider) strings.get(), (OrderService) orderService.get(),
        (CurrencyFormatProvider) currencyFormatProvider.get(), (RateOrderProviderContract) rateOrderApi.get(),
        (AppReviewProvider) appReviewProvider.get());
  }
}
