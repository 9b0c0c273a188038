/*
 * A list item wrapping one Region with mutable selection and loading flags. It always reports the
 * region view type.
 */
package com.zenberel.delivery.client.ui.select_region

import app.res.ViewIds
import recycler.BaseViewItem
import ru.mibetec.model.region.local.Region

data class RegionViewModel(
    val region: Region,
    var isSelected: Boolean,
    var isLoading: Boolean,
) : BaseViewItem() {
    override val viewType: Int
        get() = ViewIds.viewTypeRegion
}
