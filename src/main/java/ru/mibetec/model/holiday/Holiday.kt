package ru.mibetec.model.holiday

/** The holidays the app decorates itself for; the first active one in this order wins. */
enum class Holiday { NEW_YEAR, VALENTINE, MARCH_8, DIWALI }
