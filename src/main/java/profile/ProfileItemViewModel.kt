/*
 * Row model for one profile menu entry.
 */
package profile

import com.zenberel.delivery.client.R
import recycler.BaseViewItem

/**
 * A row of the profile menu: its id (what a tap opens), its title and icon, and an optional value
 * shown at the end, or the string resource shown when the value is missing; a badge replaces the
 * value at the end, and a row can open a new group with a line above it.
 */
data class ProfileItemViewModel(
    val itemId: Int,
    val name: CharSequence,
    val iconId: Int,
    val value: String? = null,
    val valueFallback: Int? = null,
    val showLineBeforeItem: Boolean = false,
    val badge: String? = null,
) : BaseViewItem() {
    /**
     * Set once per item to the icon-label layout id, so the adapter picks the row's holder by its
     * layout.
     */
    override val viewType: Int = R.layout.item_icon_label
}
