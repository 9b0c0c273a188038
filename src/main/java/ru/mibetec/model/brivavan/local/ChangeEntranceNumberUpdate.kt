/*
 * Replaces the entrance number without setting any changed-by-user flag; null is stored as given.
 */
package ru.mibetec.model.brivavan.local

private class ChangeEntranceNumberUpdate(
    private val entranceNumber: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            entranceNumber = entranceNumber)
    }
}
