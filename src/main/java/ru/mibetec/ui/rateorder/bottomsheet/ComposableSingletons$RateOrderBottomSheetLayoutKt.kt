/*
 * Builds three fixed sample states of the rate order bottom sheet, each as a composable lambda
 * that passes a RateOrderUiState and four no-op callbacks to RateOrderBottomSheetContent. The
 * lambdas share no state and can be invoked in any order.
 */
package ru.mibetec.ui.rateorder.bottomsheet

import androidx.compose.runtime.Composable
import ratereason.RateReason

/**
 * Sample states of the rate order bottom sheet content.
 */
internal object `ComposableSingletons$RateOrderBottomSheetLayoutKt` {
    /**
     * Fully filled state at step 1 with a rating of 4 and three reasons, where selectedReasons
     * repeats the first reason's text and id.
     */
    val lambda1: @Composable () -> Unit = {
        val reasons = listOf(
            RateReason("Courier was late", "1"),
            RateReason("Damaged parcel", "2"),
            RateReason("Difficulty in communication", "3"),
        )
        val selectedReasons = listOf(RateReason("Courier was late", "1"))
        RateOrderBottomSheetContent(
            RateOrderUiState(
                titleText = "Rate your last delivery",
                statusText = "Delivered 10.02.2026 14:30",
                statusIsSuccess = true,
                orderNumberText = "Order #123456",
                priceText = "$15.00",
                courierTitleText = "Courier – Ivan",
                pickupAddressText = "123 Main St, New York",
                deliveryAddressText = "456 Oak Ave, Brooklyn",
                step = 1,
                courierRating = 4,
                reasons = reasons,
                selectedReasons = selectedReasons),
            {  },
            {  },
            {  },
            {  })
    }

    /**
     * Minimal state with only the title, a non-success status flag and a rating of 5, so every
     * other field keeps its RateOrderUiState default.
     */
    val lambda2: @Composable () -> Unit = {
        RateOrderBottomSheetContent(
            RateOrderUiState(
                titleText = "Delivery rating",
                statusIsSuccess = false,
                courierRating = 5),
            {  },
            {  },
            {  },
            {  })
    }

    /**
     * Order details are filled but step, rating and reasons are left at their defaults; the
     * escaped dollar yields the same literal form as the unescaped one above, since a dollar
     * before a digit starts no template.
     */
    val lambda3: @Composable () -> Unit = {
        RateOrderBottomSheetContent(
            RateOrderUiState(
                titleText = "Rate your last delivery",
                statusText = "Delivered 10.02.2026 14:30",
                statusIsSuccess = true,
                orderNumberText = "Order #789",
                priceText = "\$8.50",
                courierTitleText = "Courier – Anna",
                pickupAddressText = "Red Square 1, Moscow",
                deliveryAddressText = "Tverskaya 25, Moscow"),
            {  },
            {  },
            {  },
            {  })
    }
}
