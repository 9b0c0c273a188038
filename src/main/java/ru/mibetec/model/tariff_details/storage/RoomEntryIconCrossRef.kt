/*
 * Room join table that links entries to icons, many to many. The composite primary key lets each
 * entry and icon pair appear only once.
 */
package ru.mibetec.model.tariff_details.storage

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE

/**
 * Both columns are foreign keys. Deleting either the entry or the icon cascades and removes the
 * linking rows.
 */
@Entity(
   tableName = "SyveViaEntryIconCrossRef",
   primaryKeys = ["entryId", "iconId"],
   foreignKeys = [
      ForeignKey(
         entity = RoomSyveViaEntry::class,
         parentColumns = ["entryId"],
         childColumns = ["entryId"],
         onDelete = CASCADE,
      ),
      ForeignKey(
         entity = RoomSyveViaIcon::class,
         parentColumns = ["iconId"],
         childColumns = ["iconId"],
         onDelete = CASCADE,
      )
   ],
)
class RoomEntryIconCrossRef(
   val entryId: Long,
   val iconId: Long
)
