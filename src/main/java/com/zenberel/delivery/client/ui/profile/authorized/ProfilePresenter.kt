/*
 * Drives the authorized profile screen: it builds the menu list, the user header and the balance
 * block from the auth, region, app config, payment method and white-label sources, and pushes them
 * into an attached AuthorizedProfileView. A view is attached with takeView and detached with
 * dropView; between those calls every render goes through the nullable view field. Rx
 * subscriptions are collected in one CompositeDisposable that dropView clears. The session and
 * region streams re-run the same render helpers, so those helpers are written to be called
 * repeatedly. Menu taps are matched by item id, tracked in analytics and forwarded to view
 * navigation methods.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.webkit.URLUtil
import buildinfo.AppConfig
import app.ui.getCountryNameRes
import currency.input.CurrencyFormatProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.logging.logError
import profile.ProfileItemViewModel
import phone.PhoneFormatUtils
import app.res.DrawableIds
import app.res.StringIds
import app.res.ViewIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.Logout
import ru.mibetec.model.analytics.events.ProfileAboutAppTappedEvent
import ru.mibetec.model.analytics.events.ProfileLogoutTappedEvent
import ru.mibetec.model.analytics.events.ProfileNotificationCenterTappedEvent
import ru.mibetec.model.analytics.events.ProfileNotificationsTappedEvent
import ru.mibetec.model.analytics.events.ProfilePaymentMethodsTapped
import ru.mibetec.model.analytics.events.ProfilePersonalDataTapped
import ru.mibetec.model.analytics.events.ProfileReferralProgramTapped
import ru.mibetec.model.analytics.events.ProfileRegionTapped
import ru.mibetec.model.analytics.events.ProfileStatisticsTapped
import ru.mibetec.model.analytics.events.ProfileSubscriptionPlanTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.local.Region
import rx.Schedulers
import strings.StringProvider

class ProfilePresenter(private val appConfigProvider: AppConfigRepository,
                       private val regionsProvider: RegionRepository,
                       private val phoneFormatUtils: PhoneFormatUtils,
                       private val authProvider: AuthProviderContract,
                       private val country: Country,
                       private val strings: StringProvider,
                       private val unreadBadgeDecorator: TextDecorator,
                       private val currencyFormatProvider: CurrencyFormatProvider,
                       private val whitelabelProvider: WhiteLabelConfig,
                       private val paymentMethodProvider: PaymentMethodProvider)
    : AuthorizedProfilePresenter {

    /**
     * Null while no view is attached; the render helpers use safe calls, so they do nothing then,
     * while the click, back and edit handlers assert a view with !!.
     */
    private var view: AuthorizedProfileView? = null
    /**
     * Holds every subscription made here; dropView clears it rather than disposing it, so the same
     * presenter can subscribe again on the next takeView.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read again from the auth provider on each access, so renders after a session change see the
     * fresh user; it throws when no user is stored, so every caller assumes a signed-in session.
     */
    private val currentUser: User
        get() = authProvider.getCurrentUser()!!

    private fun refreshBalanceSection() {
        // Баланс показывается только при оплате от юрлица
        if (paymentMethodProvider.getPaymentTypes().contains(PaymentMethod.LEGAL_ENTITY)) {
            // The loading state is replaced within the same call, because the balance is read
            // synchronously from the stored user.
            view?.showBalanceLoading()
            val money = currentUser.balance
            // A missing balance is rendered as the placeholder "--"; the second amount comes from
            // balanceAvailable wrapped in Money and stays null when that value is absent.
            val moneyText = money?.let { currencyFormatProvider.formatter.format(it) } ?: "--"
            val oldBalance = currentUser.balanceAvailable?.let { currencyFormatProvider.formatter.format(Money(it)) }
            view?.setBalanceTitle(strings.getString(StringIds.balance_title))
            view?.setBalanceSubtitle(strings.getString(StringIds.balance_subtitle))
            view?.setBalanceFooter(strings.getString(StringIds.balance_footer))
            view?.showBalance(moneyText, oldBalance)
            // The top-up button needs both the client flag and a top-up provider in the server
            // config. Otherwise it is hidden.
            if (appConfigProvider.clientConfigDao.isTopUpBalanceEnabled && appConfigProvider.serverConfigDao.topUpBalanceProvider != null) {
                view?.showBalanceAddButton()
            } else {
                view?.hideBalanceAddButton()
            }
        } else {
            // Both the block and its action are hidden, so no top-up button stays visible when the
            // payment types no longer include a legal entity.
            view?.hideBalance()
            view?.hideBalanceAction()
        }
    }

    /**
     * Rebuilds the whole menu from scratch and replaces the list in the view, so the order of the
     * add calls is the on-screen order. Runs on the first render, on each region emission and on
     * each session update.
     */
    private fun loadMenuItems() {
        val items = ArrayList<ProfileItemViewModel>()
        items.add(ProfileItemViewModel(
                ViewIds.profilePersonalData,
                strings.getString(StringIds.profile_personal_data),
                DrawableIds.ic_usersettings)
        )

        // Carries the current region name as its value plus the country name resource; the region
        // subject in takeView re-runs this method so the value stays current.
        items.add(ProfileItemViewModel(
                ViewIds.profileRegion,
                strings.getString(StringIds.profile_region),
                DrawableIds.ic_location,
                regionsProvider.getCurrentRegion().regionName,
                country.getCountryNameRes()
        ))

        items.add(ProfileItemViewModel(
                ViewIds.profileStatistics,
                strings.getString(StringIds.profile_statistics),
                DrawableIds.ic_statistics)
        )

        if (authProvider.isLoggedIn()) {
            items.add(ProfileItemViewModel(
                    ViewIds.profilePaymentMethods,
                    strings.getString(StringIds.profile_payment_methods),
                    DrawableIds.ic_card)
            )
        }

        // Notification settings are shown only to persons (not companies) without their own SMS
        // sender name, and only when the client config enables them.
        if (appConfigProvider.clientConfigDao.isNotificationsEnabled &&
                currentUser.isPerson &&
                !whitelabelProvider.isWhiteLabel) {
            items.add(ProfileItemViewModel(
                    ViewIds.profileNotifications,
                    strings.getString(StringIds.profile_notifications),
                    DrawableIds.ic_notifications)
            )
        }
        val subPlanUrl = appConfigProvider.clientConfigDao.subscriptionPlanUrl
        val referralUrl = appConfigProvider.clientConfigDao.referralProgramUrl

        // Computed before the referral item because that item's divider depends on it. A URL must
        // be non-null and pass URLUtil.isValidUrl, or its item is left out.
        val subPlanUrlIsValid = subPlanUrl != null && URLUtil.isValidUrl(subPlanUrl)

        if (referralUrl != null && URLUtil.isValidUrl(referralUrl)) {
            // Divider rule for the pair: with both URLs valid, the referral item gets no line and
            // the subscription item gets one, so the line sits between them; with only the
            // referral URL valid, the referral item carries the line.
            items.add(ProfileItemViewModel(
                    ViewIds.profileReferralProgram,
                    strings.getString(StringIds.profile_referral_program),
                    DrawableIds.ic_loyality,
                    showLineBeforeItem = !subPlanUrlIsValid)
            )
        }

        if (subPlanUrlIsValid) {
            items.add(ProfileItemViewModel(
                    ViewIds.profileSubscriptionPlan,
                    strings.getString(StringIds.profile_subscription_plan),
                    DrawableIds.ic_shop,
                    showLineBeforeItem = true)
            )
        }

        if (appConfigProvider.clientConfigDao.isNotificationCenterEnabled) {
            // Any unread category marks the title through the decorator; badge stays null, so the
            // unread state is shown in the title text only.
            val isEmpty = currentUser.unreadNotificationsCategoryIds.isEmpty()
            var notifications: CharSequence = strings.getString(StringIds.profile_notification_center)
            if (!isEmpty) notifications = unreadBadgeDecorator.decorate(notifications)
            items.add(ProfileItemViewModel(
                    ViewIds.profileNotificationCenter,
                    notifications,
                    DrawableIds.ic_message,
                    badge = null)
            )
        }
        items.add(ProfileItemViewModel(
                ViewIds.profileAboutApp,
                strings.getString(StringIds.profile_about_app),
                DrawableIds.ic_help)
        )

        // Built only in debug configuration, with a literal title that is not localized.
        if (AppConfig.debugEnabled) {
            items.add(ProfileItemViewModel(
                    ViewIds.profileDevMenu,
                    "Dev menu",
                    DrawableIds.ic_menu)
            )
        }

        view?.showItems(items)
    }

    private fun updateUserInfo() {
        val username = currentUser.getFullName()
        // A null or blank name falls back to the localized profile_no_name string, so a name of "
        // " shows that text.
        val fullname = if (username != null && !username.isBlank()) username else strings.getString(StringIds.profile_no_name)
        // The contact is the formatted phone for persons (they sign in by phone) and the email for
        // companies. A missing value in either case becomes an empty string.
        val contact: String = (if (currentUser.isPerson) {
            val phone = currentUser.phone
            if (phone != null) phoneFormatUtils.format(phone) else null
        } else {
            currentUser.email
        }) ?: ""
        view?.showUserInfo(fullname, contact)
    }

    /**
     * Order matters: loading is shown first, the region subscription is added before the first
     * menu build, and the balance is hidden before refreshBalanceSection decides whether to show
     * it again. showContent is called only when the session stream emits, so loading stays visible
     * until then.
     */
    override fun takeView(view: AuthorizedProfileView) {
        this.view = view
        view.showLoading()
        compositeDisposable.add(regionsProvider.getRegionSubject()
                .observeOn(Schedulers.mainThread())
                .subscribe { region: Region? -> loadMenuItems() })

        loadMenuItems()
        view.hideBalance()
        updateUserInfo()
        refreshBalanceSection()

        // Each session emission re-renders the header, balance and menu on the main thread; an
        // error is logged and ends this subscription.
        authProvider.observeSession()
                .observeOn(Schedulers.mainThread())
                .subscribe({ _ ->
                    updateUserInfo()
                    refreshBalanceSection()
                    loadMenuItems()
                    view.showContent()
                }) { throwable: Throwable -> logError(throwable) { "Failed to update user" } }
                .addTo(compositeDisposable)
        view.showTitle(strings.getString(StringIds.profile_title))
    }

    override fun onItemClicked(item: ProfileItemViewModel) {
        // The keyboard is hidden before any navigation; the view is asserted, so a click arriving
        // after dropView throws.
        view!!.hideKeyboard()
        val v = view!!
        when (item.itemId) {
            ViewIds.profilePersonalData -> {
                Analytics.track(ProfilePersonalDataTapped.instance)
                v.openPersonalData()
            }
            ViewIds.profileRegion -> {
                Analytics.track(ProfileRegionTapped.instance)
                // The loading state is set before the region picker is opened.
                v.showLoading()
                v.openSelectRegion()
            }
            ViewIds.profileNotifications -> {
                Analytics.track(ProfileNotificationsTappedEvent.instance)
                v.openNotificationSettings()
            }
            ViewIds.profileStatistics -> {
                Analytics.track(ProfileStatisticsTapped.instance)
                v.openStatistics()
            }
            ViewIds.profilePaymentMethods -> {
                Analytics.track(ProfilePaymentMethodsTapped.instance)
                v.openPaymentMethods()
            }
            ViewIds.profileReferralProgram -> {
                Analytics.track(ProfileReferralProgramTapped.instance)
                // The URL is read again at click time and asserted non-null; the item exists only
                // if this URL was valid when the menu was built.
                val referralUrl = appConfigProvider.clientConfigDao.referralProgramUrl!!
                v.openReferralProgram(referralUrl)
            }
            ViewIds.profileSubscriptionPlan -> {
                Analytics.track(ProfileSubscriptionPlanTapped.instance)
                val subPlanUrl = appConfigProvider.clientConfigDao.subscriptionPlanUrl!!
                v.openSubscriptionPlan(subPlanUrl)
            }
            ViewIds.profileAboutApp -> {
                Analytics.track(ProfileAboutAppTappedEvent.instance)
                v.openAbout()
            }
            ViewIds.profileNotificationCenter -> {
                Analytics.track(ProfileNotificationCenterTappedEvent.instance)
                v.openNotificationCenter()
            }
            // Opens the test utilities without an analytics event; an id that matches no branch is
            // ignored.
            ViewIds.profileDevMenu -> {
                v.openTestUtils()
            }
        }
    }

    override fun onViewCreated() {
        // Both calls start loading the regions and the current user; emitted values are discarded
        // here and only failures are logged. dropView clears these subscriptions, so the loads are
        // cut off if the view is dropped first.
        regionsProvider.observeRegions()
                .subscribe({ regions: List<Region?>? -> }) { throwable: Throwable -> logError(throwable) { "Failed to update regions" } }
                .addTo(compositeDisposable)
        authProvider.fetchCurrentUser()
                .subscribe({ _ -> }) { throwable: Throwable -> logError(throwable) { "Failed to update profile" } }
                .addTo(compositeDisposable)
    }

    override fun dropView() {
        view = null
        compositeDisposable.clear()
    }

    override fun onBackPressed() {
        // Requires an attached view; throws if called after dropView.
        view!!.closeScreen()
    }

    override fun onLogoutClicked() {
        // The Logout event is tracked only when logout completes; a failure is only logged and the
        // view is not told.
        authProvider.logout()
                .subscribe({ Analytics.track(Logout.instance) }) { throwable: Throwable -> logError(throwable) { "Failed to logout" } }
                .addTo(compositeDisposable)
    }

    override fun onEditClicked() {
        // A logout-tap event is tracked, and the confirmation dialog is filled with the four
        // edit_choice strings: title, message, positive and negative button.
        Analytics.track(ProfileLogoutTappedEvent.instance)
        view!!.showLogoutConfirmation(strings.getString(StringIds.edit_choice_title),
                strings.getString(StringIds.edit_choice_message),
                strings.getString(StringIds.edit_choice_positive),
                strings.getString(StringIds.edit_choice_negative))
    }
}
