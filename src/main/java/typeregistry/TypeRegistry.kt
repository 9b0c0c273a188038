/*
 * Holds a fixed set of top-level ClassIds built from six names and a single top ClassId. It also
 * provides a check that scans a class's annotations for one ClassId.
 */
package typeregistry

import kotlin.reflect.jvm.internal.impl.descriptors.S_2
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.load.java.t_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object TypeRegistry {
    /**
     * LinkedHashSet keeps the listed order and drops any duplicates.
     */
    val ignoredClassIds: Set<ClassId> = listOf(
        t_2.a,
        t_2.l,
        t_2.m,
        t_2.d,
        t_2.f,
        t_2.i,
    ).mapTo(LinkedHashSet()) { fqName -> ClassId.topLevel(fqName) }

    val topClassId: ClassId = ClassId.topLevel(t_2.j)

    // Visits the class annotations and reports whether the marker annotation is among them.
    fun hasMarkerAnnotation(klass: q_2): Boolean {
        // The anonymous visitor writes this captured flag. It only goes from false to true, so
        // repeated matches change nothing.
        var hasMarkerAnnotation = false

        klass.c(object : q_2.c_2 {
            override fun a() {}

            // This returns null for every annotation, whether it matches or not.
            override fun c(classId: ClassId, source: S_2): q_2.a_2? {
                if (classId == s_2.a.a()) {
                    hasMarkerAnnotation = true
                }

                return null
            }
        }, null)

        return hasMarkerAnnotation
    }
}
