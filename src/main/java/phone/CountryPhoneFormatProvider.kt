/*
 * Picks the phone format once, at construction, from the current country.
 */
package phone

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract

/** The phone format of the current country: its calling code and the masks of its numbers. */
class CountryPhoneFormatProvider(countryProvider: CountryProviderContract) : PhoneFormatProvider {
    /**
     * The when has no else, so it compiles only while it covers every Country; a new country needs
     * its own branch.
     */
    override val formatter: PhoneFormatUtils = when (countryProvider.currentCountry) {
        Country.IN -> PhoneFormatUtils("91", listOf("+91 [00000] [00000]"))
        Country.TR -> PhoneFormatUtils("90", listOf("+90 [000] [000] [00] [00]"))
        Country.MX -> PhoneFormatUtils("52", listOf("+52 [00] [0000] [0000]"))
        // 9 marks an optional digit, so the last group takes three to five digits.
        Country.ID -> PhoneFormatUtils("62", listOf("+62 [000] [0000] [00099]"))
    }
}
