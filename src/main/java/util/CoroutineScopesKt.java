/*
 * Creates a closeable scope on the main dispatcher's immediate form, falling back to an empty
 * context when that throws NotImplementedError or IllegalStateException, and combines it with the
 * element from J0_2.b.
 */
package util;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.J0_2;

public abstract class CoroutineScopesKt {
   public static final CloseableCoroutineScope createMainScope() {
      CoroutineContext context;
      try {
         context = Dispatchers.getMain().getImmediate();
      } catch (NotImplementedError | IllegalStateException e) {
         // No main dispatcher available on this platform.
         context = EmptyCoroutineContext.INSTANCE;
      }

      return new CloseableCoroutineScope(context.plus(J0_2.b(null, 1, null)));
   }
}
