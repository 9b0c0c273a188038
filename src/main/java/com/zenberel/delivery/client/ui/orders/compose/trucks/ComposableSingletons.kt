package com.zenberel.delivery.client.ui.orders.compose.trucks

import androidx.compose.runtime.Composable

// Sample error layout with fixed texts and no-op callbacks
internal val trucksErrorLayoutSample: @Composable () -> Unit = {
    TrucksErrorView(
        state = TrucksErrorViewState(
            "Truck delivery is not available\u00a0\ud83e\udd76\u2028\nChoose a different delivery mode",
            "Back to orders"
        ),
        onBackPressed = {},
        onCTAClicked = {}
    )
}
