/*
 * Answers white-label questions for the current user from senderNameForRecipients and leaves
 * promotion timing to the promotion control. On construction, a user who already has a sender
 * name, now or at first login, has the promotion marked as shown. whitelabelObservable streams the
 * name as the login state changes. changeWhitelabel turns API errors into a failed result instead
 * of an error.
 */
package ru.mibetec.client.model.white_label

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.logging.logError
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams
import rx.Schedulers
import whitelabel.WhitelabelChangeResult

/**
 * Реализация [WhiteLabelConfig].
 */
class WhitelabelProvider(
    private val authProvider: AuthProviderContract,
    private val whiteLabelPromotionControl: WhiteLabelPromotionControl,
) : WhiteLabelConfig {

    init {
        // Если пользователь уже залогинен, сразу смотрим есть ли white label при инициализации.
        val currentUser = authProvider.getCurrentUser()
        if (currentUser != null) {
            if (currentUser.senderNameForRecipients != null) {
                whiteLabelPromotionControl.markShown()
            }
        } else {
            // Если пользователь еще не залогинен, подписываемся на изменения чтобы проверить
            // white label после авторизации.
            authProvider.observeLoginState()
                .filter { it.value != null }
                .firstElement()
                .map { it.value!! }
                .subscribe(
                    { user ->
                        if (user.senderNameForRecipients != null) {
                            // firstElement takes only the first logged-in emission and then ends
                            // the chain, so later logins never mark the promotion here.
                            whiteLabelPromotionControl.markShown()
                        }
                    },
                    { logError(it) { "Error during user listen" } })
        }
    }

    override fun shouldShowPromotion(): Boolean {
        // Проверяем, авторизован ли пользователь, у которого не задан white label
        // и прошло нужное время с момента последней демонстрации.
        // Только в таких случаях промоушен можно демонстрировать.

        return authProvider.getCurrentUser() != null &&
            authProvider.getCurrentUser()?.senderNameForRecipients.isNullOrBlank() &&
            whiteLabelPromotionControl.shouldShowPromotion()
    }

    override fun markPromotionShown() {
        whiteLabelPromotionControl.markShown()
    }

    /**
     * With no user the name is null and isNullOrBlank is true, so this is false; a blank name also
     * gives false.
     */
    override val isWhiteLabel: Boolean
        get() = !authProvider.getCurrentUser()?.senderNameForRecipients.isNullOrBlank()

    override val whitelabelObservable: Observable<OptionalValue<String?>>
        get() {
            // Each read of the property builds a new subject, so separate readers get independent
            // streams.
            val subject = BehaviorSubject.create<OptionalValue<String?>>()
            var disposableOfUserState: Disposable? = null

            // The !! throws when nobody is logged in, so this property may only be read after
            // login.
            val currentUser = authProvider.getCurrentUser()!!

            // BehaviorSubject replays its latest value, so a subscriber gets the current name at
            // once, before any login-state update.
            subject.onNext(OptionalValue(currentUser.senderNameForRecipients))

            // The login-state subscription and the user refresh start only when a subscriber
            // arrives, not when the property is read.
            return subject.doOnSubscribe {
                disposableOfUserState = authProvider.observeLoginState().subscribe {
                    subject.onNext(OptionalValue(it.value?.senderNameForRecipients))
                }

                // The refreshed user is discarded here, and only a failure is logged.
                authProvider
                    .fetchCurrentUser()
                    .subscribe(
                        {},
                        {
                            logError(it) { "Failed to update user" }
                        }
                    )
            }.doFinally {
                // This disposes only the login-state subscription, on dispose, completion or
                // error; the fetchCurrentUser subscription is not kept.
                disposableOfUserState?.dispose()
            }
        }

    /**
     * The edit always sends areOrderSettingsConfirmed = true with the name, and success maps to a
     * result with empty error lists.
     */
    override fun changeWhitelabel(senderNameForRecipients: String): Single<WhitelabelChangeResult> {
        return authProvider
            .updateUser(
                WhiteLabelEditParams(
                    senderNameForRecipients = senderNameForRecipients,
                    areOrderSettingsConfirmed = true
                )
            )
            .map { WhitelabelChangeResult(true, emptyList(), emptyList()) }
            .onErrorResumeNext { error ->
                if (error is ApiException) {
                    // For example, {"sender_name_for_recipients": ["too long"]} becomes a map with
                    // that key. A null parameterErrors, or one that is not a JSON object, ends as
                    // an empty map.
                    val errorFields = error.parameterErrors
                        ?.let { element ->
                            Gson().fromJson(
                                element.takeIf { it.isJsonObject }?.asJsonObject,
                                object : TypeToken<Map<String, List<String>>>() {}.type
                            )
                        }
                        ?: emptyMap<String, List<String>>()
                    // Only messages for this one field are kept, and other fields' errors are
                    // dropped.
                    val senderNameForRecipientsFieldErrors = errorFields["sender_name_for_recipients"] ?: listOf()
                    val generalErrors = error.apiErrors.map {
                        it.errorType
                    }
                    // Validation problems reach subscribers as a normal value with success false,
                    // not through onError.
                    return@onErrorResumeNext Single.just(WhitelabelChangeResult(false, generalErrors, senderNameForRecipientsFieldErrors))
                }
                // Any error that is not an ApiException passes through unchanged.
                return@onErrorResumeNext Single.error(error)
            }
            .subscribeOn(Schedulers.io())
    }
}
