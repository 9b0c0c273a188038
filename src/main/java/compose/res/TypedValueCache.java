/*
 * Resolves a resource id to a TypedValue, following references, and reuses whatever the
 * collection's b returns for that id unless it is null; every access holds the instance lock.
 */
package compose.res;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.J_2;

/** Resolves resource ids to their TypedValue and keeps the results. */
public final class TypedValueCache {
   private final J_2 cache = new J_2(0, 1, null);

   public final TypedValue getTypedValue(Resources resources, int id) {
      synchronized(this) {
         J_2 map = this.cache;
         Object value = map.b(id);
         // On a null result, a fresh TypedValue is filled and handed to n with its id under the
         // same lock.
         if (value == null) {
            TypedValue created = new TypedValue();
            resources.getValue(id, created, true);
            map.n(id, created);
            value = created;
         }

         return (TypedValue)value;
      }
   }

   public final void clear() {
      synchronized(this) {
         this.cache.g();
      }

   }
}
