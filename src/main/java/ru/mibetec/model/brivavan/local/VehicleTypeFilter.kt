/*
 * Flattens vehicle types into the selectable options. A type with no nested types is kept only if
 * it is available. Otherwise, its available nested types are returned in its place.
 */
package ru.mibetec.model.brivavan.local

import com.google.gson.Gson
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Возвращает доступные вариант доставки, автоматически вытаскивая вложенные параметры
 * */
fun List<VehicleType>.filterAvailable(): List<VehicleType> =
    flatMap {
        // An unavailable type without nested types contributes nothing, because the else branch
        // gives null or an empty list.
        if (it.isAvailable && it.nestedTypes.isNullOrEmpty()) {
            listOf(it)
        } else {
            it.nestedTypes
                ?.mapNotNull {
                    val gson = Gson()
                    @Suppress("IMPLICIT_CAST_TO_ANY")
                    when(it) {
                        is VehicleType -> it
                        else -> {
                            try {
                                // Entries that are not already VehicleType are converted by a JSON
                                // round trip. Any that fail to convert are dropped.
                                gson.fromJson(gson.toJson(it), VehicleType::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }
                ?.filter { it.isAvailable }
        } ?: emptyList()
    }

object VehicleTypeFilter {
    fun filterAvailable(vehicleTypes: List<VehicleType>): List<VehicleType> = vehicleTypes.filterAvailable()
}
