/*
 * Paired converters for Room; toPlainString avoids exponent form, and text that is not a number
 * makes the BigDecimal constructor throw NumberFormatException.
 */
package converters

import androidx.room.TypeConverter
import java.math.BigDecimal

/** Room converter: amounts stored as their plain decimal text. */
class BigDecimalConverter {
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): String? = value?.toPlainString()

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }
}
