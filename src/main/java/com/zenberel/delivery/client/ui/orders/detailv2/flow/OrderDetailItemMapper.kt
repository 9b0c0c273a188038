/*
 * Maps each download-document choice to a row for the code selection dialog, pairing a
 * string-provider title with an icon resource. Every row is built unhighlighted, and only the
 * receipt gets its own icon. A Custom item's own data is not read, so every Custom item gets the
 * same fixed title.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import app.res.ResourceIds
import app.res.StringIds
import strings.StringProvider
import ru.mibetec.base.utils.CodeSelectionDialog

class OrderDetailItemMapper(private val strings: StringProvider) : SignatureResultMapper {

    /**
     * This when is an expression with no else branch, so it compiles only while it covers every
     * DownloadDocumentItem case, and a new case needs its own branch here.
     */
    override fun convert(item: DownloadDocumentItem): CodeSelectionDialog.Item = when (item) {
        DownloadDocumentItem.Original -> CodeSelectionDialog.Item(
            title = strings.getString(StringIds.documentOriginal),
            iconRes = ResourceIds.documentIcon,
            highlighted = false
        )
        DownloadDocumentItem.Copy -> CodeSelectionDialog.Item(
            title = strings.getString(StringIds.documentCopy),
            iconRes = ResourceIds.documentIcon,
            highlighted = false
        )
        DownloadDocumentItem.Receipt -> CodeSelectionDialog.Item(
            title = strings.getString(StringIds.documentReceipt),
            iconRes = ResourceIds.receiptIcon,
            highlighted = false
        )
        is DownloadDocumentItem.Custom -> CodeSelectionDialog.Item(
            title = strings.getString(StringIds.documentCustom),
            iconRes = ResourceIds.documentIcon,
            highlighted = false
        )
    }
}
