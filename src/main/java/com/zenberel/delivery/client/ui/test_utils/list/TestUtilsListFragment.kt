/*
 * A developer menu screen that builds a fixed list of titled action rows when its view is created
 * and shows them in a RecyclerView. Each row's click runs one helper, which reloads configs, shows
 * a dialog, snackbar, alert, survey or migration popup, copies the push token, or raises a test
 * crash. Helpers that wait on Rx streams add their subscriptions to one shared
 * CompositeDisposable, and onStop clears it, so results that arrive after the fragment stops are
 * dropped. The fragment also implements MigrationPopupNavigator, so the migration popups it opens
 * call back into its override methods. Every injected field is lateinit, so injection must finish
 * before any row is tapped.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import clipboard.ClipboardProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.databinding.TestUtilsListFragmentBinding
import app.StoreNavigator
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.auto_update.SuggestedUpdateDialog
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment
import app.model.room.AppDatabase
import holiday.HolidayPresenter
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import items.ActionItem
import recycler.BaseViewItem
import javax.inject.Inject
import app.logging.logDefault
import app.logging.logError
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.translations.TranslationsProvider
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.bottom_panel.SingleChoiceBottomDialog
import ru.mibetec.base.ui.bottom_panel.SingleChoiceLayout
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.reportNonFatal
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsConfigProvider
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.onboarding.OnboardingStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.ui.migration_popup.MigrationPopupFragment
import ru.mibetec.ui.migration_popup.MigrationPopupNavigator
import rx.Schedulers
import strings.StringProvider

/**
 * Lint's visible-for-tests check is suppressed for the whole class, since this menu exists to call
 * test-only hooks.
 */
@SuppressLint("VisibleForTests")
class TestUtilsListFragment : BaseFragment(), MigrationPopupNavigator {

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    @Inject
    lateinit var regionsProvider: RegionRepository

    @Inject
    lateinit var translationsProvider: TranslationsProvider

    @Inject
    lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    @Inject
    lateinit var autoUpdateProvider: AutoUpdateProvider

    @Inject
    lateinit var strings: StringProvider

    @Inject
    lateinit var chat: ChatMessengerFacade

    @Inject
    lateinit var holidayProvider: HolidayPresenter

    @Inject
    lateinit var countryProvider: CountryProviderContract

    @Inject
    lateinit var experimentsConfigProvider: ExperimentsConfigProvider

    @Inject
    lateinit var authProvider: AuthProviderContract

    @Inject
    lateinit var surveyProvider: SurveyProviderContract

    @Inject
    lateinit var pushTokenProvider: PushTokenManager

    @Inject
    lateinit var clipBoardProvider: ClipboardProvider

    /**
     * Only markFormSelectorDisplayed writes through this storage, and it uses a single fixed
     * boolean key.
     */
    @Inject
    lateinit var storage: KeyValueStorage

    /**
     * Only resetOnboarding touches this, through resetOnboardingShown.
     */
    @Inject
    lateinit var onboardingControl: OnboardingStorage

    @Inject
    lateinit var userSettingsProvider: AppDatabase

    /**
     * Shared by reloadAllConfigs, showStandaloneSurvey and showOnboardingSurvey. onStop calls
     * clear rather than dispose, so the container stays usable and later taps can add new
     * subscriptions after the fragment restarts.
     */
    private val disposables = CompositeDisposable()
    /**
     * The binding's root is what onCreateView returns, and onViewCreated configures its toolbar
     * and recyclerView.
     */
    private val binding by viewBinding(TestUtilsListFragmentBinding::inflate)

    /**
     * This only acts when the host is a TestUtilsActivity. In any other host the "Override
     * configs" row silently does nothing.
     */
    private fun invokeActivityAction() {
        val activity = requireActivity()
        if (activity is TestUtilsActivity) {
            activity.showOverrideConfig()
        }
    }

