/*
 * Holds a composable that draws the rate order screen with fixed sample data and callbacks that do
 * nothing. It shows a rated order with rating grounds visible and some of them selected, with no
 * real view model behind it.
 */
package ru.mibetec.ui.rateorder

import androidx.compose.runtime.Composable
import rateoptions.RateOption

object ComposableSingletonsRateOrderLayoutKt {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    val listOf = listOf(
      RateOption("Courier was late", "1"),
      RateOption("Not a professional look", "2"),
      RateOption("Difficulty in communication", "3"),
      RateOption("Courier was rude", "4"),
      RateOption("Damaged/lost parcel", "5"),
      RateOption("Created inconveniences", "6"))

    val listOf2 = listOf(
      RateOption("Courier was late", "1"),
      RateOption("Courier was rude", "4"),
      RateOption("Created inconveniences", "6"))

    RateOrderFragmentView(
      state = RateOrderViewState(
        title = "Rate customer",
        orderId = "1234",
        orderPrice = "₹ 201",
        isRatingGroundsVisible = true,
        ratingGrounds = listOf,
        selectedRatingGrounds = listOf2,
        rating = 4,
        comment = "",
        hint = "Write your comment"
      ),
      onRatingChanged = {},
      onCommentChanged = {},
      onRateOrderPressed = {},
      onBackPressed = {},
      onStateChanged = {}
    )
  }
}
