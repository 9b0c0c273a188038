/*
 * List item with lazily supplied title and subtitle and a click callback, using the frameText view
 * type.
 */
package items

import app.res.LayoutIds
import recycler.BaseViewItem

class ActionItem(
    val title: Function0<String?>,
    val subtitle: Function0<String?>,
    val onClick: Function0<Unit>
) : BaseViewItem() {
    override val viewType: Int
        get() = LayoutIds.frameText
}
