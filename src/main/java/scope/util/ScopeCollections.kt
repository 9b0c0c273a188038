package scope.util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.e_2

// Adds the second collection to the first one in place when the first is already a LinkedHashSet,
// otherwise returns a new LinkedHashSet holding both.
fun <T> merge(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? = when {
    // An empty second collection returns the first unchanged, even when that is null.
    collection.isEmpty() -> collection1
    collection1 == null -> collection
    // Mutates and returns the caller's own set; duplicates collapse and insertion order is kept.
    collection1 is LinkedHashSet -> collection1.apply { addAll(collection) }
    else -> LinkedHashSet(collection1).apply { addAll(collection) }
}

// Keeps only the scopes that are neither null nor the shared empty scope.
fun filterScopes(scopes: Iterable<MemberScope?>): e_2<MemberScope> {
    val resultScopes = e_2<MemberScope>()
    for (scope in scopes) {
        when {
            // Compared by identity, so only that exact a_2.b instance is skipped.
            scope == null || scope === MemberScope.a_2.b -> { }// skip
            else -> resultScopes.add(scope)
        }
    }
    return resultScopes
}
