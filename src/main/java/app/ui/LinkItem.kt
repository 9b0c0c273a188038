/*
 * Recycler row for a link; checked can change later, while the row type is always LINK_ITEM.
 */
package app.ui

import app.res.ResourceIds2
import recycler.BaseViewItem

class LinkItem(
    val title: String,
    val domain: String,
    var checked: Boolean = false,
    val pinned: Boolean = false,
) : BaseViewItem() {

    override val type: Int
        get() = ResourceIds2.LINK_ITEM
}
