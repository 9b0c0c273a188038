/*
 * Sets the apartment number and flags it as changed by the user; a null number still sets the
 * flag.
 */
package ru.mibetec.model.brivavan.local

private class ChangeApartmentNumberUpdate(
    private val apartmentNumber: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            apartmentNumber = apartmentNumber)
    }
}
