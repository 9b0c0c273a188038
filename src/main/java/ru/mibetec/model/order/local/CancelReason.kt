/*
 * Pairs a cancellation reason's code with its name, compared by both.
 */
package ru.mibetec.model.order.local

data class CancelReason(
    val code: String,
    val name: String
)
