package ru.mibetec.model.vehicle_type.local

enum class VehicleTag {
    WALK,
    CAR,
    MOTORBIKE,
    BICYCLE,
    TRUCK,
    AUTORICKSHAW,
    PICKUP,
    MINIVAN,
    PORTER,
    VAN,

    // returned by fromString for labels that match no other constant
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(label: String): VehicleTag {
            return entries.firstOrNull {
                it.name.equals(label, true)
            } ?: UNKNOWN
        }
    }
}
