/*
 * Immutable state of a rating screen, covering text fields, flags, option lists, a rating and a
 * comment. Every field has an empty, false or zero default, so a no-argument call gives a blank
 * state.
 */
package ru.mibetec.ui.rateorder

import rateoptions.RateOption

data class RateOrderViewState(
    val title: String = "",
    val orderId: String = "",
    val orderPrice: String = "",
    val alreadyRated: Boolean = false,
    val showProgress: Boolean = false,
    val isRatingGroundsVisible: Boolean = false,
    val isSendingRating: Boolean = false,
    val ratingGrounds: List<RateOption> = emptyList(),
    val selectedRatingGrounds: List<RateOption> = emptyList(),
    val rating: Int = 0,
    val comment: String = "",
    val hint: String = ""
)
