package app.ui2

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
