/*
 * Describes an icon shown beside a tariff-details entry and whether it carries a badge indicator.
 * The constructor resolves the transfer object's name to a Type.
 */
package ru.mibetec.model.tariff_details.local

import app.tariff.dto.SyveViaIconDto

data class SyveViaIcon(
    val type: Type?,
    val badgeIndicated: Boolean
) {
    constructor(dto: SyveViaIconDto) : this(
        type = Type.findById(dto.name),
        badgeIndicated = dto.badgeIndicated
    )

    enum class Type(val id: String) {
        CLOCK("clock"),
        CALENDAR("calendar"),
        INSURANCE_1("insurance_1"),
        INSURANCE_2("insurance_2"),
        INSURANCE_3("insurance_3"),
        WEIGHT_1("weight_1"),
        WEIGHT_2("weight_2"),
        WEIGHT_3("weight_3"),
        MAP("map"),
        PERSON("person"),
        BAG("bag"),
        WALK("walk"),
        MOTORBIKE("motorbike"),
        BICYCLE("bicycle"),
        CAR("car"),
        TRUCK("truck"),
        INFO("info"),
        LIGHTENING("lightning"),
        CALENDAR_AND_CLOCK("calendar_and_clock"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Matches the id exactly. An unlisted name returns null instead of UNKNOWN, which is
             * why the type field is nullable.
             */
            fun findById(id: String): Type? {
                return entries.find { it.id == id }
            }
        }
    }
}
