/*
 * Captcha state in a BehaviorSubject that replays the latest command, starting at Empty.
 */
package app.state

import io.reactivex.subjects.BehaviorSubject

/** The captcha flow's state: a request waits on it while the captcha screen is shown. */
class CaptchaManager {
    val state: BehaviorSubject<Command> = BehaviorSubject.createDefault(Command.Empty)

    init {
        // Every construction replaces the static instance; calling getProvider before any
        // construction throws UninitializedPropertyAccessException.
        instance = this
    }

    companion object {
        private lateinit var instance: CaptchaManager

        /** The app's captcha state (the one last made), for the legacy Api that has no injector. */
        @JvmStatic
        fun getProvider(): CaptchaManager = instance
    }
}
