/*
 * Returns a copy of the address data with the note replaced; a null note clears it.
 */
package ru.mibetec.model.brivavan.local

private class ChangeAddressNoteUpdate(
    private val note: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(note = note)
    }
}
