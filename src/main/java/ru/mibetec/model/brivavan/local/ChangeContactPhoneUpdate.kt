/*
 * Replaces the contact phone and marks it as changed by the user, even when the new value is null.
 */
package ru.mibetec.model.brivavan.local

private class ChangeContactPhoneUpdate(
    private val phoneNumber: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isContactPhoneChangedByUser = true,
            contactPhone = phoneNumber)
    }
}
