package ru.mibetec.model.brivavan.storage

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.joda.time.DateTime

import ru.mibetec.model.brivavan.local.ComposeOrderOrigin

/**
 * Data of an order form that user was filling last time. The data is used to fill the form for the
 * new order of the same user. Object model is represented by
 *   - [ComposeOrderFormRecord]
 *   - [ComposeAddressDataRecord]
 */
@Entity(tableName = "brivavan_form_records")
data class ComposeOrderFormRecord(

    /** Local DB ID of the object. */
    @PrimaryKey(autoGenerate = true)
    val localId: Long,

    /** Context within which the form was used. */
    val origin: ComposeOrderOrigin,

    /** ID of the original order that was used to perform the filling form operation. */
    val referenceOrderId: Long?,

    /** Date/time when the record was updated last time (its data were changed). */
    val lastUpdate: DateTime,

    /** Actual data of the form. */
    @Embedded
    val data: ComposeOrderDataRecord
)
