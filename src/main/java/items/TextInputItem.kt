/*
 * List item pairing a title supplier with a boolean value getter and change callback, using the
 * constraintSwitch view type.
 */
package items

import app.res.LayoutIds
import recycler.BaseViewItem

class TextInputItem(
    val title: () -> String?,
    val value: () -> Boolean,
    val onValueChanged: (Boolean) -> Unit
) : BaseViewItem() {
    override val viewType: Int
        get() = LayoutIds.constraintSwitch
}
