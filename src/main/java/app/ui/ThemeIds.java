/*
 * Holds a style id, passed where a text appearance or style resource is expected.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** Style ids of the shared UI; each is the app's R.style of the same name. */
public abstract class ThemeIds {
    public static final int toolbar_title_appearance = R.style.toolbar_title_appearance;
}
