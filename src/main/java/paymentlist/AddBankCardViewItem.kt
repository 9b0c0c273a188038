/*
 * Item for the add-card row that holds only its label; as a plain class it compares equal only to
 * the same instance.
 */
package paymentlist

class AddBankCardViewItem(val text: String) : PaymentListItem