    /**
     * This runs from onViewCreated after the layout manager is set, and it builds a new list and
     * adapter on each call.
     */
    private fun setupRecyclerView() {
        val items = buildItems()
        val adapter = ViewItemAdapter(items)
        binding.recyclerView.adapter = adapter
    }

    /**
     * mergeArray runs all six refreshes at once and completes only after every one completes.
     * ignoreElement drops the values the resources emit, so only success or failure counts. On the
     * first error the merged Completable fails and the remaining sources are disposed, so one
     * error snackbar appears even if several fail. Experiments are fetched with the current user's
     * id, or with null when getCurrentUser returns no user.
     */
    private fun reloadAllConfigs() {
        val disposable = Completable.mergeArray(
            appConfigProvider.clientConfigResource.update().ignoreElement(),
            appConfigProvider.serverConfigResource.update().ignoreElement(),
            regionsProvider.regionsResource.update().ignoreElement(),
            translationsProvider.translationsResource.update().ignoreElement(),
            firebaseConfigProvider.update(),
            experimentsConfigProvider.fetchExperiments(authProvider.getCurrentUser()?.userId)
        ).subscribe(
            {
                // This is reached only after all six sources have completed.
                showUpdateCompleteSnackbar()
            },
            { e ->
                logError(e) { "Failed to update configs" }
                // Every failure gets the same generic message; the cause goes to the log only.
                SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, "Something went wrong").show()
            }
        )
        // Registering the subscription lets onStop cancel a reload that is still pending.
        disposables.add(disposable)
    }

    private fun showUpdateCompleteSnackbar() {
        SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.SUCCESS, "Update complete").show()
    }

    /**
     * The "Reset form type selection screen shown" row is bound to this method. It writes true
     * under the fixed key.
     */
    private fun markFormSelectorDisplayed() {
        storage.putBoolean("key-displayed-form-selector", true)
    }

    private fun resetOnboarding() {
        onboardingControl.resetOnboardingShown()
    }

    /**
     * Each pair holds a dialog row and the action that row runs: one pair per Holiday entry in
     * declaration order, then a trailing DEFAULT that passes null to applyIcon. The dialog reports
     * a row index, and that index selects from the same list, so labels and actions cannot drift
     * apart. With N entries, DEFAULT sits at index N.
     */
    private fun showAppIconSelection() {
        val items = Holiday.entries
            .map {
                SingleChoiceLayout.Item(text = it.name) to {
                    holidayProvider.applyIcon(it)
                }
            }
            .plusElement(SingleChoiceLayout.Item(text = "DEFAULT") to { holidayProvider.applyIcon(null) })

        // Only the first element of each pair is shown; the second runs when the user picks its
        // index.
        SingleChoiceBottomDialog(
            requireContext(),
            "Select which icon to set",
            items.map { it.first },
            null
        ) { index ->
            items[index].second()
        }.show()
    }

    /**
     * Style, title, subtitle and action are each drawn independently, so repeated taps mix short
     * and long content.
     */
    private fun showRandomSnackbar() {
        val style = SnackbarPlus.Style.entries.random()
        val text = listOf(
            "Короткий заголовок",
            "Очень длинный заголовок, который точно не поместиться в одну строку"
        ).random()

        // Two of the four entries are null, so about half the snackbars have no subtitle.
        val randomDescription = listOf(
            "Короткая подпись к Snackbar",
            "Очень очень длинная подпись. Если она совпадён с очень длинным заголовком, " +
                "то высоат всего snackbar вполне может изменится, потому что контент просто не будет помещаться",
            null,
            null
        ).random()

        // Three of the five entries are null, so about three snackbars in five have no action
        // button. Both actions only log the press.
        val randomAction = listOf<SnackbarPlus.Action?>(
                SnackbarPlus.Action(
                    title = "Нажать",
                    onClickListener = {
                        logDefault("Snackbar test") { "Pressed snackbar button" }
                    }
                ),
                SnackbarPlus.Action(
                    title = "Кнопка",
                    onClickListener = {
                        logDefault("Snackbar test") { "Pressed snackbar button" }
                    }
                ),
                null,
                null,
                null
            ).random()

        // Subtitle, action and both callbacks are assigned inside apply before show() at the end
        // of the block, so they are in place when the snackbar appears.
        SnackbarPlus.makeOnViewInLayout(
            parent = requireView(),
            style = style,
            title = text
        ).apply {
            subtitle = randomDescription
            action = randomAction
            onShown = {
                logDefault("Snackbar test") { "Shown" }
            }
            onDismissed = {
                logDefault("Snackbar test") { "Dismissed $it" }
            }
            show()
        }
    }

    /**
     * The survey result is observed on the scheduler returned by Schedulers.mainThread() before
     * any UI is touched. Only a result whose value is a Survey starts StandaloneSurveyActivity. A
     * null or other value shows "No survey available", and a stream error shows "Some error".
     */
    private fun showStandaloneSurvey() {
        val disposable = surveyProvider.fetchSurvey()
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.value is Survey) {
                        StandaloneSurveyActivity.start(requireContext())
                    } else {
                        SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, "No survey available").show()
                    }
                },
                {
                    SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, "Some error").show()
                }
            )

        disposables.add(disposable)
    }

    /**
     * This is built like showAppIconSelection: a list of (row, action) pairs, with the dialog's
     * index running the matching action.
     */
    private fun showTestAlertSelection() {
        val items = listOf(
            SingleChoiceLayout.Item(text = "Simple alert") to {
                alert(
                    message = "Simple alert"
                )
            },
            SingleChoiceLayout.Item(text = "Simple error") to {
                alert(
                    config = AlertConfig.Error,
                    message = "Simple error"
                )
            },
            SingleChoiceLayout.Item(text = "Long alert") to {
                // The message repeats a 28-character phrase 35 times, giving 980 characters to
                // test how a long body scrolls or wraps with two options.
                alert(
                    config = AlertConfig.Info,
                    title = "Long alert",
                    message = "Lorem ipsum dolore sit amen ".repeat(35),
                    positiveOption = AlertMessageOption("Ok", AlertMessageOption.Style.PRIMARY),
                    neutralOption = AlertMessageOption("Not ok", AlertMessageOption.Style.DANGER)
                )
            },
            SingleChoiceLayout.Item(text = "Warning") to {
                alert(
                    config = AlertConfig.Warning,
                    title = "Warning",
                    message = "Something bad is about to happen",
                    positiveOption = AlertMessageOption("Ok", AlertMessageOption.Style.NEUTRAL),
                    neutralOption = AlertMessageOption("Not ok", AlertMessageOption.Style.FLAT)
                )
            },
            SingleChoiceLayout.Item(text = "Options") to {
                // A nested dialog opens from inside this action. Its snackbar is anchored through
                // makeInLayout on the activity, not on this fragment's view.
                val options = listOf("option 1", "option 2")
                SingleChoiceBottomDialog(
                    requireContext(),
                    "Select option:",
                    options.map { SingleChoiceLayout.Item(text = it) },
                    null
                ) { index ->
                    SnackbarPlus.makeInLayout(requireActivity(), SnackbarPlus.Style.NEUTRAL, "Selected ${options[index]}").show()
                }.show()
            },
            SingleChoiceLayout.Item(text = "Alert with links") to {
                // The message embeds an HTML anchor tag, to check how alert renders markup inside
                // message text.
                alert(
                    message = "This message contains link to <a href=\"https://yandex.ru/\">yandex.ru</a>"
                )
            }
        )

        SingleChoiceBottomDialog(
            requireContext(),
            "Select alert type",
            items.map { it.first },
            null
        ) { index ->
            items[index].second()
        }.show()
    }

    /**
     * baseActivity serves as the dialog's context. The update callback is empty, so this fragment
     * takes no action when update is clicked.
     */
    private fun showUpdateAvailable() {
        val activity = baseActivity
        SuggestedUpdateDialog(
            context = activity,
            strings = strings,
            autoUpdateProvider = autoUpdateProvider,
            onUpdateClicked = { }
        ).show()
    }

    /**
     * This starts the activity directly, without consulting autoUpdateProvider.
     */
    private fun showRequiredUpdate() {
        RequiredUpdateActivity.start(baseActivity)
    }

    /**
     * The branching matches showStandaloneSurvey, but a found Survey starts
     * OnboardingSurveyActivity instead.
     */
    private fun showOnboardingSurvey() {
        val disposable = surveyProvider.fetchSurvey()
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.value is Survey) {
                        OnboardingSurveyActivity.start(requireContext())
                    } else {
                        SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, "No survey available").show()
                    }
                },
                {
                    SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, "Some error").show()
                }
            )

        disposables.add(disposable)
    }

    /**
     * The order of the add calls is the on-screen order of the rows. Titles and subtitles are
     * passed as lambdas, and every subtitle here returns null. Method references are bound to this
     * fragment instance, so each click runs against the live fragment.
     */
    private fun buildItems(): List<BaseViewItem> {
        return mutableListOf<BaseViewItem>().apply {
            // The API URL editor replaces this screen inside the host activity.
            add(
                ActionItem(
                    title = { "API base url" },
                    subtitle = { null },
                    onClick = {
                        baseActivity.replaceFragment(ApiUrlFragment.create(), true, false)
                    }
                )
            )
            add(
                ActionItem(
                    title = { "Reload all configs" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::reloadAllConfigs
                )
            )
            add(
                ActionItem(
                    title = { "Override configs" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::invokeActivityAction
                )
            )
            add(
                ActionItem(
                    title = { "Copy push token" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::copyPushToken
                )
            )
            add(
                ActionItem(
                    title = { "Show random snackbar" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showRandomSnackbar
                )
            )
            add(
                ActionItem(
                    title = { "Show test alert" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showTestAlertSelection
                )
            )
            add(
                ActionItem(
                    title = { "Show Update Required" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showRequiredUpdate
                )
            )
            add(
                ActionItem(
                    title = { "Show Update Available" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showUpdateAvailable
                )
            )
            // The input layout test screen opens through the same baseActivity.replaceFragment
            // call as the API URL row.
            add(
                ActionItem(
                    title = { "Custom Input Layout tests" },
                    subtitle = { null },
                    onClick = {
                        baseActivity.replaceFragment(CustomInputLayoutTestFragment.create(), true, false)
                    }
                )
            )
            add(
                ActionItem(
                    title = { "Show announced migration popup" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showAnnouncedMigrationPopup
                )
            )
            add(
                ActionItem(
                    title = { "Show available migration popup" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showAvailableMigrationPopup
                )
            )
            add(
                ActionItem(
                    title = { "Show required migration popup" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showRequiredMigrationPopup
                )
            )
            add(
                ActionItem(
                    title = { "Show standalone survey" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showStandaloneSurvey
                )
            )
            add(
                ActionItem(
                    title = { "Show onboarding survey" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showOnboardingSurvey
                )
            )
            add(
                ActionItem(
                    title = { "Show NPS survey" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showNpsSurvey
                )
            )
            add(
                ActionItem(
                    title = { "Show NPS survey with previous score" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showNpsSurveyWithScore
                )
            )
            add(
                ActionItem(
                    title = { "Reset onboarding status" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::resetOnboarding
                )
            )
            // The safe cast makes this a no-op in any host that is not a TestUtilsActivity.
            add(
                ActionItem(
                    title = { "Show test notification" },
                    subtitle = { null },
                    onClick = {
                        (requireActivity() as? TestUtilsActivity)?.showTestNotification()
                    }
                )
            )
            add(
                ActionItem(
                    title = { "Reset form type selection screen shown" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::markFormSelectorDisplayed
                )
            )
            // The exception is thrown from the click handler on the main thread and is not caught
            // here, so the app crashes.
            add(
                ActionItem(
                    title = { "Simulate crash" },
                    subtitle = { null },
                    onClick = { throw RuntimeException("Test exception") }
                )
            )
            // The exception is passed to reportNonFatal instead of being thrown, so the app keeps
            // running.
            add(
                ActionItem(
                    title = { "Simulate non-fatal error" },
                    subtitle = { null },
                    onClick = { reportNonFatal(Exception("Test non-fatal exception")) }
                )
            )
            add(
                ActionItem(
                    title = { "Set app icon" },
                    subtitle = { null },
                    onClick = this@TestUtilsListFragment::showAppIconSelection
                )
            )
        }
    }

    /**
     * blockingGet waits on the calling thread until tokenSubject supplies a value. The unchecked
     * cast throws ClassCastException if that value is not a PushToken.
     */
    private fun copyPushToken() {
        val pushToken = pushTokenProvider.tokenSubject.blockingGet() as PushToken
        clipBoardProvider.copy(pushToken.token)

        // The title includes the token's type, so the snackbar tells which kind of token was
        // copied.
        SnackbarPlus.makeOnViewInLayout(
            parent = requireView(),
            style = SnackbarPlus.Style.SUCCESS,
            title = "${pushToken.type} token is copied!"
        ).show()
    }

    /**
     * The declared return type narrows View? to LinearLayout, which matches the binding root's
     * type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    /**
     * This is the constant name reported for this screen.
     */
    override fun getScreenName(): String = "Test utils"

    companion object {

        /**
         * This takes no arguments, because every dependency arrives by injection.
         */
        fun newInstance(): TestUtilsListFragment {
            return TestUtilsListFragment()
        }
    }

    /**
     * The three migration popup methods share the tag "MigrationPopupFragment" and differ only in
     * the phase passed to MigrationPopup.
     */
    fun showAnnouncedMigrationPopup() {
        MigrationPopupFragment.showFromFragment(
            this,
            "MigrationPopupFragment",
            MigrationPopup(phase = MigrationPopupPhase.ANNOUNCED)
        )
    }

    fun showAvailableMigrationPopup() {
        MigrationPopupFragment.showFromFragment(
            this,
            "MigrationPopupFragment",
            MigrationPopup(phase = MigrationPopupPhase.AVAILABLE)
        )
    }

    fun showRequiredMigrationPopup() {
        MigrationPopupFragment.showFromFragment(
            this,
            "MigrationPopupFragment",
            MigrationPopup(phase = MigrationPopupPhase.REQUIRED)
        )
    }

    /**
     * This MigrationPopupNavigator callback ignores url and opens the chat messenger with the
     * current context.
     */
    override fun openUrl(url: String) {
        chat.displayMessenger(requireContext())
    }

    /**
     * This starts an ACTION_VIEW intent for the parsed url. Android throws
     * ActivityNotFoundException if no installed app can handle it.
     */
    override fun showError(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The package name from the popup passes straight to StoreNavigator.
     */
    override fun openStore(packageName: String) {
        StoreNavigator.openStoreByPackage(requireContext(), packageName)
    }

    override fun close() {
        // Do nothing
    }

    /**
     * The base class finishes its own stop handling before pending survey and config subscriptions
     * are cancelled.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * Both NPS methods use the tag "NpsSurveyFragment" and pass 0L. This one passes null as the
     * last argument; showNpsSurveyWithScore passes 8.
     */
    fun showNpsSurvey() {
        NpsSurveyFragment.show(this, "NpsSurveyFragment", 0L, null)
    }

    fun showNpsSurveyWithScore() {
        NpsSurveyFragment.show(this, "NpsSurveyFragment", 0L, 8)
    }

    /**
     * The divider and layout manager are set before setupRecyclerView attaches the adapter, so the
     * first layout already has its orientation and separators.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle("Dev menu")
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        setupRecyclerView()
    }
}
