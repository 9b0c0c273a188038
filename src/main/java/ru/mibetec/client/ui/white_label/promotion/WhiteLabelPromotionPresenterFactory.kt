/*
 * Builds the presenter with the fragment's stored callback as its listener, so that callback must
 * be set before create runs.
 */
package ru.mibetec.client.ui.white_label.promotion

import strings.StringProvider
import ru.mibetec.client.model.white_label.WhiteLabelConfig

class WhiteLabelPromotionPresenterFactory {

    fun create(
        fragment: WhiteLabelPromotionFragment,
        whitelabelProvider: WhiteLabelConfig,
        strings: StringProvider
    ) = WhiteLabelPromotionPresenter(
        strings, whitelabelProvider, fragment.callback
    )
}
