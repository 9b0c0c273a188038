/*
 * Wraps a class descriptor as a type holder whose type is that descriptor's default type, read
 * again on each access; equality and hashing depend only on the descriptor.
 */
package app.descriptor.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassTypeHolder(
    final override val classDescriptor: ClassDescriptor,
    self: ClassTypeHolder?
) : TypeHolder, ClassHolder {

    private val self: ClassTypeHolder = self ?: this
    private val descriptor = classDescriptor

    override val type: SimpleType
        get() = descriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A null or non-ClassTypeHolder argument becomes null here, and that never equals the
        // non-null descriptor.
        val o = other as? ClassTypeHolder
        return classDescriptor == o?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String = "Class{$type}"
}
