package ru.mibetec.ui.rateorder

/**
 * Every field has a default, so RateOrderViewState() is a valid empty state to start rendering
 * from.
 */
data class RateOrderViewState(
    val title: String = "",
    val orderId: String = "",
    val orderPrice: String = "",
    val alreadyRated: Boolean = false,
    val showProgress: Boolean = false,
    val isRatingGroundsVisible: Boolean = false,
    val isSendingRating: Boolean = false,
    val ratingGrounds: List<String> = emptyList(),
    val selectedRatingGrounds: List<String> = emptyList(),
    val rating: Int = 0,
    val comment: String = "",
    val hint: String = ""
)
