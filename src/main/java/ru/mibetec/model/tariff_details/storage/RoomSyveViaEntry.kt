/*
 * Titled entry row belonging to one details row. Icons attach to it through RoomEntryIconCrossRef
 * rows.
 */
package ru.mibetec.model.tariff_details.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

@Entity(
   tableName = "SyveViaEntry",
   foreignKeys = [ForeignKey(
      entity = RoomSyveVia::class,
      parentColumns = ["detailsId"],
      childColumns = ["detailsId"],
      onDelete = CASCADE
   )]
)
data class RoomSyveViaEntry(
   val title: String,
   @ColumnInfo(index = true)
   val detailsId: Long,
) {
   /**
    * Generated on insert while 0, and excluded from equals.
    */
   @PrimaryKey(autoGenerate = true)
   var entryId: Long = 0
}
