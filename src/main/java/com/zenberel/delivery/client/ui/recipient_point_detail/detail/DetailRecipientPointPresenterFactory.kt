/*
 * Builds a DetailRecipientPointPresenter. It resolves two coordinators from the fragment by
 * interface type, reads the fragment's fullscreen flag, and hands both to the presenter along with
 * the injected providers.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import di.BaseFactory
import phone.PhoneFormatProvider
import clipboard.ClipboardProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

class DetailRecipientPointPresenterFactory: BaseFactory() {

    fun createPresenter(
        fragment: DetailRecipientPointFragment,
        strings: StringProvider,
        dateFormatter: DateFormatterContract,
        appConfigProvider: AppConfigRepository,
        clipboardProvider: ClipboardProvider,
        phoneFormatProvider: PhoneFormatProvider,
        regionsProvider: RegionRepository,
        recipientPointProvider: RecipientPointSource
    ): DetailRecipientPointPresenter {
        val rootCoordinator = getCoordinatorInterface(fragment, DetailRecipientPointFlowRouter::class)
        val containerCoordinator = getCoordinatorInterface(fragment, DetailRecipientPointRouter::class)

        // The flag is copied into a Boolean here, so the presenter keeps the value the fragment
        // had when it was created.
        val isFullscreen = fragment.isFullscreenMode

        // Arguments go by position in an order that differs from this method's parameters, with
        // phone format before clipboard and regions last, so they must stay aligned with the
        // presenter constructor.
        return DetailRecipientPointPresenter(
            rootCoordinator,
            containerCoordinator,
            strings,
            recipientPointProvider,
            dateFormatter,
            appConfigProvider,
            phoneFormatProvider,
            clipboardProvider,
            isFullscreen,
            regionsProvider
        )
    }
}
