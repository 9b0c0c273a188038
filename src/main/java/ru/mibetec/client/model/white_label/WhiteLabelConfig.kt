/*
 * whitelabelObservable wraps the sender name in OptionalValue, so an absent name can still be
 * emitted, which io.reactivex streams forbid as null.
 */
package ru.mibetec.client.model.white_label

import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.utils.OptionalValue
import whitelabel.WhitelabelChangeResult

/** The user's SMS sender name ("white label") and its promotion. */
interface WhiteLabelConfig {
    fun shouldShowPromotion(): Boolean

    fun markPromotionShown()

    /** The signed-in user has a sender name set for recipients' SMS. */
    val isWhiteLabel: Boolean

    val whitelabelObservable: Observable<OptionalValue<String?>>

    fun changeWhitelabel(senderNameForRecipients: String): Single<WhitelabelChangeResult>
}
