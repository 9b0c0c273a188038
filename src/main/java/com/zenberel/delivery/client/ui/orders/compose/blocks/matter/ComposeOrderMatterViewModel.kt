/*
 * Holds the text, the optional error and the hint the matter block shows; the secondary
 * constructor derives them from a form snapshot, turning a missing matter into an empty string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.remote.OrderParameter

data class ComposeOrderMatterViewModel(
    val matter: String,
    val matterError: String?,
    val matterHint: String
) : ComposeOrderBlockViewModel {
    constructor(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
        strings: StringProvider
    ) : this(
        matter = data.matter.orEmpty(),
        matterError = if (data.isMatterChangedByUser && calculation != null) {
            calculation.findParameterError(OrderParameter.MATTER)?.rawCodes?.joinToString(limit = 3) {
                strings.getParameterErrorMessage(it)
            }
        } else {
            null
        },
        matterHint = strings.getString(StringIds.matterHint)
    )
}
