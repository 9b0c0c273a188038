/*
 * A one-call contract: callers report a dismissal and get nothing back.
 */
package app.compose.order

/** What the order form keeps of the surge popup across launches. */
interface ComposeOrderStore {
    fun recordDismiss()
}
