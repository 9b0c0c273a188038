/*
 * Stored icon name and badge flag. Headers reference it by id, and entries reference it through
 * cross-ref rows.
 */
package ru.mibetec.model.tariff_details.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SyveViaIcons")
data class RoomSyveViaIcon(
   val iconName: String,
   val badgeIndicated: Boolean,
) {
   @PrimaryKey(autoGenerate = true)
   var iconId: Long = 0
}
