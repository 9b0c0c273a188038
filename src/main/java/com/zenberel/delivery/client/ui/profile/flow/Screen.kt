package com.zenberel.delivery.client.ui.profile.flow

/** The profile flow's state: it has nothing to show of its own, its screens are in its router. */
object Screen
