package ru.mibetec.model.holiday

/** The holidays with their own launcher icon, in the order they are checked. */
enum class Holiday { NEW_YEAR, VALENTINE, MARCH_8, DIWALI }
