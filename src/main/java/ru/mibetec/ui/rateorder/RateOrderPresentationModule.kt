/*
 * Makes the rate order view model, keyed by the fragment's unique id in ViewModelCache, and fills
 * it from the fragment's parsed arguments along with routing, strings, order, currency, rating and
 * app review services.
 */
package ru.mibetec.ui.rateorder

import appreview.AppReviewProvider
import com.github.terrakok.cicerone.Router
import currency.input.CurrencyFormatProvider
import di.BaseFactory
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.rateorder.RateOrderProviderContract
import strings.StringProvider
import app.viewmodel.ViewModelCache

/**
 * Модуль представления для оценки заказа.
 */
class RateOrderPresentationModule : BaseFactory() {

   fun createViewModel(
    fragment: RateOrderFragment,
    router: Router,
    strings: StringProvider,
    orderProvider: OrderService,
    currencyFormatProvider: CurrencyFormatProvider,
    rateOrderProviderContract: RateOrderProviderContract,
    appReviewProvider: AppReviewProvider
  ): RateOrderViewModel = ViewModelCache.getOrCreate(fragment.uniqueId) {
    // The fragment's onCreate must have run before this, or the view model gets order id 0, rating
    // 0 and false.
    RateOrderViewModel(
      router,
      strings,
      fragment.orderId,
      fragment.rating,
      fragment.alreadyRated,
      rateOrderProviderContract,
      orderProvider,
      currencyFormatProvider,
      appReviewProvider
    )
  }
}
