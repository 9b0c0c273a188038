/*
 * A subheader row item whose view type is its layout resource id.
 */
package subheader

import com.zenberel.delivery.client.R

import recycler.BaseViewItem

data class SubheaderViewItem(val text: CharSequence?) : BaseViewItem() {
    override val viewType: Int
        get() = R.layout.linear_text
}
