/*
 * prepare takes and returns nothing, so implementations keep the request as their own state.
 */
package welcomeback

/** Asks for the welcome-back panel after a session is restored. */
interface WelcomeBackProvider {
    fun prepare()
}
