package app.state

import io.reactivex.subjects.BehaviorSubject

class AppStateHolder : CaptchaManager {

    override val state: BehaviorSubject<Command> = BehaviorSubject.create()

    companion object {
        // Set by the most recent constructor call; getInstance before any construction throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: AppStateHolder

        @JvmStatic
        fun getInstance(): CaptchaManager {
            return instance
        }
    }

    init {
        instance = this
    }
}
