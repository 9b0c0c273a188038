/*
 * Each call reports whether the number is complete, plus its normalized form and its display form.
 */
package ru.mibetec.base.formatter.phone.local

/** Told of each edit of a bound phone field. */
interface PhoneChangeListener {
    fun onPhoneChanged(isComplete: Boolean, normalized: String, formatted: String)
}
