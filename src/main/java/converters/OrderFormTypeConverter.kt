/*
 * Room converter pair keyed on OrderFormType's label.
 */
package converters

import androidx.room.TypeConverter
import ru.mibetec.base.model.order.OrderFormType

/** Room converter: an order form type stored as its label. */
class OrderFormTypeConverter {
    @TypeConverter
    fun toDbValue(value: OrderFormType?): String? = value?.label

    @TypeConverter
    fun fromDbValue(value: String?): OrderFormType? = OrderFormType.fromLabel(value)
}
