/*
 * Interpolates two floats linearly, then passes the result through ProfilePresenter.clamp.
 */
package app.graphics.lerp;

public abstract class FloatLerpKt {
    public static final float lerp(float f10, float f11, float f12) {
        return ProfilePresenter.clamp(mathutil.Screen.lerp(f10, f11, f12));
    }
}
