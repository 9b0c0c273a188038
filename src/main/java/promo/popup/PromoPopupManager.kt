/*
 * Chooses at most one promo popup, either referral program or subscription plan, for each manager
 * instance. The choice uses persisted per-type state: display counts, last display dates and
 * visited flags. nextPopup combines that state with config URLs, limits and the gap in days, tests
 * each type separately, then returns one of the candidates. recordDisplay and markSectionVisited
 * write the same storage keys that nextPopup reads, so later choices depend on callers reporting
 * displays and visits. Both types share one gap: the latest display of either type holds back
 * both.
 */
package promo.popup

import android.webkit.URLUtil
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.model.promo.PromoPopupType
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * All persisted state sits in storage under keys ending with the PromoPopupType name.
 */
class PromoPopupManager(
    private val storage: KeyValueStorage,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository
) : PromoPopupSource {

    private var consumed = false

    override fun nextPopup(): PromoPopup? {
        if (consumed) return null // A popup is offered only once per manager instance.
        consumed = true

        // consumed is already set at this point, so a first call made while logged out uses up
        // this instance's only chance.
        if (!authProvider.isLoggedIn()) return null

        val referralProgramUrl = appConfigProvider.clientConfigDao.referralProgramUrl
        // A null or malformed URL rules that popup type out entirely.
        val referralProgramUrlValid = referralProgramUrl != null && URLUtil.isValidUrl(referralProgramUrl)
        val subscriptionPlanUrl = appConfigProvider.clientConfigDao.subscriptionPlanUrl
        val subscriptionPlanUrlValid = subscriptionPlanUrl != null && URLUtil.isValidUrl(subscriptionPlanUrl)

        val referralPreviousDisplayDate = getPreviousDisplayDate(PromoPopupType.REFERRAL_PROGRAM)
        val subscriptionPlanPreviousDisplayDate = getPreviousDisplayDate(PromoPopupType.SUBSCRIPTION_PLAN)
        // The most recent display of either popup limits how often popups appear.
        val newPreviousDisplayDate = when {
            referralPreviousDisplayDate == null -> subscriptionPlanPreviousDisplayDate
            subscriptionPlanPreviousDisplayDate == null -> referralPreviousDisplayDate
            referralPreviousDisplayDate.isAfter(subscriptionPlanPreviousDisplayDate) -> referralPreviousDisplayDate
            else -> subscriptionPlanPreviousDisplayDate
        }
        // Example: with promoPopupGapDays 7 and the latest display 3 days ago, daysBetween gives
        // 3, which is less than 7, so neither popup is offered. When no date is stored, any popup
        // is allowed.
        val displayDateAllowed = (newPreviousDisplayDate == null ||
                Days.daysBetween(newPreviousDisplayDate, DateTime.now()).days >= appConfigProvider.clientConfigDao.promoPopupGapDays)

        // A type qualifies only if its section is not marked visited, its URL is valid, its count
        // is below the limit and the gap allows it.
        val todaysReferralPopup = if (!isRelativeSectionVisited(PromoPopupType.REFERRAL_PROGRAM) &&
            referralProgramUrlValid &&
            getDisplayCount(PromoPopupType.REFERRAL_PROGRAM) < appConfigProvider.clientConfigDao.promoPopupDisplayCount &&
            displayDateAllowed) {
            PromoPopup(
                PromoPopupType.REFERRAL_PROGRAM,
                isFinalDisplay = getDisplayCount(PromoPopupType.REFERRAL_PROGRAM) == appConfigProvider.clientConfigDao.promoPopupDisplayCount - 1,
                url = referralProgramUrl
            )
        } else null

        val todaysSubscriptionPlanPopup = if (!isRelativeSectionVisited(PromoPopupType.SUBSCRIPTION_PLAN) &&
            subscriptionPlanUrlValid &&
            getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) < appConfigProvider.clientConfigDao.promoPopupDisplayCount &&
            displayDateAllowed) {
            PromoPopup(
                PromoPopupType.SUBSCRIPTION_PLAN,
                isFinalDisplay = getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) == appConfigProvider.clientConfigDao.promoPopupDisplayCount - 1,
                url = subscriptionPlanUrl
            )
        } else null

        // Prefer the popup that has been shown fewer times.
        return if (todaysReferralPopup != null && todaysSubscriptionPlanPopup != null) {
            // On equal counts the subscription plan popup wins; for example, counts of 1 and 1
            // give SUBSCRIPTION_PLAN.
            if (getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) <= getDisplayCount(PromoPopupType.REFERRAL_PROGRAM)) {
                todaysSubscriptionPlanPopup
            } else {
                todaysReferralPopup
            }
        } else todaysReferralPopup ?: todaysSubscriptionPlanPopup
    }

    override fun markSectionVisited(popup: PromoPopup) {
        // Once this flag is set, nextPopup never offers this type again.
        storage.putBoolean("relativeSectionVisited${popup.type.name}", true)
    }

    /**
     * Stores the current time and increments the count, which feed the gap check and the display
     * limit in nextPopup.
     */
    override fun recordDisplay(popup: PromoPopup) {
        storage.putString(
            "previousDisplayDate${popup.type.name}",
            DateTime.now().toString()
        )
        storage.putInt(
            "displayCount${popup.type.name}",
            storage.getInt("displayCount${popup.type.name}", 0) + 1
        )
    }

    private fun getDisplayCount(type: PromoPopupType): Int {
        return storage.getInt("displayCount${type.name}", 0)
    }

    private fun getPreviousDisplayDate(type: PromoPopupType): DateTime? {
        // Dates are written with DateTime.toString in ISO format, which DateTime.parse reads back;
        // a missing key yields null.
        return storage.getStringOrNull("previousDisplayDate${type.name}")?.let {
            DateTime.parse(it)
        }
    }

    private fun isRelativeSectionVisited(type: PromoPopupType): Boolean {
        return storage.getBoolean("relativeSectionVisited${type.name}", false)
    }

    companion object
}
