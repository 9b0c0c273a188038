/*
 * Returns a copy of the address data with the contactless delivery choice set to the given flag.
 */
package ru.mibetec.model.brivavan.local

private class ChangeContactlessDeliveryUpdate(
    val isContactlessDelivery: Boolean
) : (ComposeAddressData)-> ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(isContactlessDelivery = isContactlessDelivery)
    }
}
