/*
 * Holds an id; resolve it with getDimension or getDimensionPixelSize to get a size.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** Dimension ids of the shared UI; each is the app's R.dimen of the same name. */
public abstract class DimenRes {
    public static final int indicator_translation = R.dimen.indicator_translation;
}
