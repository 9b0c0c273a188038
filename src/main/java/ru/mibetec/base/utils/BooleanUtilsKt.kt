package ru.mibetec.base.utils

/** True only for a value that is there and true. */
fun isTrue(value: Boolean?): Boolean = value == true

/** True for false and for a missing value. */
fun isNotTrue(value: Boolean?): Boolean = value != true
