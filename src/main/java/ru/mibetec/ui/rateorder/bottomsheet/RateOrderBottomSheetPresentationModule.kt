/*
 * Builds the view model for the rate-order bottom sheet from the fragment's order id and mode plus
 * the injected providers, requesting it from ScopedViewModels under the fragment's uniqueId.
 */
package ru.mibetec.ui.rateorder.bottomsheet

import currency.input.CurrencyFormatProvider
import k3.ScopedViewModels
import ru.mibetec.model.order.OrderProvider
import ru.mibetec.model.rateorder.RateOrderProvider
import tb.AppReviewProvider
import wa.Strings

class RateOrderBottomSheetPresentationModule {
    /**
     * The fragment's uniqueId, orderId and mode are all read here, so they need to be set before
     * this is called.
     */
    fun createViewModel(
        fragment: RateOrderBottomSheetFragment,
        strings: Strings,
        orderProvider: OrderProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        rateOrderProvider: RateOrderProvider,
        appReviewProvider: AppReviewProvider
    ): RateOrderBottomSheetViewModel = ScopedViewModels.get(fragment.uniqueId) {
        // isRopyFlow is true only for Mode.FROM_APP_LAUNCH; every other mode gives false.
        RateOrderBottomSheetViewModel(
            orderId = fragment.orderId,
            isRopyFlow = fragment.mode == RateOrderBottomSheetFragment.Mode.FROM_APP_LAUNCH,
            strings = strings,
            rateOrderProvider = rateOrderProvider,
            orderProvider = orderProvider,
            currencyFormatProvider = currencyFormatProvider,
            appReviewProvider = appReviewProvider,
        )
    }
}
