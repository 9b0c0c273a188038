/*
 * Defines brushes for interpolated drawing: solid colors, shader brushes and one shared empty
 * brush. The Companion factory picks the kind: solid returns EmptyBrush for the color 16L and a
 * SolidColor otherwise, and create dispatches on the shader's runtime type. EmptyBrush reports no
 * shader and a NaN alpha, and hands merge and takeOrElse to BrushOperations.
 */
package app.graphics.lerp;

import androidx.compose.ui.graphics.P1_2;
import androidx.compose.ui.graphics.U1_2;
import androidx.compose.ui.graphics.l0_2;
import androidx.compose.ui.graphics.w0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public interface Brush {
    public static final BrushFactory Companion = BrushFactory.Instance;

    public final static class BrushFactory {
        static final BrushFactory Instance;

        static {
            BrushFactory factory = new BrushFactory();
            Instance = factory;
        }

        private BrushFactory() {}

        /**
         * Every request for color 16L returns the same EmptyBrush instance, not a new SolidColor.
         */
        public final Brush solid(long color) {
            return (color != 16L)
                    ? (Brush) new SolidColor(color, null)
                    : (Brush) EmptyBrush.Instance;
        }

        public final Brush create(
                l0_2 shader,
                float alpha
        ) {
            // A null shader means nothing to draw, so no SolidColor or ShaderBrush is built.
            if (shader == null) {
                return EmptyBrush.Instance;
            }

            // This case goes through solid, so withAlpha first scales the color's alpha; a NaN
            // alpha or one of at least 1 keeps the color unchanged, while 0.5 halves it.
            if (shader instanceof U1_2) {
                return solid(BrushUtilsKt.withAlpha(((U1_2) shader).b(), alpha));
            }

            if (shader instanceof P1_2) {
                return (Brush) new ShaderBrush((P1_2) shader, alpha);
            }

            // Any other shader subtype is rejected rather than mapped to a default brush.
            throw new NoWhenBranchMatchedException();
        }
    }

    final class EmptyBrush implements Brush {
        public static final EmptyBrush Instance;

        static {
            EmptyBrush brush = new EmptyBrush();
            Instance = brush;
        }

        private EmptyBrush() {}

        @Override
        public l0_2 getShader() {
            return null;
        }

        @Override
        public Brush merge(Brush other) {
            return BrushOperations.merge((Brush) this, other);
        }

        @Override
        public long getColor() {
            return w0_2.b.h();
        }

        @Override
        public float getAlpha() {
            // NaN marks the alpha as unset; BrushUtilsKt.resolve replaces a NaN value with the
            // fallback it is given.
            return Float.NaN;
        }

        @Override
        public Brush takeOrElse(Function0 block) {
            return BrushOperations.takeOrElse((Brush) this, block);
        }
    }

    Brush takeOrElse(Function0 block);
    long getColor();
    float getAlpha();
    l0_2 getShader();
    Brush merge(Brush other);
}
