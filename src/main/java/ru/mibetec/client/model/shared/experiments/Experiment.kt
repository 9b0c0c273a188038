/*
 * Holds an experiment code with optional segment and priority numbers.
 */
package ru.mibetec.client.model.shared.experiments

data class Experiment(
    val code: String,
    val segment: Int?,
    val priority: Int?,
)
