/*
 * Models a command state: empty, pending, or a call naming a method.
 */
package app.state

sealed class Command {
    object Empty : Command()
    object Pending : Command()
    class MethodCall(val methodName: String) : Command()
}
