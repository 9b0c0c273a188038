/*
 * Builds a ClientNotificationSettingsPresenter by passing the white-label config, app config
 * repository, string provider and currency format provider straight to its constructor in the same
 * order; the factory keeps no state.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.model.appconfig.AppConfigRepository

class ClientNotificationSettingsPresenterFactory {
    fun createPresenter(whitelabelProvider: WhiteLabelConfig, appConfigProvider: AppConfigRepository, strings: StringProvider, currencyFormatProvider: CurrencyFormatProvider): ClientNotificationSettingsPresenter {
        return ClientNotificationSettingsPresenter(whitelabelProvider, appConfigProvider, strings, currencyFormatProvider)
    }
}
