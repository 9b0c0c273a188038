package ru.mibetec.base.utils

/**
 * Класс для хранения опциональных значений (в том числе nullable).
 */
class OptionalValue<T>(val value: T? = null)
