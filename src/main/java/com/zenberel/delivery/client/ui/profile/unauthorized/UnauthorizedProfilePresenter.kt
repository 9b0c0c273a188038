/*
 * Drives the unauthorized profile view. While a view is attached, it rebuilds the item list on
 * attach and on each emission of the region subject, and turns clicks into analytics events plus
 * navigation calls. takeView stores the view and subscribes; dropView forgets the view and cancels
 * the subscription. Touches are blocked before navigating and unblocked by the next takeView.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import buildinfo.AppConfig
import app.ui.getCountryNameRes
import io.reactivex.disposables.CompositeDisposable
import profile.ProfileItemViewModel
import app.res.DrawableIds
import app.res.StringIds
import app.res.ViewIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProfileAboutAppTappedEvent
import ru.mibetec.model.analytics.events.ProfileCreateAccountTappedEvent
import ru.mibetec.model.analytics.events.ProfileLoginTappedEvent
import ru.mibetec.model.analytics.events.ProfileRegionTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import rx.Schedulers
import strings.StringProvider

class UnauthorizedProfilePresenter(
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    private val country: Country,
    private val strings: StringProvider
) : UnauthorizedProfilePresenterContract {

    private var view: UnauthorizedProfileView? = null
    /**
     * Holds the region subscription; clear rather than dispose keeps it usable for the next
     * takeView.
     */
    private val disposables = CompositeDisposable()

    override fun dropView() {
        view = null
        disposables.clear()
    }

    override fun takeView(view: UnauthorizedProfileView) {
        this.view = view
        view.unblockTouches()
        // Rebuilds on the main thread whenever the region changes, so the region row shows the new
        // name.
        disposables.add(
            regionsProvider.regionSubject
                .observeOn(Schedulers.main())
                .subscribe {
                    buildItems()
                }
        )
        // Builds once right away, so the list appears even before the subject emits.
        buildItems()
    }

    /**
     * The click handlers assume a view is attached, that is, they run between takeView and
     * dropView; with no view, view!! throws.
     */
    override fun onRegisterClicked() {
        Analytics.track(ProfileCreateAccountTappedEvent.instance)
        view!!.blockTouches()
        view!!.openRegistration()
    }

    override fun onLoginClicked() {
        Analytics.track(ProfileLoginTappedEvent.instance)
        view!!.blockTouches()
        view!!.openLogin()
    }

    override fun onItemClicked(item: ProfileItemViewModel) {
        view!!.blockTouches()
        when (item.itemId) {
            ViewIds.profileItemRegion -> {
                // select region
                Analytics.track(ProfileRegionTapped.instance)
                // Touches are unblocked before region selection opens. In the other branches, and
                // for an unmatched id, they stay blocked until the next takeView.
                view!!.unblockTouches()
                view!!.openSelectRegion()
            }
            ViewIds.profileItemAbout -> {
                // about screen
                Analytics.track(ProfileAboutAppTappedEvent.instance)
                view!!.openAbout()
            }
            ViewIds.profileItemDevMenu -> {
                view!!.openTestUtils()
            }
        }
    }

    private fun buildItems() {
        // Does nothing without a view. The list holds the region and about rows, plus a dev menu
        // row when debugging is enabled, so it has two or three items.
        view?.run {
            val items = mutableListOf<ProfileItemViewModel>()
            items.add(
                ProfileItemViewModel(
                    itemId = ViewIds.profileItemRegion,
                    name = strings.getString(StringIds.profileRegionTitle),
                    iconId = DrawableIds.ic_location,
                    value = regionsProvider.currentRegion.regionName,
                    valueFallback = country.getCountryNameRes()
                )
            )

            items.add(
                ProfileItemViewModel(
                    itemId = ViewIds.profileItemAbout,
                    name = strings.getString(StringIds.profileAboutTitle),
                    iconId = DrawableIds.ic_help
                )
            )
            if (AppConfig.debugEnabled) {
                items.add(
                    ProfileItemViewModel(
                        itemId = ViewIds.profileItemDevMenu,
                        name = "Dev menu",
                        iconId = DrawableIds.ic_menu
                    )
                )
            }
            showItems(items)
        }
    }
}
