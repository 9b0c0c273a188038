/*
 * A composable lookup that returns the string for a resource id from the Resources provided by the
 * composition, with trace events around the read when tracing is on.
 */
package compose.res;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class StringResourcesKt {
   public static final String stringResource(int id, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1223887937, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:33)");
      }

      // An unknown id makes getString throw Resources.NotFoundException.
      String string = ((Resources)$composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(id);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return string;
   }
}
