/*
 * Replaces the contact person name; unlike the phone and apartment edits, it sets no
 * changed-by-user flag.
 */
package ru.mibetec.model.brivavan.local

private class ChangeContactPersonUpdate(
    private val contactPerson: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            contactPerson = contactPerson)
    }
}
