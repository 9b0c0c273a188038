/*
 * A Room converter that stores a map of form type to payment type as Gson JSON and reads it back.
 */
package ru.mibetec.model.brivavan.storage

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType

class OrderFormTypePaymentTypeConverter {

    private val gson = Gson()

    /**
     * A null map becomes the text null, which toMap reads back as null.
     */
    @TypeConverter
    fun toJson(map: Map<OrderFormType, PaymentType>?): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun toMap(json: String?): Map<OrderFormType, PaymentType>? {
        return json?.let {
            // The TypeToken tells Gson the map's key and value types.
            val mapType = object : TypeToken<Map<OrderFormType?, PaymentType?>?>() {}.type
            gson.fromJson(it, mapType)
        }
    }
}
