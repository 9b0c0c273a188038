/*
 * Holds two shared interpolator constants; the private constructor prevents instances.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Interpolators of the input indicators: a plain fade and a slide that eases in and out. */
public final class Interpolators {
    /**
     * Static instances shared by every caller for the life of the process.
     */
    public static final TimeInterpolator FADE_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator SLIDE_INTERPOLATOR = new FastOutSlowInInterpolator();

    private Interpolators() {
    }
}
