/*
 * Room entity holding one insurance template: id, code, amount, title, and an optional absolute
 * fee and relative percent.
 */
package ru.mibetec.model.insurance_templates.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Uniqueness covers the id and code as a pair, so either column alone may repeat across rows.
 */
@Entity(
    indices = [
        (Index(value = ["insurance_template_id", "insurance_template_code"], unique = true))
    ]
)
data class RoomInsuranceTemplate(
    @ColumnInfo(name = "insurance_template_id")
    val templateId: Long,

    @ColumnInfo(name = "insurance_template_code")
    val templateCode: String,

    @ColumnInfo
    val amout: BigDecimal,

    @ColumnInfo(name = "absolute_fee_amount")
    val absoluteFeeAmount: BigDecimal?,

    @ColumnInfo(name = "relative_fee_percent")
    val relativeFeePercent: Float?,

    @ColumnInfo
    val title: String
) {
    // Left at 0, Room assigns the key on insert.
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}
