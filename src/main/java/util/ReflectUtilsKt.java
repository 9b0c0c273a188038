/*
 * Returns null for a null type, otherwise the string from p.
 */
package util;

import kotlin.reflect.d_2;

public abstract class ReflectUtilsKt {
   public static final String className(d_2 type) {
      return type != null ? type.p() : null;
   }
}
