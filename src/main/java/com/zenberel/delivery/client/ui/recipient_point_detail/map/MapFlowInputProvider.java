/*
 * Gives the map flow a Screen, which getRouter returns.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import com.github.terrakok.cicerone.Screen;

public interface MapFlowInputProvider {
    Screen getRouter();
}
