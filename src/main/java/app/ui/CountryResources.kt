package app.ui

import com.zenberel.delivery.client.R
import ru.mibetec.base.model.country.Country

/**
 * Exhaustive over Country, so adding a country without a name resource fails to compile.
 */
fun Country.getCountryNameRes(): Int = when (this) {
    Country.ID -> CountryStringIds.indonesia
    Country.IN -> CountryStringIds.india
    Country.MX -> CountryStringIds.mexico
    Country.TR -> CountryStringIds.turkey
}

/**
 * The country's icon (a plain placeholder), shown beside its name on the welcome screen and in the country list.
 */
fun Country.getCountryIconRes(): Int = when (this) {
    Country.ID -> R.drawable.ic_country_id
    Country.IN -> R.drawable.ic_country_in
    Country.MX -> R.drawable.ic_country_mx
    Country.TR -> R.drawable.ic_country_tr
}
