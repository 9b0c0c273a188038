/*
 * Builds WhiteLabelSignaturePresenter by taking the listener, the initial white label and the show
 * context from the fragment. The maximum length comes from server config, and the remaining
 * dependencies are passed straight through.
 */
package ru.mibetec.client.ui.white_label

import currency.input.CurrencyFormatProvider
import ru.mibetec.client.model.white_label.SmsNotificationManager
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class WhiteLabelSignaturePresenterFactory {

    fun createPresenter(
        fragment: WhiteLabelSignatureFragment,
        whitelabelProvider: WhiteLabelConfig,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        appConfigProvider: AppConfigRepository,
        orderSmsNotificationManager: SmsNotificationManager
    ): WhiteLabelSignaturePresenter {
        return WhiteLabelSignaturePresenter(
            whitelabelProvider = whitelabelProvider,
            listener = fragment.callback,
            strings = strings,
            whiteLabel = fragment.whiteLabel,
            whiteLabelMaxLength = appConfigProvider.serverConfigDao.senderNameForRecipientsMaxStringLength,
            showContext = fragment.showContext,
            currencyFormatProvider = currencyFormatProvider,
            appConfigProvider = appConfigProvider,
            orderSmsNotificationManager = orderSmsNotificationManager
        )
    }
}
