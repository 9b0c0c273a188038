/*
 * Receiver context for a class that pairs a class descriptor with a receiver type and a nullable
 * name, and whose toString prints the type before the descriptor.
 */
package app.descriptor.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.B_2

class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: B_2,
    override val name: f_2?,
    typeHolder: TypeHolder?
) : ReceiverContext(receiverType, typeHolder),
    ContextWithName {

    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
