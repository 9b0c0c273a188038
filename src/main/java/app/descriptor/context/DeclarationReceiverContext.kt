/*
 * Receiver context for a declaration that carries its descriptor, a receiver type and a nullable
 * name, and shows only the descriptor in toString.
 */
package app.descriptor.context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.B_2

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: B_2,
    override val name: f_2?,
    typeHolder: TypeHolder?
) : ReceiverContext(receiverType, typeHolder), ContextWithName {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
