/*
 * Returns a copy of the address data with the client order id replaced, null included.
 */
package ru.mibetec.model.brivavan.local

private class ChangeClientOrderIdUpdate(
    private val clientOrderId: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(clientOrderId = clientOrderId)
    }
}
