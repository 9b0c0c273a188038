package ru.mibetec.client.model.white_label

import time.Clock
import com.talledor.base.jsonstorage.KeyValueStorage
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.storage.dateTimeDelegate
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Реализация [WhiteLabelPromotionControl].
 *
 * Проверку на то, что white label уже задан, производим в рамках [WhitelabelProvider].
 * Здесь производим только проверку на то,
 * когда был последний раз показан промоушен и что флаг о ремоут конфиге включен.
 */
class WhitelabelPromotionControlImpl(
    private val storage: KeyValueStorage,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val clock: Clock,
) : WhiteLabelPromotionControl {

    private var whiteLabelPromotionShownDate: DateTime? by storage.dateTimeDelegate("whiteLabelPromotionShownDate")

    private fun isPromotionDue(): Boolean {
        // With no stored date the promotion was never shown and is due at once.
        return whiteLabelPromotionShownDate?.let {
            // Full days are counted, so 29 days and 23 hours is still 29 and the promotion is not
            // yet due.
            val days = Days.daysBetween(it, clock.now())
            days.days >= CHECK_INTERVAL_IN_DAYS
        } ?: true
    }

    override fun shouldShowPromotion(): Boolean {
        // Both the interval and the remote config flag must allow it; either one alone blocks the
        // promotion.
        return isPromotionDue() && firebaseConfigProvider.shouldShowWhiteLabelPromotion
    }

    override fun markShown() {
        whiteLabelPromotionShownDate = clock.now()
    }

    companion object {
        private const val CHECK_INTERVAL_IN_DAYS = 30
    }
}
