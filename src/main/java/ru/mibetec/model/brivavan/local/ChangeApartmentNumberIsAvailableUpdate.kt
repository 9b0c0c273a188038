package ru.mibetec.model.brivavan.local

/**
 * Also sets isApartmentNumberChangedByUser, so toggling availability counts as an apartment edit.
 */
private class ChangeApartmentNumberIsAvailableUpdate(
    private val isApartmentNumberAvailable: Boolean
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            isApartmentNumberAvailable = isApartmentNumberAvailable)
    }
}
