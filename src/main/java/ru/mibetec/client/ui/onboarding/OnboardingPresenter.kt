/*
 * Drives the onboarding screen: it builds three pages, auto-advances them on a timer, and reports
 * page views and taps to Analytics with 1-based page numbers. currentPosition is only updated from
 * the view's onPageSelected, and both timers read it when they fire. scheduleAutoAdvance starts
 * only from onItemsReady and keeps rescheduling itself. Manual scrolling, a Next tap or a detach
 * cancels the timers, after which only page tracking is rescheduled, on scroll idle. In global
 * mode the finish action resets country choice, clears cached data and restarts the app.
 */
package ru.mibetec.client.ui.onboarding

import buildinfo.AppConfig
import restart.ApplicationRestarter
import java.util.Timer
import java.util.TimerTask
import app.cleanup.DataCleaner
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardCreateOrderTap
import ru.mibetec.model.analytics.events.OnboardingStartScreenShownEvent
import ru.mibetec.model.analytics.events.OnboardNextTap
import ru.mibetec.model.analytics.events.OnboardScreenDisplayed
import ru.mibetec.model.analytics.events.OnboardSkipButtonTap
import ru.mibetec.model.analytics.events.OnboardingEvents
import strings.StringProvider

class OnboardingPresenter(
    private val strings: StringProvider,
    private val appBuildConfig: AppConfig,
    private val countryProvider: CountryProviderContract,
    private val applicationRestarter: ApplicationRestarter,
    private val cacheManager: DataCleaner
) : BaseMoxyPresenter<OnboardingView>() {

    /**
     * A cancelled Timer cannot take new tasks, which is why both scheduling methods create a fresh
     * Timer each time.
     */
    private fun cancelTimers() {
        if (autoAdvanceTimer != null) {
            autoAdvanceTimer?.cancel()
        }
        if (pageTimer != null) {
            pageTimer?.cancel()
        }
    }

    /**
     * pageCount comes from this list's size, which bounds the auto-advance chain.
     */
    private fun createItems(): List<OnBoardingItem> {
        val items = listOf(
            OnBoardingItem(
                strings.getString(OnboardingStrings.acceptString),
                strings.getString(OnboardingStrings.nextString),
                OnboardingDrawables.firstPageImage
            ),
            OnBoardingItem(
                strings.getString(OnboardingStrings.welcomeString),
                strings.getString(OnboardingStrings.descriptionString),
                OnboardingDrawables.secondPageImage
            ),
            OnBoardingItem(
                strings.getString(OnboardingStrings.retryString),
                strings.getString(OnboardingStrings.errorString),
                OnboardingDrawables.thirdPageImage
            )
        )
        return items
    }

    // Scrolls to the next page after a delay, repeating until the last page is reached.
    private fun scheduleAutoAdvance() {
        autoAdvanceTimer = Timer()
        autoAdvanceTimer?.schedule(
            object : TimerTask() {
                // Runs on the Timer's own thread. With 3 pages it keeps scrolling until the task
                // fired on page 2 requests position 3, then stops rescheduling.
                override fun run() {
                    val position = currentPosition
                    val nextPosition = position + 1
                    viewState.smoothScrollToPosition(nextPosition)
                    if (position != pageCount - 1) {
                        scheduleAutoAdvance()
                    }
                }
            },
            autoAdvanceDelay
        )
    }

    private fun scheduleTrackPage() {
        val position = currentPosition
        // The first page is tracked immediately; later pages count as shown only if the user is
        // still there 2 seconds later, since the task reads currentPosition when it fires.
        if (position == 0) {
            trackPageShown(position)
        } else {
            pageTimer = Timer()
            pageTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        trackPageShown(currentPosition)
                    }
                },
                restoreDelay
            )
        }
    }

    override fun detachView(view: OnboardingView) {
        super.detachView(view)
        cancelTimers()
    }

    private var autoAdvanceTimer: Timer? = null
    private var pageTimer: Timer? = null
    /**
     * Delays in milliseconds for Timer.schedule.
     */
    private val autoAdvanceDelay = 8000.toLong()
    private val restoreDelay = 2000.toLong()
    private var currentPosition = 0
    private var pageCount = 0

    fun loadItems() {
        val items = createItems()
        pageCount = items.size
        // The view sizes the items and returns them through onItemsReady.
        viewState.measureItems(items)
    }

    fun onItemsReady(items: List<OnBoardingItem>) {
        viewState.applyItemsToAdapter(items)
        scheduleAutoAdvance()
        scheduleTrackPage()
    }

    fun onNextClicked() {
        val position = currentPosition
        trackNextEvent(position)
        viewState.smoothScrollToPosition(position + 1)
        // Stops the auto-advance chain for good, since only onItemsReady starts it again.
        if (autoAdvanceTimer != null) {
            autoAdvanceTimer?.cancel()
        }
        if (pageTimer != null) {
            pageTimer?.cancel()
        }
    }

    fun onCreateOrderClicked() {
        trackCreateOrderClicked()
    }

    fun onFinishClicked() {
        // Clears the saved country choice and its confirmation before wiping data and restarting.
        countryProvider.selectedCountry = null
        countryProvider.isCountrySelectionConfirmed = false
        cacheManager.clear()
        applicationRestarter.restart()
    }

    fun onSkipClicked() {
        val position = currentPosition
        trackSkipClicked(position)
    }

    fun onPageScrollStarted() {
        cancelTimers()
    }

    /**
     * Restarts only page tracking; auto-advance stays stopped after a manual swipe.
     */
    fun onPageScrollIdle() {
        scheduleTrackPage()
    }

    fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Mode must be set here, before items arrive, because the fragment picks its adapter
        // delegate from it.
        if (appBuildConfig.isGlobalApp()) {
            viewState.setGlobalMode()
        } else {
            viewState.setLegacyMode()
        }
        viewState.setSkipCaption(strings.getString(OnboardingStrings.finishString))
        viewState.setNextCaption(strings.getString(OnboardingStrings.titleString))
        viewState.setAcceptCaption(strings.getString(OnboardingStrings.skipString))
        Analytics.track(OnboardingStartScreenShownEvent(OnboardingEvents.FlowType.REGULAR))
    }

    private fun trackNextEvent(position: Int) {
        Analytics.track(OnboardNextTap(position + 1))
    }

    private fun trackCreateOrderClicked() {
        Analytics.track(OnboardCreateOrderTap.instance)
    }

    private fun trackPageShown(position: Int) {
        Analytics.track(OnboardScreenDisplayed(position + 1))
    }

    private fun trackSkipClicked(position: Int) {
        Analytics.track(OnboardSkipButtonTap(position + 1))
    }
}
