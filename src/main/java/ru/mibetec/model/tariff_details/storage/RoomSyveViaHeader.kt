/*
 * Stored form of a details header. It keeps the texts, but the icon is referenced by headerIconId
 * instead of being embedded. Unlike the model, additionalText stays nullable here, and the row is
 * deleted together with its details row.
 */
package ru.mibetec.model.tariff_details.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

@Entity(
   tableName = "SyveViaHeader",
   foreignKeys = [ForeignKey(
      entity = RoomSyveVia::class,
      parentColumns = ["detailsId"],
      childColumns = ["detailsId"],
      onDelete = CASCADE,
   )],
)
/**
 * headerIconId and detailsId are mutable, so they can be set after the icon and parent rows
 * receive their generated ids.
 */
data class RoomSyveViaHeader(
   val primaryBadgeText: String?,
   val secondaryBadgeText: String?,
   val title: String,
   val subtitle: String,
   val additionalText: String?,
   val primaryAmountText: String?,
   val secondaryAmountText: String?,
   val notificationText: String?,
   val onboardingSubtitleText: String?,
   var headerIconId: Long?,
   @ColumnInfo(index = true)
   var detailsId: Long,
) {
   /**
    * Generated on insert while 0.
    */
   @PrimaryKey(autoGenerate = true)
   var headerId: Long = 0
}
