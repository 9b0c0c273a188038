/*
 * Replaces the delivery interval with one built from two shared mutable references.
 */
package ru.mibetec.model.brivavan.local

import kotlin.jvm.internal.Ref
import org.joda.time.LocalDateTime

private class AdjustDeliveryIntervalUpdate (
    val adjustedStart: Ref.ObjectRef<LocalDateTime>,
    val adjustedEnd: Ref.ObjectRef<LocalDateTime>
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // The refs are read only when the update runs, so any writes made to them before then are
        // included.
        return oldData.copy(deliveryInterval = DeliveryInterval(adjustedStart.element, adjustedEnd.element))
    }
}
