package app.graphics.lerp;

import androidx.compose.ui.graphics.l0_2;
import androidx.compose.ui.graphics.w0_2;
import androidx.compose.ui.graphics.y0_2;
import androidx.compose.ui.text.M0_2;

import kotlin.jvm.functions.Function0;

public abstract class BrushUtilsKt {
    private static final float resolveOrElse(float f10, Function0 function0) {
        // f10 != f10 holds only for NaN, so the fallback is invoked only then, and lazily.
        return f10 != f10 ? ((Number) function0.invoke()).floatValue() : f10;
    }

    public static final float resolve(float f10, Function0 function0) {
        return resolveOrElse(f10, function0);
    }

    /**
     * Linearly interpolate between two brushes.
     *
     * Two non-shader brushes interpolate their colors, two shader brushes interpolate
     * their shaders and alphas; any other pair switches discretely.
     */
    public static final Brush lerp(Brush brush, Brush brush2, float f10) {
        // Neither brush is a shader brush: interpolate the colors
        if (!(brush instanceof ShaderBrush) && !(brush2 instanceof ShaderBrush)) {
            Brush.BrushFactory brushFactory = Brush.Companion;
            // EmptyBrush also lands here; solid() then decides whether the blended color becomes a
            // SolidColor or EmptyBrush.
            return brushFactory.solid(y0_2.h(brush.getColor(), brush2.getColor(), f10));
        }

        if ((brush instanceof ShaderBrush) && (brush2 instanceof ShaderBrush)) {
            Brush.BrushFactory brushFactory2 = Brush.Companion;
            l0_2 shader = ((ShaderBrush) brush).getShader();
            l0_2 shader2 = ((ShaderBrush) brush2).getShader();
            // create may return EmptyBrush or a solid brush instead of a ShaderBrush, depending on
            // the interpolated shader's type.
            return brushFactory2.create(
                    (l0_2) M0_2.d(shader, shader2, f10),
                    mathutil.Screen.lerp(brush.getAlpha(), brush2.getAlpha(), f10)
            );
        }

        // Reached only for mixed pairs: one ShaderBrush and one other brush.
        return (Brush) M0_2.d(brush, brush2, f10);
    }

    /**
     * Creates a new Color that matches the given color but with its alpha
     * channel multiplied by the specified [alpha] factor. If the specified [alpha]
     * factor is `NaN` or at least 1, the original color is returned.
     */
    public static final long withAlpha(long j10, float f10) {
        // Factors below 1, including zero and negatives, are applied unclamped; only NaN and
        // values of 1 or more leave the color untouched.
        return (Float.isNaN(f10) || f10 >= 1.0f)
                ? j10
                : w0_2.o(j10, w0_2.r(j10) * f10, 0.0f, 0.0f, 0.0f, 14, null);
    }
}
