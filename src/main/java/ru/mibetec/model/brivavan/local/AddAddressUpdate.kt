/*
 * Returns a copy of the address data with isExpanded false, collapsing it.
 */
package ru.mibetec.model.brivavan.local

private object AddAddressUpdate : (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(isExpanded = false)
    }
}
