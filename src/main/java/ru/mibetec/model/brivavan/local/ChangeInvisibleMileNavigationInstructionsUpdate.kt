package ru.mibetec.model.brivavan.local

/**
 * Replaces the instructions text; null clears it.
 */
private class ChangeInvisibleMileNavigationInstructionsUpdate(
    val text: String?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(invisibleMileNavigationInstructions = text)
    }
}
