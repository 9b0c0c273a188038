/*
 * Ids only; resolve with getColor to obtain an actual colour.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** Colour ids of the shared UI; each is the app's R.color of the same name. */
public abstract class Colors {
    public static final int toolbar_title_color = R.color.toolbar_title_color;
}
