/*
 * Drives the notification center screen. On first attach it sets fixed captions, loads the
 * categories off the main thread with a delayed progress indicator, and then fills the category
 * list, marks the loaded notifications as read, highlights unread tabs, opens a starting page and
 * records analytics. The view later reads categories by page position through categoryCount,
 * getCategory and getCategoryTitle, so these see an empty list until the load succeeds.
 * selectedCategory, set by selectCategory, decides which page's show and hide events toggle the
 * title state.
 */
package ru.mibetec.client.ui.notification_center

import app.logging.logDefault
import app.logging.logError
import moxy.InjectViewState
import strings.StringProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.NotificationCenterEvents
import ru.mibetec.model.analytics.events.NotificationCenterOpened
import ru.mibetec.model.analytics.events.NotificationMessageOpened
import rx.Schedulers

/**
 * A non-null initialNotificationId makes the load path record a push trigger and open that
 * notification. A non-null initialCategoryId only chooses the starting page.
 */
@InjectViewState
class NotificationCenterPresenter(
    val authProvider: AuthProviderContract,
    private val notificationCenterProvider: NotificationCenterInteractor,
    private val strings: StringProvider,
    val initialNotificationId: Long?,
    val initialCategoryId: String?,
) : BaseMvpPresenter<NotificationCenterView>() {
    /**
     * Stays null until selectCategory runs, so before that no page show or hide changes the title.
     */
    private var selectedCategory: NotificationCategory? = null
    /**
     * Filled only in the load success callback, without the entry whose id equals
     * NotificationCategory.allCategoryId(). Tab and page positions index into this list.
     */
    private val categories: MutableList<NotificationCategory> = mutableListOf()

    val categoryCount: Int
        get() = categories.size

    /**
     * Runs detached from the screen: success and failure are only logged.
     */
    private fun markNotificationsAsRead(categories: List<NotificationCategory>) {
        notificationCenterProvider
            .markNotificationsAsRead(categories)
            .compose(authProvider.authSingleTransformer())
            .subscribe(
                { logDefault { "Notifications marked as read" } },
                { logError(it) { "Failed to mark notifications as read" } }
            )
            .disposeOf()
    }

    private fun showError() {
        // Brings back the title and tabs hidden during setup so the no-connection state appears
        // inside the normal layout.
        with(viewState) {
            showTitleState()
            showTabs()
            showNoConnection()
        }
    }

    fun onBackClicked() {
        viewState.exit()
    }

    /**
     * Throws for any position outside 0 until categoryCount.
     */
    fun getCategory(position: Int): NotificationCategory {
        return categories[position]
    }

    /**
     * Hiding the selected page brings the title state back; pages other than the selected one are
     * ignored.
     */
    fun onPageHidden(pageCategory: NotificationCategory) {
        if (pageCategory == selectedCategory) {
            viewState.showTitleState()
        }
    }

    /**
     * Showing the selected page hides the title state, the reverse of onPageHidden.
     */
    fun onPageShown(pageCategory: NotificationCategory) {
        if (pageCategory == selectedCategory) {
            viewState.hideTitleState()
        }
    }

    /**
     * Selecting a tab also clears its unread highlight.
     */
    fun selectCategory(position: Int) {
        selectedCategory = categories[position]
        viewState.apply {
            selectTab(position)
            removeHighlightFromTab(position)
        }
    }

    fun getCategoryTitle(position: Int): String {
        // Example: for id "promo" it looks up "notification_category_promo", and a missing or
        // blank result gives "%promo".
        val category = categories[position]
        // Falls back to the raw category id when no localized title is available
        return strings.findTranslation("notification_category_${category.id}")?.takeUnless { it.isBlank() }
            ?: "%${category.id}"

    }

    override fun onFirstViewAttach() {
        viewState.apply {
            setTitle(strings.getString(NotificationCenterStringIds.captionText))
            setNoConnectionCaption(strings.getString(NotificationCenterStringIds.tabUnreadText))
            // Tabs and the no-connection view stay hidden until the load result decides which to
            // show.
            hideTabs()
            hideNoConnection()
        }

        // forceReload = true asks for fresh categories each time the presenter first attaches.
        notificationCenterProvider
            .loadCategories(forceReload = true)
            .subscribeOn(Schedulers.io())
            .compose(
                DelayedProgressSingleTransformer(
                    showProgress = { viewState.showLoadingProgress() },
                    hideProgress = { viewState.hideLoadingProgress() }
                )
            )
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { resultCategories ->
                    val user = authProvider.getCurrentUser()!!
                    // Requires a signed-in user; the unread ids come from that user, not from the
                    // loaded categories.
                    val userCategories = user.unreadNotificationsCategoryIds

                    // Uses the unfiltered result, so the all-category entry is included in the
                    // mark-as-read call.
                    markNotificationsAsRead(resultCategories)

                    categories.addAll(resultCategories.filter { it.id != NotificationCategory.allCategoryId() })

                    // The flag tells the view whether any category has unread notifications.
                    viewState.initPages(userCategories.isNotEmpty())

                    // Each unread id is compared as a string with the category ids, so id 3
                    // matches a category with id "3".
                    userCategories.forEach { userCategoryId ->
                        val index = categories.indexOfFirst { it.id == userCategoryId?.toString() }
                        viewState.highlightUnreadTab(index)
                    }

                    if (initialCategoryId != null) {
                        val index = categories.indexOfFirst { it.id == initialCategoryId }
                        // An id that is not in the filtered list leaves the default page selected.
                        if (index != -1) {
                            viewState.selectPage(index)
                        }
                    }

                    // Opened from a push: two events share the PUSH trigger, and then the
                    // notification's details open.
                    if (initialNotificationId != null) {
                        val trigger = NotificationCenterEvents.Trigger.PUSH
                        Analytics.track(
                            NotificationCenterOpened(
                                trigger = trigger,
                                isUnread = userCategories.isNotEmpty(),
                            )
                        )

                        Analytics.track(
                            NotificationMessageOpened(
                                trigger = trigger,
                                isUnread = userCategories.isNotEmpty(),
                                messageId = initialNotificationId
                            )
                        )

                        viewState.openNotificationDetails(
                            initialNotificationId
                        )
                    } else {
                        // Without a notification id, only the open event is recorded, with the
                        // USER trigger.
                        Analytics.track(
                            NotificationCenterOpened(
                                trigger = NotificationCenterEvents.Trigger.USER,
                                isUnread = userCategories.isNotEmpty(),
                            )
                        )
                    }
                },
                { error ->
                    logError(error) { "Failed to get notification categories" }
                    // Any load error, including one thrown in the success callback, ends here.
                    showError()
                }
            )
    }
}
