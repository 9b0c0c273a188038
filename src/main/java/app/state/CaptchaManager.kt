package app.state

import io.reactivex.subjects.BehaviorSubject

/** The captcha flow's state: a request waits on it while the captcha screen is shown. */
class CaptchaManager {
    val state: BehaviorSubject<Command> = BehaviorSubject.createDefault(Command.Empty)
}
