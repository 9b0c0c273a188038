package com.zenberel.delivery.client.ui.orders.create.address_selection

/** How the map's centre pin is drawn: resting on an address, lifted while the map moves, or waiting for geocoding. */
enum class MapPinState { IDLE, MOVING, LOADING }
