/*
 * Single source of the current country's PhoneFormatUtils.
 */
package phone

/** Supplies the phone formatting of the current country. */
interface PhoneFormatProvider {
    val formatter: PhoneFormatUtils
}
