/*
 * Interpolates two offsets, lerping x and y separately with the same fraction.
 */
package app.graphics.lerp;

public abstract class OffsetLerpKt {
    public static final Offset lerp(Offset offset, Offset offset2, float f10) {
        return new Offset(
                mathutil.Screen.lerp(offset.getX(), offset2.getX(), f10),
                mathutil.Screen.lerp(offset.getY(), offset2.getY(), f10)
        );
    }
}
