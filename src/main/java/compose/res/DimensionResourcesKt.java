/*
 * A composable lookup that reads a dimension resource in pixels from the current Resources and
 * divides it by the composition's density to get a Dp value.
 */
package compose.res;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import unit.Density;
import unit.Dp;

public abstract class DimensionResourcesKt {
   public static final float dimensionResource(int id, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(804324951, $changed, -1, "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:72)");
      }

      Density density = (Density)$composer.consume(CompositionLocalsKt.getLocalDensity());
      // For example, 48 pixels at density 2 gives Dp.of(24), using the density current at this
      // composition.
      float dp = Dp.of(((Resources)$composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getDimension(id) / density.getDensity());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return dp;
   }
}
