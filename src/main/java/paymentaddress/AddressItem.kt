/*
 * Row model for the cash payment address list.
 */
package paymentaddress

/**
 * An address of the order offered as the place to pay in cash; [isFinished] rows (the courier has
 * already been there) only show where payment was taken.
 */
data class AddressItem(
    val index: Int,
    val address: String,
    val isOrderPaymentHere: Boolean,
    val isOrderPaymentHereSelectedByUser: Boolean,
    val isFinished: Boolean,
) {
    /**
     * Always 0: the list has a single row type.
     */
    val viewType: Int get() = 0
}
