/*
 * Maps an int type to a fresh interpolator.
 */
package animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Interpolators of the expand and rotate animations by type: 0 eases out and in, others run linear. */
public final class InterpolatorFactory {
    private InterpolatorFactory() {
    }

    /**
     * A new instance on every call; every type except 0, negatives included, gives linear.
     */
    public static Interpolator create(int type) {
        return type == 0 ? new FastOutSlowInInterpolator() : new LinearInterpolator();
    }
}
