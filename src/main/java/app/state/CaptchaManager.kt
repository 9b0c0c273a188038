package app.state

import io.reactivex.subjects.BehaviorSubject

/**
 * The app-wide captcha state: a request that met a captcha puts MethodCall, the captcha screen
 * answers Pending (solved) or Empty (closed).
 */
interface CaptchaManager {
    val state: BehaviorSubject<Command>
}
