/*
 * Builds the promo-code block presenter for the compose-order screen. It passes the shared form,
 * the string and currency formatting providers, auth, remote config, promo-code and region sources
 * straight through to ComposeOrderPromoCodePresenter, and takes the block from the hosting
 * fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.promo_code.PromoCodeProviderContract
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import strings.StringProvider

class ComposeOrderPromoCodePresenterFactory : ComposeOrderFormLocator() {
    /**
     * The fragment's block is cast to ComposeOrderBlock.PromoCode, so passing a fragment that
     * holds any other block kind throws ClassCastException before a presenter exists. The region
     * repository parameter is renamed to regionProviderContract on the way in.
     */
    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
        fragment: ComposeOrderPromoCodeFragment,
        currencyFormatProvider: CurrencyFormatProvider,
        authProvider: AuthProviderContract,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        promoCodeProviderContract: PromoCodeProviderContract,
        regionsProviderContract: RegionRepository,
    ) =
        ComposeOrderPromoCodePresenter(
            form = form,
            strings = strings,
            currencyFormatProvider = currencyFormatProvider,
            block = fragment.block as ComposeOrderBlock.PromoCode,
            authProvider = authProvider,
            firebaseConfigProvider = firebaseConfigProvider,
            promoCodeProviderContract = promoCodeProviderContract,
            regionProviderContract = regionsProviderContract,
        )
}
