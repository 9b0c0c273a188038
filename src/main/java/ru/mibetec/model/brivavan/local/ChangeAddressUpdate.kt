/*
 * Replaces the address text and location together and marks the address as changed by the user.
 */
package ru.mibetec.model.brivavan.local

import ru.mibetec.base.utils.GeoLocation

private class ChangeAddressUpdate(
    private val address: String?,
    private val location: GeoLocation?
) : (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // Both fields are overwritten even when null, so a null location wipes out the previous
        // one.
        return oldData.copy(
            address = address,
            location = location,
            isAddressChangedByUser = true
        )
    }
}
