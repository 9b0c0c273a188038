package com.zenberel.delivery.client.ui.orders.detailv2.map

/** Where the order map's details panel rests. */
enum class BottomPanelPosition { EXPANDED, MIDDLE, COLLAPSED }
