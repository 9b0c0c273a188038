/*
 * List row model for one country, carrying the values the country row binds and its view type.
 */
package model

import app.res.ResourceIds
import recycler.BaseViewItem
import ru.mibetec.base.model.country.Country

/**
 * A row of the country list: the country, its English name (for sorting), its name's string
 * resource and whether it is the one marked.
 */
data class CountryItem(
    val country: Country,
    val eName: String,
    val displayName: Int,
    val selectedCountry: Boolean,
) : BaseViewItem() {
    /**
     * Always ResourceIds.countryItem, so every country row goes to the same holder.
     */
    override val viewType: Int
        get() = ResourceIds.countryItem
}
