/*
 * A composable lookup that reads the current Context and Resources from the composition and turns
 * a color resource id into a Compose color value, resolved against the context's theme.
 */
package compose.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import compose.res.ColorResources;

public abstract class ColorResourcesKt {
   public static final long colorResource(int id, Composer $composer, int $changed) {
      // Trace events are emitted only while a trace is in progress, and the matching end call
      // below keeps start and end paired.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1777644873, $changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:34)");
      }

      Context context = (Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      long color = ColorKt.Color(ColorResources.getColor((Resources)$composer.consume(AndroidCompositionLocals_androidKt.getLocalResources()), id, context.getTheme()));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }
}
