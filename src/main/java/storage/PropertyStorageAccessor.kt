/*
 * Backs Kotlin properties with a KeyValueStore keyed by property name, falling back to the
 * property's own getter when nothing is stored.
 */
package storage

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class PropertyStorageAccessor(private val fieldStorage: KeyValueStore) : PropertyAccessor {
    override fun <T : Any> get(field: KProperty<T>, thisRef: Any?): T? {
        @Suppress("UNCHECKED_CAST")
        return if (fieldStorage.contains(field.name)) {
            // The store is asked for the Java class of the property's declared type, so a String
            // property reads through the String branch.
            fieldStorage.get(
                field.name,
                (field.getter.returnType.classifier!! as KClass<T>).java
            )
        } else {
            // A null thisRef calls the getter with no receiver argument; otherwise thisRef is
            // passed as the receiver.
            if (thisRef == null) field.getter.call() else field.getter.call(thisRef)
        }
    }

    override fun remove(field: KProperty<*>) {
        fieldStorage.remove(field.name)
    }

    override fun contains(field: KProperty<*>): Boolean = fieldStorage.contains(field.name)
}
