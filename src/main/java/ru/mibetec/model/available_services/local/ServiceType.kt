/*
 * Enumerates two service type values, one for delivery and one for vehicle.
 */
package ru.mibetec.model.available_services.local

enum class ServiceType {
    DELIVERY_TYPE, VEHICLE_TYPE
}
