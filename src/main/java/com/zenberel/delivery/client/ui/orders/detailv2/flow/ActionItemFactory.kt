/*
 * Maps each AdditionalAction value to an item for the additional-actions dialog, taking the title
 * from the string provider. Neither item has an icon.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import app.res.StringIds
import ru.mibetec.base.utils.CodeSelectionDialog
import strings.StringProvider

class ActionItemFactory(private val strings: StringProvider) : AdditionalActionConverter {
    override fun convert(item: AdditionalAction): CodeSelectionDialog.Item =
        when (item) {
            AdditionalAction.REPEAT -> CodeSelectionDialog.Item(
                title = strings.getString(StringIds.repeatOrderAction),
                iconRes = null,
                highlighted = false
            )
            // Cancel is the only item drawn highlighted.
            AdditionalAction.CANCEL -> CodeSelectionDialog.Item(
                title = strings.getString(StringIds.cancelOrderAction),
                iconRes = null,
                highlighted = true
            )
        }
}
