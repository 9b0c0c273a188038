/*
 * Each bind overwrites the icon, name, check mark and click listener, so nothing from a previous
 * item is left on a recycled row.
 */
package viewholder

import android.view.View
import app.ui.binding.IconPairTitleBinding
import app.ui.getCountryIconRes
import model.CountryItem
import recycler.BaseViewHolder
import recycler.BaseViewItem

/** A row of the country list: the country's flag and name, marked when it is the selected one; a tap picks it. */
class CountryViewHolder(
    private val binding: IconPairTitleBinding,
    private val onCountryClicked: (CountryItem) -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        // Any other item type throws ClassCastException, so the adapter must give this holder only
        // CountryItem values.
        val country = item as CountryItem
        binding.imageView.setImageResource(country.country.getCountryIconRes())
        binding.titleView.setText(country.displayName)
        binding.secondaryImageView.visibility = if (country.selectedCountry) View.VISIBLE else View.GONE
        // Set again on every bind so a recycled row calls back with its current country, not one
        // it showed before.
        binding.root.setOnClickListener { onCountryClicked(country) }
    }
}
