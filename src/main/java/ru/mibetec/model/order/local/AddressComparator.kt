/*
 * Orders addresses by visitedDateTime, earliest first; compareValues places null times before any
 * set time.
 */
package ru.mibetec.model.order.local

internal class AddressComparator : Comparator<Address> {

    override fun compare(first: Address, second: Address): Int {
        return compareValues(first.visitedDateTime, second.visitedDateTime)
    }
}
