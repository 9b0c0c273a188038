/*
 * Room converter pair: reading wraps a BigDecimal parsed from the column in Money, and null passes
 * through both ways.
 */
package converter

import androidx.room.TypeConverter
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money

/** Stores an amount as its plain decimal text. */
class MoneyConverter {
    @TypeConverter
    fun fromMoney(money: Money?): String? = money?.toPlainString()

    @TypeConverter
    fun toMoney(value: String?): Money? = value?.let { Money(BigDecimal(it)) }
}
