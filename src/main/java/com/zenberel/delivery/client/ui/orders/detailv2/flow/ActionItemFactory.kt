package com.zenberel.delivery.client.ui.orders.detailv2.flow

import app.res.StringIds
import ru.mibetec.base.utils.CodeSelectionDialog
import strings.StringProvider

class ActionItemFactory(private val strings: StringProvider) : AdditionalActionConverter {
    /**
     * The exhaustive when makes adding an AdditionalAction value fail to compile until it is given
     * a dialog item here.
     */
    override fun convert(item: AdditionalAction): CodeSelectionDialog.Item =
        when (item) {
            AdditionalAction.REPEAT -> CodeSelectionDialog.Item(
                name = strings.getString(StringIds.repeatOrderAction),
                additionalData = null,
                isDestructive = false
            )
            // Cancel is marked destructive while repeat is not, so the dialog can present cancel
            // differently.
            AdditionalAction.CANCEL -> CodeSelectionDialog.Item(
                name = strings.getString(StringIds.cancelOrderAction),
                additionalData = null,
                isDestructive = true
            )
        }
}
