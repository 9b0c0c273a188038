/*
 * Stateless factory that builds VolumeDiscountPresenter from its four dependencies and passes them
 * through unchanged, so each createPresenter call yields a new presenter. The arguments are
 * forwarded by name, so a change in the constructor's parameter order cannot silently swap them.
 */
package ru.mibetec.ui.volume_discount

import di.BaseFactory
import strings.StringProvider
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.volume_discount.VolumeDiscountProvider
import app.template.ApiTemplateFormatter

class VolumeDiscountPresenterProvider : BaseFactory() {

    fun createPresenter(
        volumeDiscountProvider: VolumeDiscountProvider,
        apiTemplateFormatter: ApiTemplateFormatter,
        globalPushHandler: GlobalPushHandlerContract,
        strings: StringProvider
    ): VolumeDiscountPresenter {
        return VolumeDiscountPresenter(
            volumeDiscountProvider = volumeDiscountProvider,
            apiTemplateFormatter = apiTemplateFormatter,
            globalPushHandler = globalPushHandler,
            strings = strings
        )
    }
}
