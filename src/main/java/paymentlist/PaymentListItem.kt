package paymentlist

/** A row of the payment method list: a payment method or the add-a-card row. */
interface PaymentListItem
