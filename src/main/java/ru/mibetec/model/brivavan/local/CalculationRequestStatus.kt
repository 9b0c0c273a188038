/*
 * Marks the start and the end of one calculate-order request.
 */
package ru.mibetec.model.brivavan.local

/**
 * Emitted by ComposeOrderForm.calculationStatuses when a calculate-order request starts and ends.
 */
enum class CalculationRequestStatus {
    STARTED,
    FINISHED,
}
