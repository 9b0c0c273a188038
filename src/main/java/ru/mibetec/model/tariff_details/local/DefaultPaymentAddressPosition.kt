package ru.mibetec.model.tariff_details.local

/**
 * Значение адреса, на котором выполняется списание:
 * - "first_point" - на первой точке;
 * - "last_point" - на последней точке маршрута.
 */
enum class DefaultPaymentAddressPosition(
    val value: String
) {

    FIRST_POINT("first_point"),

    LAST_POINT("last_point");

    companion object {

        /**
         * Ищет значение [DefaultPaymentAddressPosition] по [value].
         *
         * @param value название позиции адреса.
         * @return объект с позицией или null, если не найден.
         */
        fun findByValue(value: String?): DefaultPaymentAddressPosition? {
            // Matching is exact and case-sensitive. A null or unknown value gives null.
            return entries.find { it.value == value }
        }

    }

}
