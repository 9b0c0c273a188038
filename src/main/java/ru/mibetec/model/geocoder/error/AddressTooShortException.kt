/*
 * A plain exception type with no message or cause, told apart only by its class.
 */
package ru.mibetec.model.geocoder.error

class AddressTooShortException : Exception()
