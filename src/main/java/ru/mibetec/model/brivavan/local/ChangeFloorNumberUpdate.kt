/*
 * Replaces the floor number as given, null included, and sets no changed-by-user flag.
 */
package ru.mibetec.model.brivavan.local

private class ChangeFloorNumberUpdate(
    private val floorNumber: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            floorNumber = floorNumber)
    }
}
