/*
 * Holds the app's R.integer id of the arrow rotation duration as a constant.
 */
package res;

import com.zenberel.delivery.client.R;

/** Durations of the order detail animations, as integer resources. */
public abstract class AnimationIds {
    public static final int arrow_rotation_duration = R.integer.arrow_rotation_duration;
}
