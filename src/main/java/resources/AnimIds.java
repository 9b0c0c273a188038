package resources;

/** Animations of screen changes; the platform's fades. */
public abstract class AnimIds {
    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
}
