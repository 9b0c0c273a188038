/*
 * Renders a fixed sample of the delivery type selector with hardcoded texts and resource images
 * and callbacks that do nothing. The sample has one discounted tariff option and two plain
 * options, deliver now and truck delivery. The tariff description uses \n to split its text into
 * two lines.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.compose.runtime.Composable
import app.res.ResourceIds

object ComposableSingletons {
    /**
     * The lambda is a val of a nested object, so it is built once, on first access to this object.
     * Every later read returns that same instance.
     */
    object DeliveryTypeSelectorLayoutKt {
        /**
         * Sample delivery type selector content with fixed texts and no-op callbacks.
         */
        val `lambda-1`: @Composable () -> Unit = {
            DeliveryTypeSelectorView(
                state = DeliveryTypeSelectorState(
                    contextTitle = "New Order",
                    contextSubtitle = "Choose a tariff",
                    tariffOption = TariffOptionWithDiscount(
                        title = "By End of Day",
                        description = "Place your order **before 12 PM**\nGet it delivered **between 12\u20139 PM**",
                        imageRes = ResourceIds.endOfDayImage,
                        tagTitle = "40% off",
                        tagDescription = "A longer interval builds efficient routes, offers a tasty discount.",
                    ),
                    deliverNowOption = DeliveryTypeOption(
                        title = "Deliver now",
                        description = "We will assign the nearest courier to pick-up and deliver as soon as possible.",
                        imageRes = ResourceIds.deliverNowImage,
                    ),
                    truckDeliveryOption = DeliveryTypeOption(
                        title = "Truck delivery",
                        description = "Hire a truck to move or deliver shipments up to 1,000 kg",
                        imageRes = ResourceIds.truckDeliveryImage,
                    ),
                ),
                onClosePress = {},
                onDeliverNowPress = {},
                onTruckDeliveryPress = {},
                onTariffPress = {},
            )
        }

    }

}
