/*
 * Immutable row model for one recent address, carrying the display strings, the search text to
 * highlight and the source RecentAddress. equals and hashCode cover all six constructor
 * properties, so items that differ only in highLightText or position are unequal.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.model.brivavan_info.local.RecentAddress

class RecentAddressViewItem(
    val position: Int,
    val address: String,
    val highLightText: String,
    val contactPhone: String?,
    val contactName: String?,
    val recentAddress: RecentAddress
) : AdapterItem {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is RecentAddressViewItem) return false
        return position  == other.position &&
               address   == other.address  &&
               highLightText == other.highLightText &&
               contactPhone  == other.contactPhone  &&
               contactName   == other.contactName   &&
               recentAddress == other.recentAddress
    }

    /**
     * This uses the 31-multiplier scheme over the same fields as equals, with null contacts
     * contributing 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + address.hashCode()
        result = 31 * result + highLightText.hashCode()
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + recentAddress.hashCode()
        return result
    }

    /**
     * The output includes the contact name and phone as well as the address.
     */
    override fun toString(): String {
        return "RecentAddressViewItem(" +
                "position="      +  position      + ", " +
                "address="       + address        + ", " +
                "highLightText=" + highLightText  + ", " +
                "contactPhone="  + contactPhone   + ", " +
                "contactName="   + contactName    + ", " +
                "recentAddress=" + recentAddress  +
                ")"
    }
}
