/*
 * List item pairing a title supplier with a string value getter and change callback, using the
 * textInput view type.
 */
package items

import app.res.LayoutIds
import recycler.BaseViewItem

class ValueInputItem(
    val title: () -> String?,
    val value: () -> String?,
    val onValueChanged: (String) -> Unit
) : BaseViewItem() {
    override val viewType: Int
        get() = LayoutIds.textInput
}
