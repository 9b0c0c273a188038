/*
 * Hands out a Cicerone navigation Screen through getComponent, hiding how that screen is built.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import com.github.terrakok.cicerone.Screen;

public interface OrderDetailsComponentProvider {
    Screen getComponent();
}
