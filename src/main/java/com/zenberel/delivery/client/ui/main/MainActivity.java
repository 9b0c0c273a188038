/*
 * Runs the app's main tabbed screen. It builds the bottom navigation menu, swaps the tab
 * fragments, and turns launch intents, push clicks and deep links into MainPath targets. On every
 * resume, when the welcome-back panel closes, and when the migration popup closes,
 * checkStartupFlow picks at most one prompt to show: a migration popup, an update screen or
 * dialog, maintenance, welcome back, region selection, notification permission or a promo tooltip.
 * The tooltip handlers and the bottom panel share the dim overlay and the suppression flag.
 * onResume opens the Rx subscriptions and onPause disposes them, so they live only while the
 * screen is resumed.
 */
package com.zenberel.delivery.client.ui.main;

import maintenance.MaintenanceInteractor;
import welcome.MessengerStateStore;

import com.zenberel.delivery.client.R;
import app.StoreNavigator;

import delivery.screens.WebViewFragment2;

import app.ui.resources.OrdersScreenContract;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import cloud.mindbox.mobile_sdk.Mindbox;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.SuggestedUpdateDialog;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.utils.BottomNavigationUtils;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;

import currency.input.CurrencyFormatProvider;

import dagger.android.AndroidInjection;

import app.logging.LogKt;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import notification.NotificationPermissionRepository;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.ui.alerts.AlertConfig;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.snackbar.SnackbarPlus;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.views.PopUpViewTooltip;
import ru.mibetec.base.utils.DisplayUtils;
import ru.mibetec.base.utils.ImageLoader;
import ru.mibetec.base.utils.AlertStyle;
import ru.mibetec.base.utils.ContextAlertsKtKt;
import ru.mibetec.base.utils.OptionalValue;
import ru.mibetec.base.utils.TouchUtilsKt;
import ru.mibetec.base.utils.ViewAnimationsKtKt;
import ru.mibetec.base.utils.ViewExtensionsKtKt;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.local.User;
import ru.mibetec.client.model.shared.survey.UserType;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceListener;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen;
import ru.mibetec.client.ui.onboarding.OnboardingStorage;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ClientConferenceOpenedEvent;
import ru.mibetec.model.analytics.events.ConferenceEvents;
import ru.mibetec.model.analytics.events.LinkExternalOpenEvent;
import ru.mibetec.model.analytics.events.MenuChatTappedEvent;
import ru.mibetec.model.analytics.events.MenuNewOrderTappedEvent;
import ru.mibetec.model.analytics.events.MenuOrdersTappedEvent;
import ru.mibetec.model.analytics.events.MenuProfileTappedEvent;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleCloseTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleLaterTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleOutsideZoneTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleShowTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleShown;
import ru.mibetec.model.analytics.events.RegistrationOpened;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleCloseTappedEvent;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleLaterTappedEvent;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleOutsideZoneTapEvent;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleShowTappedEvent;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleShownEvent;
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;
import ru.mibetec.model.attribution.local.Attribution;
import ru.mibetec.model.attribution.local.AttributionSource;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.migration_popup.local.MigrationPopup;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProviderContract;
import ru.mibetec.ui.migration_popup.MigrationPopupFragment;
import ru.mibetec.ui.migration_popup.MigrationPopupNavigator;

import promo.popup.PromoPopup;
import promo.popup.PromoPopupSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import orderdetail.DetailOrderIntentFactory;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import buildinfo.AppConfig;
import rx.Schedulers;
import strings.StringProvider;
import com.zenberel.utils.IntentUtilsKt;
import com.zenberel.utils.KeyboardUtils;

public class MainActivity extends BaseActivity implements MigrationPopupNavigator, WelcomeBackFragment.Listener,
        OrdersScreenContract.ViewRouter, MaintenanceListener
{
    /**
     * Static, so it keeps its value for the whole process rather than per activity instance.
     * onResume sets it the first time it sees a verified email, so the welcome-user panel appears
     * at most once per process, even after the activity is recreated.
     */
    private static Boolean initialSessionRestored = false;
    @Inject
    ComposeOrderRepository composeOrderRepository;
    @Inject
    AuthProviderContract authProvider;
    @Inject
    AutoUpdateProvider pendingUpdateStore;
    @Inject
    AppUpdateHelper appUpdateManager;
    @Inject
    StringProvider stringProvider;
    @Inject
    OnboardingStorage onboardingFlow;
    /**
     * Builds the intent that opens a single order; navigateTo uses it for OrderDetails paths.
     */
    @Inject
    DetailOrderIntentFactory mainRouter;
    @Inject
    NotificationPermissionRepository permissionChecker;
    @Inject
    AttributionRepository attributionStore;
    /**
     * Queried with ON_START in checkStartupFlow and with ON_CREATE_ORDER before the order composer
     * opens.
     */
    @Inject
    MaintenanceInteractor useCaseGate;
    @Inject
    FirebaseConfigProviderContract firebaseConfigProvider;
    @Inject
    AppConfigRepository settingsProvider;
    /**
     * Read only through isGlobalAppAvailable, as one of the conditions for a migration popup.
     */
    @Inject
    Country appAvailability;
    @Inject
    RegionRepository regionRepository;
    @Inject
    CurrencyFormatProvider userProfileStore;
    /**
     * Supplies the next promo popup to show and records displays and visited sections after the
     * user reacts to it.
     */
    @Inject
    PromoPopupSource tooltipRepository;
    @Inject
    SurveyProviderContract survey;
    /**
     * Decides whether the welcome-back panel is needed and is told when that panel closes.
     */
    @Inject
    MessengerStateStore messengerStateStore;

    /**
     * Inflated in onCreate and pinned to the bottom of the coordinator; its height is copied into
     * the fragment container's bottom margin after each layout change.
     */
    private ViewGroup bottomPanelContainer;
    private BottomNavigationView bottomNavigationView;
    /**
     * One scrim shared by the promo tooltip and the welcome-user panel; tapping it goes to
     * onTooltipDismissed, which dismisses the tooltip and collapses the panel.
     */
    private View dimOverlay;
    /**
     * Non-null only while a tooltip is on screen; every handler that dismisses it nulls this field
     * together with pendingTooltip.
     */
    private PopUpViewTooltip.Tooltip activeTooltip;
    /**
     * Keeps the popup the visible tooltip was built from, so an outside tap can report and record
     * the right type.
     */
    private PromoPopup pendingTooltip;
    /**
     * One background Timer thread for the activity; hideTooltipLater schedules the flag reset on
     * it, so that reset runs off the main thread.
     */
    private final Timer tooltipTimer = new Timer();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The tab to reselect when Create or Chat is tapped, because those items start another screen
     * instead of switching tabs.
     */
    private int currentTabId = R.id.action_orders;
    /**
     * True for the first 500 ms after a tooltip appears. While it is set, all three tooltip
     * handlers return at once, so a tap that lands during the show animation is ignored.
     */
    private boolean tooltipSuppressed = false;
    /**
     * Filled in onResume and cleared in onPause and onDestroy, so the session and unread-count
     * streams are observed only while the screen is resumed.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Stops checkStartupFlow from stacking a second notification panel when it runs again before
     * the first is closed; the panel's dismiss callback resets it.
     */
    private boolean notificationPromptShown = false;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; it is used to launch region selection.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onRegistrationResult);

    /**
     * Null until a maintenance sheet has been shown; onRetry uses it to find that sheet again.
     */
    String maintenanceScreenTag = null;
    /**
     * Replaced by each subscribeToAppUpdates call in onResume and disposed in onPause.
     */
    private Disposable updateSubscription;
    /**
     * Non-null while the suggested-update dialog is open; showAutoUpdateDialog checks it so that
     * only one dialog opens.
     */
    private SuggestedUpdateDialog updateDialog;
    /**
     * Set by onBack and consumed by the next web-view tab build, which resets it, so the alternate
     * URL is used once per onBack.
     */
    private boolean useSecondaryUserName;

    /**
     * The path travels as its link string and is parsed back by parsePathFromIntent. CLEAR_TOP
     * together with SINGLE_TOP closes any activities above an existing MainActivity and delivers
     * the intent to it through onNewIntent instead of creating a second instance.
     */
    public static Intent createMainIntent(Context ctx, MainPath initialPath, boolean skipOnboarding) {
        Intent mainIntent = new Intent(ctx, MainActivity.class);
        if (initialPath != null) {
            mainIntent.putExtra("INTENT_PARAM_INITIAL_PATH", initialPath.getLink());
        }
        mainIntent.putExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", skipOnboarding);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return mainIntent;
    }

    /**
     * Root is the path navigateTo ignores, so this intent only brings the main screen forward.
     */
    public static Intent createRootIntent(Context ctx) {
        return createMainIntent(ctx, MainPath.Root.INSTANCE, false);
    }

    /**
     * Insets listener for the bottom navigation: it sets the bottom margin to the navigation bar
     * height, so a 48 px gesture bar gives a 48 px margin. The insets are returned unconsumed so
     * other views still receive them. The cast assumes the view's layout params support margins.
     */
    private static WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        mlp.bottomMargin = bars.bottom;
        v.setLayoutParams(mlp);
        return insets;
    }

    /**
     * Start button on the welcome-user panel; it only collapses the panel.
     */
    private void onStartClicked(View v) {
        collapseBottomPanel();
    }

    /**
     * Runs 700 ms after showWelcomeUser. The RESUMED check drops the expansion if the user has
     * left the screen in the meantime.
     */
    private void showBottomPanelIfResumed() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

        bottomPanel.moveToExpanded(true);
        dimOverlay.setBackgroundColor(ContextCompat.getColor(this, R.color.modal_scrim));
        ViewAnimationsKtKt.fadeIn(dimOverlay, false);
    }

    /**
     * Restart action of the downloaded-update snackbar; it returns Unit so it fits the Kotlin
     * function type that SnackbarPlus.Action takes.
     */
    private Unit onUpdateNotificationAction() {
        appUpdateManager.completeUpdate();
        return Unit.INSTANCE;
    }

    /**
     * The tag comes from a MaintenanceScreen built for ON_CREATE_ORDER, whatever use case is
     * passed in, while the sheet actually shown is built for useCase. The tag is stored before
     * show, so onRetry looks the sheet up by that same key.
     */
    private void showMaintenanceScreen(UseCase useCase, FragmentManager supportFragmentManager) {
        MaintenanceScreen maintenanceScreen = new MaintenanceScreen(UseCase.ON_CREATE_ORDER);
        maintenanceScreenTag = maintenanceScreen.getScreenKey();

        FragmentFactory fragmentFactory = supportFragmentManager.getFragmentFactory();
        new MaintenanceScreen(useCase).createRouter(fragmentFactory)
                .show(supportFragmentManager, maintenanceScreenTag);
    }

    /**
     * Set on the tooltip body so a tap inside it does nothing; only the close and action views
     * react.
     */
    private static void onNoOpClick(View v) {
    }

    /**
     * Handles the tooltip's action button. Unlike the close path, it also marks the popup's
     * section as visited before opening the popup URL in WebProfileActivity, titled from the popup
     * type. Popup types other than the two handled here are recorded but open nothing.
     */
    private void onTooltipActionClicked(PromoPopup popup, View v) {
        if (isTooltipSuppressed()) return;
        if (activeTooltip != null) {
            activeTooltip.dismiss();
            activeTooltip = null;
            ViewAnimationsKtKt.fadeOut(dimOverlay, false);
            tooltipRepository.recordDisplay(popup);
            tooltipRepository.markSectionVisited(popup);
            pendingTooltip = null;
            switch (popup.getType()) {
                case REFERRAL_PROGRAM: {
                    Analytics.track(ReferralProgramBubbleShowTapped.instance);
                    Intent referralIntent = new Intent(this, WebProfileActivity.class);
                    referralIntent.putExtra("TITLE_EXTRA_EXTRA", resourceProvider.getString(popup.getType().getWebViewTitleRes()));
                    referralIntent.putExtra("URL_EXTRA", popup.getUrl());
                    startActivity(referralIntent);
                    break;
                }
                case SUBSCRIPTION_PLAN: {
                    Analytics.track(SubscriptionPlanBubbleShowTappedEvent.instance);
                    Intent subscriptionIntent = new Intent(this, WebProfileActivity.class);
                    subscriptionIntent.putExtra("TITLE_EXTRA_EXTRA", resourceProvider.getString(popup.getType().getWebViewTitleRes()));
                    subscriptionIntent.putExtra("URL_EXTRA", popup.getUrl());
                    startActivity(subscriptionIntent);
                    break;
                }
            }
        }
    }

    /**
     * Handles the tooltip's close button. It logs "close" when this is the popup's final display
     * and "later" otherwise, matching the label showTooltip gave the button. It records the
     * display but does not mark the section visited.
     */
    private void onTooltipCloseClicked(PromoPopup popup, View v) {
        if (isTooltipSuppressed()) return;
        if (activeTooltip != null) {
            activeTooltip.dismiss();
            activeTooltip = null;
            ViewAnimationsKtKt.fadeOut(dimOverlay, false);
            switch (popup.getType()) {
                case REFERRAL_PROGRAM: {
                    Analytics.track(popup.isFinalDisplay() ? ReferralProgramBubbleCloseTapped.instance : ReferralProgramBubbleLaterTapped.instance);
                    break;
                }
                case SUBSCRIPTION_PLAN: {
                    Analytics.track(popup.isFinalDisplay() ? SubscriptionPlanBubbleCloseTappedEvent.instance : SubscriptionPlanBubbleLaterTappedEvent.instance);
                    break;
                }
            }
            tooltipRepository.recordDisplay(popup);
            pendingTooltip = null;
        }
    }

    /**
     * Called by the dialog when the user accepts. Clearing updateDialog lets showAutoUpdateDialog
     * open a new dialog later, and the update manager then starts its own update check with this
     * activity.
     */
    private Unit onAutoUpdateAccepted() {
        updateDialog.setAccepted(true);
        updateDialog = null;
        appUpdateManager.checkForUpdate(this);
        return Unit.INSTANCE;
    }

    /**
     * Reports that the prompt was shown to the pending-update store, which appears on the dialog's
     * dismiss path, and frees the dialog slot.
     */
    private void onAutoUpdateDialogDismissed(DialogInterface dialogInterface) {
        pendingUpdateStore.onPromptShown();
        updateDialog = null;
    }

    /**
     * Tells the secondary panel whether a touch should scroll its content instead of dragging the
     * panel. canScrollVertically(-1) is true while the scroll view is not at its top. Touches
     * outside the scroll view, or a layout without R.id.scroll_view, return false, so the panel
     * moves.
     */
    private Boolean canChildScrollUp(BottomPanel bottomPanel, MotionEvent motionEvent) {
        ScrollView scrollView = secondaryBottomPanel.findViewById(R.id.scroll_view);
        if (scrollView != null && TouchUtilsKt.isEventInsideView(motionEvent, scrollView)) {
            return scrollView.canScrollVertically(-1);
        }
        return false;
    }

    /**
     * The first argument is treated as the panel's current position. For any position other than
     * EXPANDED, it removes the welcome-back fragment if one is still attached, tells the messenger
     * store the panel closed, and reruns checkStartupFlow so the next prompt in the chain can
     * appear.
     */
    private Unit onPanelPositionChanged(BottomPanel.Position oldPosition, Boolean isDragging) {
        BottomPanel.Position newPosition = oldPosition;
        if (newPosition != BottomPanel.Position.EXPANDED) {
            Fragment welcomeBackFragment = getSupportFragmentManager().findFragmentById(R.id.secondaryBottomPanel);
            if (welcomeBackFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(welcomeBackFragment).commit();
            }
            messengerStateStore.onPanelClosed();
            checkStartupFlow();
        }
        return Unit.INSTANCE;
    }

    /**
     * Posted 700 ms after showWelcomeBack. It first installs a drag callback that locks the app
     * bar while the panel is expanded, then expands the panel. The cast expects appBarLayout to
     * carry an AppBarLayout.Behavior.
     */
    private void enableBottomPanelScrollGate() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new AppBarDragCallback(this));
        secondaryBottomPanel.moveToExpanded(true);
    }

    /**
     * The gates run in order: maintenance first, which shows the sheet after 300 ms; then
     * connectivity, which shows an error alert; then attribution. Params may be null, as they are
     * from the menu. For example, {utm_source=mail, utm_campaign=spring} stores
     * Attribution(UNKNOWN, "mail", "spring", now). A utm_source key with a null value stores
     * nothing, while a missing campaign is passed on as null.
     */
    private void openComposeOrder(Map<String, String> params) {
        if (useCaseGate.isInMaintenance(UseCase.ON_CREATE_ORDER)) {
            showMaintenanceScreenDelayed(UseCase.ON_CREATE_ORDER);
            return;
        }
        if (!KeyboardUtils.isOnline(this)) {
            ContextAlertsKtKt.showAlert(this, new AlertMessageBuilder(this)
                    .setAlertType(AlertConfig.Error.INSTANCE)
                    .setMessageRes(R.string.order_create_fillin_more_latnet_toast)
                    .build(), AlertStyle.POPUP_DIALOG);
            return;
        }
        if (params != null && params.containsKey("utm_source")) {
            String source = params.get("utm_source");
            String campaign = params.get("utm_campaign");
            if (source != null) {
                attributionStore.setAttribution(new Attribution(AttributionSource.UNKNOWN, source, campaign, DateTime.now()));
            }
        }
        startActivity(
                ComposeOrderActivity.Companion.getIntent(this, ComposeOrderOrigin.NEW, null, params)
        );
    }

    /**
     * Root does nothing, because the caller has already shown the orders tab. For the OrdersList
     * and Profile paths, the fragment transaction is committed asynchronously, so
     * executePendingTransactions must run before currentFragment is cast to the tab's fragment
     * type. Any unhandled path throws IllegalArgumentException out of onCreate or onNewIntent.
     */
    private void navigateTo(MainPath mainPath) {

        if (mainPath != MainPath.Root.INSTANCE) {
            if (mainPath instanceof MainPath.CreateOrder) {
                openComposeOrder(((MainPath.CreateOrder) mainPath).getParams());
            } else if (mainPath instanceof MainPath.OrderDetails) {
                startActivity(mainRouter.create(this, ((MainPath.OrderDetails) mainPath).getOrderId(), false, true));
            } else if (mainPath instanceof MainPath.OrdersList) {
                showFragmentFor(R.id.action_orders);
                getSupportFragmentManager().executePendingTransactions();
                ((OrdersListFlowFragment) currentFragment).openPageType(((MainPath.OrdersList) mainPath).getPageType());
            } else if (mainPath instanceof MainPath.Profile) {
                showFragmentFor(R.id.action_profile);
                getSupportFragmentManager().executePendingTransactions();
                ((ProfileFlowFragment) currentFragment).navigateToPath(((MainPath.Profile) mainPath).getProfilePath());
            } else {
                if (mainPath == MainPath.Chat.INSTANCE) {
                    openMessenger();
                } else if (mainPath == MainPath.Login.INSTANCE) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (mainPath == MainPath.Register.INSTANCE) {
                    Analytics.track(RegistrationOpened.instance);
                    startActivity(new Intent(this, RegistrationActivity.class));
                } else {
                    throw new IllegalArgumentException("Unhandled path: " + mainPath.getLink());
                }
            }
        }
    }

    /**
     * Hands every incoming intent to the Mindbox SDK; its boolean decides whether the link is read
     * from the push payload instead of from the intent itself.
     */
    private boolean isMindboxIntent(Intent intent) {
        return Mindbox.INSTANCE.onPushClicked(this, intent);
    }

    /**
     * Records the tab id even when nothing is shown. Ids without a branch here, such as Create and
     * Chat, build no fragment. A fragment is swapped in only when its class differs from the
     * current one, so reselecting the active tab keeps its state and the fresh instance is
     * dropped.
     */
    private void showFragmentFor(Integer menuId) {
        currentTabId = menuId;

        Fragment screenFragment = null;

        Fragment currentFragment = this.currentFragment;

        if (menuId.intValue() == R.id.action_orders) {
            screenFragment = OrdersListFlowFragment.Companion.create();
        } else if (menuId.intValue() == R.id.action_profile) {
            screenFragment = ProfileFlowFragment.Companion.create();
        } else if (menuId.intValue() == R.id.action_webview) {
            // The web-view tab loads the register URL once after onBack and the regular URL
            // otherwise, because the flag is cleared right after it is read.
            String url = useSecondaryUserName
                    ? settingsProvider.getClientConfigDao().getBorzoConnectRegisterUrl()
                    : settingsProvider.getClientConfigDao().getBorzoConnectUrl();

            useSecondaryUserName = false;
            screenFragment = WebViewFragment2.newInstance(url, "", false);
        }

        if (screenFragment != null) {
            if (currentFragment == null || currentFragment.getClass() != screenFragment.getClass()) {
                showFragmentWithAppBar(screenFragment, true, true, true);
            }
        }
    }

    /**
     * Inflates a "new" tag and adds it inside the navigation item with the given id; the item must
     * already exist, so the menu item has to be added in onCreate first.
     */
    private void addMessengerBadgeTab(Context context, BottomNavigationView bottomNavigationView, int tab) {
        BottomNavigationItemView chatNavigationItemView = bottomNavigationView.findViewById(tab);
        View badge = LayoutInflater.from(context).inflate(R.layout.chat_badge_layout, bottomNavigationView, false);

        TextView newBadgeTag = badge.findViewById(R.id.tag);
        newBadgeTag.setText(resourceProvider.getString(R.string.action_new));
        chatNavigationItemView.addView(badge);
    }

    /**
     * Static setter called from the TimerTask, so it writes the flag on the Timer thread.
     */
    static void setTooltipSuppressed(MainActivity this_, boolean suppressed) {
        this_.tooltipSuppressed = suppressed;
    }

    /**
     * Green snackbar shown for 7 seconds while the update downloads.
     */
    private void showUpdateDownloadingSnack() {
        SnackbarPlus downloadingSnack = SnackbarPlus.makeOnView(coordinatorLayout, SnackbarPlus.Style.SUCCESS, resourceProvider.getString(R.string.update_downloading_toast));
        downloadingSnack.setDuration(new Duration(7000));
        downloadingSnack.show();
    }

    /**
     * Green snackbar shown for 10 seconds with a restart action; the helper's state is reset right
     * after it is shown.
     */
    private void showUpdateDownloadedSnack() {
        SnackbarPlus downloadedSnack = SnackbarPlus.makeOnView(coordinatorLayout, SnackbarPlus.Style.SUCCESS, resourceProvider.getString(R.string.update_downloaded_toast));
        downloadedSnack.setAction(new SnackbarPlus.Action(resourceProvider.getString(R.string.auto_update_action_restart), () -> onUpdateNotificationAction()));
        downloadedSnack.setDuration(new Duration(10000));
        downloadedSnack.show();
        appUpdateManager.resetState();
    }

    /**
     * The two rows of the state list are tried in order. The first row, with -state_checked, means
     * "enabled and not checked", and the second means "enabled and checked". So the selected tab
     * gets colorSelected and the others get colorDefault. Icons are tinted one by one only when
     * the extra web-view menu is enabled, because MenuItem.setIconTintList needs API 26.
     */
    private void styleBottomNavigation(BottomNavigationView navView, int selectedColorRes, int unselectedColorRes) {
        navView.setItemIconTintList(null);
        // Prepare color states (selected / default)
        int colorSelected = ContextCompat.getColor(this, selectedColorRes);
        int colorDefault = ContextCompat.getColor(this, unselectedColorRes);

        int[] colors = new int[]{colorDefault, colorSelected};
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
        };

        // The same list colors every label; when the web-view menu is off, it also colors every
        // icon.
        ColorStateList colorStateList = new ColorStateList(states, colors);
        navView.setItemTextColor(colorStateList);

        if (!settingsProvider.getClientConfigDao().isBorzoConnectMenuEnabled()) {
            navView.setItemIconTintList(colorStateList);
        } else {
            for (int i = 0; i < navView.getMenu().size(); i++) {
                MenuItem menuItem = navView.getMenu().getItem(i);
                if (menuItem.getItemId() == R.id.action_webview) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        menuItem.setIconTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        break;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    menuItem.setIconTintList(colorStateList);
                }
            }

            // A failure while restyling individual items is only logged, so the bottom navigation
            // still shows with the coloring applied above.
            try {
                styleBottomNavigationItems(navView);
            } catch (Exception e) {
                Log.d("TAG", "applyBottomNavigationStyle: " + e.getMessage());
            }
        }

    }

    /**
     * The no-argument Handler binds to the calling thread's looper, which is the main thread here.
     * The fragment manager is captured now and used 300 ms later.
     */
    private void showMaintenanceScreenDelayed(UseCase useCase) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int delay = 300;
        new Handler().postDelayed(() -> showMaintenanceScreen(useCase, supportFragmentManager), delay);
    }

    /**
     * Sets the suppression flag at once and clears it on the Timer thread after delayMillis.
     */
    private void hideTooltipLater(long delayMillis) {
        tooltipSuppressed = true;
        tooltipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                setTooltipSuppressed(MainActivity.this, false);
            }
        }, delayMillis);
    }

    /**
     * The tag must match the one checkStartupFlow looks up; that lookup is what stops a second
     * migration popup from stacking.
     */
    private void showMigrationPopup(MigrationPopup migrationPopup) {
        MigrationPopupFragment.Companion.showFromActivity(this, "MigrationPopupFragment", migrationPopup);
    }

    /**
     * Gathers all conditions first, then shows at most one prompt, in this order: an available
     * migration popup, a required update (skipped in test mode), maintenance, welcome back, region
     * selection, an optional update, notification permission, a promo tooltip, and finally an
     * announced migration popup. For example, with no region set and an optional update pending,
     * region selection launches and the update dialog waits for a later call.
     */
    private void checkStartupFlow() {
        Intent intent = getIntent();
        // Read from the launching intent on every call, so onboarding is marked as shown again on
        // each run while that intent carries the flag.
        boolean skipOnboarding = intent.getBooleanExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", false);
        if (skipOnboarding) {
            onboardingFlow.markOnboardingShown();
        }

        // Welcome back applies only in the global app build.
        boolean welcomeBackNeeded = AppConfig.INSTANCE.isGlobalApp()
                && messengerStateStore.isWelcomeBackNeeded();

        boolean isBlocked = useCaseGate.isInMaintenance(UseCase.ON_START);
        boolean hasRegion = regionRepository.hasCurrentRegion();
        // Asks here only when permission is not granted and the repository reports that its own
        // dialog should not be shown for MAIN_ACTIVITY.
        boolean shouldAskNotifications = !permissionChecker.isPermissionGranted()
                && !permissionChecker.shouldShowPermissionDialog(CallerType.MAIN_ACTIVITY);

        PromoPopup nextPromo = tooltipRepository.nextPopup();
        boolean hasPromo = nextPromo != null;
        MigrationPopup migrationPopup = migrationPopupRepository.getPendingPopup();
        // A migration popup counts only in the non-global build, when the global app is available
        // and the repository has a pending popup.
        boolean hasMigrationPopup = !AppConfig.INSTANCE.isGlobalApp()
                && appAvailability.isGlobalAppAvailable()
                && migrationPopup != null;
        // An open migration popup with one still pending ends the check, so nothing else stacks on
        // top of it.
        if (getSupportFragmentManager().findFragmentByTag("MigrationPopupFragment") != null && hasMigrationPopup) {
            return;
        }

        PendingUpdate pendingUpdate = pendingUpdateStore.getPendingUpdate();
        boolean hasUpdate = pendingUpdate != null;

        if (hasMigrationPopup && (migrationPopup.getPhase() == MigrationPopupPhase.AVAILABLE)) {
            showMigrationPopup(migrationPopup);
        } else if (!AppConfig.INSTANCE.getTestMode() && hasUpdate
                && pendingUpdate.getNecessity() == PendingUpdate.Necessity.REQUIRED) {
            // Required update - redirect to required update activity.
            RequiredUpdateActivity.start(this);
            // The required-update screen replaces this one; finishing removes the main screen from
            // the back stack.
            finish();
        } else if (isBlocked) {
            showMaintenanceScreenDelayed(UseCase.ON_START);
        } else if (welcomeBackNeeded) {
            showWelcomeBack();
        } else if (!hasRegion) {
            // The second argument is true, and skipOnboarding is forwarded; the result comes back
            // in onRegistrationResult.
            activityResultLauncher.launch(
                    SelectRegionActivity.Companion.createIntent(
                            this,
                            true,
                            skipOnboarding
                    )
            );
        } else if (hasUpdate && pendingUpdate.getNecessity() == PendingUpdate.Necessity.OPTIONAL) {
            showAutoUpdateDialog();
        } else if (shouldAskNotifications) {
            // Skipped while a notification panel from an earlier call is still open.
            if (!notificationPromptShown) {
                TrivialBottomPanelFlowFragment.Companion
                        .newInstance(
                                MainActivity::createNotificationPanelFlow,
                                this::onNotificationPanelDismissed,
                                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                                true)
                        .show(getSupportFragmentManager(), "notificationPermissionFragment");
                notificationPromptShown = true;
            }
        } else if (hasPromo) {
            showTooltip(nextPromo);
        } else if (hasMigrationPopup && (migrationPopup.getPhase() == MigrationPopupPhase.ANNOUNCED)) {
            showMigrationPopup(migrationPopup);
        }
    }

    /**
     * Stores the popup before building the view so the outside-tap handler can read it. The close
     * label is "close" on the final display and "later" otherwise. The 500 ms suppression starts
     * right after the scrim fades in.
     */
    private void showTooltip(PromoPopup nextPromo) {
        pendingTooltip = nextPromo;
        View tooltipContentView = LayoutInflater.from(this).inflate(R.layout.popup_tooltip_layout, null);
        tooltipContentView.setOnClickListener(MainActivity::onNoOpClick);

        TextView tooltipTitle = tooltipContentView.findViewById(R.id.popup_title);
        TextView tooltipText = tooltipContentView.findViewById(R.id.popup_description);
        TextView closeTooltip = tooltipContentView.findViewById(R.id.popup_close);
        TextView showTooltip = tooltipContentView.findViewById(R.id.popup_action);
        ImageView popupImage = tooltipContentView.findViewById(R.id.popup_image);

        tooltipText.setText(resourceProvider.getString(nextPromo.getType().getBodyRes()));
        tooltipTitle.setText(resourceProvider.getString(nextPromo.getType().getTitleRes()));
        closeTooltip.setText(nextPromo.isFinalDisplay() ? resourceProvider.getString(nextPromo.getType().getCloseRes()) : resourceProvider.getString(nextPromo.getType().getLaterRes()));
        showTooltip.setText(resourceProvider.getString(nextPromo.getType().getShowRes()));
        popupImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, nextPromo.getType().getImageRes()));

        // Anchored to the profile tab's item view, with an 8 dp corner radius and a 6 dp by 6 dp
        // arrow, each converted to pixels for this display.
        activeTooltip = PopUpViewTooltip.create(MainActivity.this, bottomNavigationView.findViewById(R.id.action_profile))
                .setContentView(tooltipContentView)
                .setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.tooltip_background))
                .setCornerRadius(DisplayUtils.dpToPx(MainActivity.this, 8))
                .build();

        activeTooltip.setArrowHeight(DisplayUtils.dpToPx(MainActivity.this, 6));
        activeTooltip.setArrowWidth(DisplayUtils.dpToPx(MainActivity.this, 6));

        // Uses the tooltip's own scrim color, not the modal_scrim that the welcome-user panel
        // uses.
        dimOverlay.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.set_scrim));
        ViewAnimationsKtKt.fadeIn(dimOverlay, false);

        hideTooltipLater(500);

        switch (nextPromo.getType()) {
            case REFERRAL_PROGRAM: {
                Analytics.track(ReferralProgramBubbleShown.instance);
                break;
            }
            case SUBSCRIPTION_PLAN: {
                Analytics.track(SubscriptionPlanBubbleShownEvent.instance);
                break;
            }
        }


        // Both listeners capture nextPromo, so they report the popup this tooltip was built from.
        showTooltip.setOnClickListener(v -> onTooltipActionClicked(nextPromo, v));
        closeTooltip.setOnClickListener(v -> onTooltipCloseClicked(nextPromo, v));
    }

    /**
     * Returns early while a dialog is open; the accept and dismiss callbacks free the slot.
     */
    private void showAutoUpdateDialog() {
        if (updateDialog != null) return;
        updateDialog = new SuggestedUpdateDialog(
                this,
                resourceProvider,
                pendingUpdateStore,
                this::onAutoUpdateAccepted);
        updateDialog.setOnDismissListener(this::onAutoUpdateDialogDismissed);
        updateDialog.show();
    }

    private void showUpdateCancelledSnack() {
        SnackbarPlus cancelledSnack = SnackbarPlus.makeOnView(coordinatorLayout, SnackbarPlus.Style.ERROR, resourceProvider.getString(R.string.update_cancelled_toast));
        cancelledSnack.setDuration(new Duration(7000));
        cancelledSnack.show();
    }

    /**
     * Order and geo deep links take priority over the path extra, and geo links are also tracked
     * as external opens. A null intent means Root. Otherwise, for example, an intent from
     * createMainIntent passes its stored link back to MainPath.fromLink.
     */
    private MainPath parsePathFromIntent(Intent intent) {
        String initialPath;
        if (intent == null) {
            return MainPath.Root.INSTANCE;
        } else if (IntentUtilsKt.isOrderDeepLink(intent)) {
            Uri deepLink = intent.getData();
            initialPath = deepLink.toString();
        } else if (IntentUtilsKt.isGeoLink(intent)) {
            Uri link = intent.getData();
            initialPath = link.toString();
            Analytics.track(new LinkExternalOpenEvent());
        } else {
            initialPath = intent.getStringExtra("INTENT_PARAM_INITIAL_PATH");
        }
        return MainPath.Companion.fromLink(initialPath);
    }

    /**
     * Adds the welcome-back fragment and shows the secondary panel. The scroll and position
     * callbacks are installed before the delayed expansion, so the panel's first position change
     * is already handled.
     */
    private void showWelcomeBack() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.secondaryBottomPanel, WelcomeBackFragment.Companion.create())
                .commit();
        ViewExtensionsKtKt.setVisible(secondaryBottomPanel, true);

        secondaryBottomPanel.setCanChildScrollUpCallback(this::canChildScrollUp);
        secondaryBottomPanel.setOnPositionChangedCallback(this::onPanelPositionChanged);
        new Handler().postDelayed(this::enableBottomPanelScrollGate, 700);
    }

    private void collapseBottomPanel() {
        bottomPanel.moveToCollapsed(true);
    }

    /**
     * Does nothing unless the web-view menu is enabled. It assumes the menu view is child 0 and
     * the item at index 2 is the web-view entry, which holds for the order onCreate builds:
     * orders, create, web view, chat, profile. It adds 4 dp of top padding and 17 dp of bottom
     * padding, for example 8 px and 34 px at density 2. The item and its icon container are
     * stretched to fill their parent.
     */
    private void styleBottomNavigationItems(BottomNavigationView navView) {
        if (!settingsProvider.getClientConfigDao().isBorzoConnectMenuEnabled()) {
            return;
        }

        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        BottomNavigationItemView chatItem = (BottomNavigationItemView) menuView.getChildAt(2);

        int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics);
        int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, metrics);

        chatItem.setPadding(0, topPadding, 0, bottomPadding);
        chatItem.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        chatItem.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        View chatIcon = chatItem.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_container);
        chatIcon.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        chatIcon.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        addMessengerBadgeTab(this, bottomNavigationView, R.id.action_webview);
    }

    private boolean isTooltipSuppressed() {
        return tooltipSuppressed;
    }

    /**
     * The badge shows only when count is above 0 and chat support is enabled. Depending on config,
     * it shows the count capped at 99 (150 becomes 99) or a plain dot after clearNumber.
     */
    private void updateUnreadBadge(int count) {
        BadgeDrawable chatBadge = bottomNavigationView.getOrCreateBadge(R.id.action_chat);
        if (count > 0 && settingsProvider.getClientConfigDao().isChatSupportEnabled()) {
            chatBadge.setVisible(true);
            if (settingsProvider.getClientConfigDao().getShouldShowNumbersInChatBadgeInsteadSpaces()) {
                chatBadge.setNumber(Math.min(count, 99));
                chatBadge.setMaxCharacterCount(2);
            } else {
                chatBadge.clearNumber();
            }
        } else {
            chatBadge.setVisible(false);
        }
    }

    /**
     * Ignores the factory and creates the permission fragment for the MAIN_ACTIVITY caller.
     */
    private static Fragment createNotificationFragment(FragmentFactory factory) {
        return NotificationPermissionFragment.Companion.newInstance(CallerType.MAIN_ACTIVITY);
    }

    /**
     * Wraps the factory in a Cicerone FragmentScreen with a null key and clearContainer set to
     * true.
     */
    private static Screen createNotificationPanelFlow() {
        return FragmentScreen.Companion.invoke(null, true, MainActivity::createNotificationFragment);
    }

    /**
     * Dismiss callback of the notification panel; it lets a later checkStartupFlow offer the panel
     * again.
     */
    private Unit onNotificationPanelDismissed() {
        notificationPromptShown = false;
        return Unit.INSTANCE;
    }

    /**
     * Result of the region picker. Only RESULT_OK with a "userType" extra that equals the business
     * survey code, ignoring case, opens registration; every other result is ignored.
     */
    private void onRegistrationResult(final ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {
            final Intent data = activityResult.getData();

            if (data.hasExtra("userType")) {
                final String userType = data.getStringExtra("userType");

                if (userType != null && userType.equalsIgnoreCase(UserType.BUSINESS.getSurveyCode())) {
                    startActivity(new Intent(this, RegistrationActivity.class));
                }
            }
        }
    }

    /**
     * Maps update states to snackbars; any other state shows nothing.
     */
    private void onAppUpdateState(AppUpdateState state) {
        if (state == AppUpdateState.UPDATE_DOWNLOADED) {
            showUpdateDownloadedSnack();
        } else if (state == AppUpdateState.UPDATE_DOWNLOADING) {
            showUpdateDownloadingSnack();
        } else if (state == AppUpdateState.UPDATE_CANCELLED) {
            showUpdateCancelledSnack();
        }
    }

    /**
     * Error handler for the update-state stream; it discards the error.
     */
    private static void ignoreUnreadError(Throwable unused) {
    }

    /**
     * Outside tap on the scrim. pendingTooltip is non-null whenever activeTooltip is, because
     * showTooltip sets both and every handler clears both together. The panel collapse and scrim
     * fade run even when no tooltip is open, but not during the suppression window.
     */
    private void onTooltipDismissed(View v) {
        if (isTooltipSuppressed()) return;

        if (activeTooltip != null) {
            activeTooltip.dismiss();

            switch (pendingTooltip.getType()) {
                case REFERRAL_PROGRAM: {
                    Analytics.track(ReferralProgramBubbleOutsideZoneTapped.instance);
                    break;
                }
                case SUBSCRIPTION_PLAN: {
                    Analytics.track(SubscriptionPlanBubbleOutsideZoneTapEvent.instance);
                    break;
                }
            }
            tooltipRepository.recordDisplay(pendingTooltip);
            pendingTooltip = null;
            activeTooltip = null;
        }

        if (bottomPanel.getPosition() == BottomPanel.Position.EXPANDED) {
            collapseBottomPanel();
        }

        ViewAnimationsKtKt.fadeOut(dimOverlay, false);
    }

    /**
     * Fades the scrim once the main panel reaches COLLAPSED or MIDDLE; the second argument is
     * unused.
     */
    private Unit onPanelCollapsedHideScrim(BottomPanel.Position expanded, Boolean middle) {
        if (expanded == BottomPanel.Position.COLLAPSED || expanded == BottomPanel.Position.MIDDLE) {
            ViewAnimationsKtKt.fadeOut(dimOverlay, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Success handler for the fire-and-forget user refresh; the result is not used.
     */
    private static void ignoreUserUpdate(OptionalValue optUnused) {
    }

    private static String userUpdateErrorMessage() {
        return "Failed to update user";
    }

    /**
     * Logs a failed user refresh; the message is passed as a supplier and built lazily.
     */
    private static void logUserUpdateError(Throwable error) {
        LogKt.logError(error, null, MainActivity::userUpdateErrorMessage);
    }

    /**
     * Every tap is tracked first. Create and Chat return false, so the navigation view does not
     * select them, and currentTabId is reselected. Profile also starts a user refresh whose
     * subscription is not kept. Orders, Profile and Web view fall through to showFragmentFor.
     */
    private boolean onMenuItemSelected(final MenuItem item) {
        int menuItemId = item.getItemId();

        if (menuItemId == R.id.action_orders) {
            Analytics.track(MenuOrdersTappedEvent.instance);
        } else if (menuItemId == R.id.action_create) {
            Analytics.track(MenuNewOrderTappedEvent.instance);
        } else if (menuItemId == R.id.action_chat) {
            Analytics.track(MenuChatTappedEvent.instance);
        } else if (menuItemId == R.id.action_profile) {
            Analytics.track(MenuProfileTappedEvent.instance);
        } else if (menuItemId == R.id.action_webview) {
            Analytics.track(new ClientConferenceOpenedEvent(ConferenceEvents.SOURCE.MENU));
        }

        if (item.getItemId() == R.id.action_create) {
            bottomNavigationView.setSelectedItemId(currentTabId);
            openComposeOrder(null);
            return false;
        }

        if (item.getItemId() == R.id.action_chat) {
            openMessenger();
            return false;
        }

        if (item.getItemId() == R.id.action_profile) {
            authProvider.fetchCurrentUser()
                    .subscribe(MainActivity::ignoreUserUpdate, MainActivity::logUserUpdateError);
        }

        showFragmentFor(item.getItemId());
        return true;
    }

    /**
     * Drives the profile tab's badge: it is visible when the current user has unread notification
     * categories and the notification center is enabled. The emitted value is ignored; the user is
     * read again from authProvider.
     */
    private void updateMessengerBadge(OptionalValue ignored) {
        BadgeDrawable chatBadge = bottomNavigationView.getOrCreateBadge(R.id.action_profile);
        final User currentUser = authProvider.getCurrentUser();

        if (currentUser != null) {
            chatBadge.setVisible(!authProvider.getCurrentUser().getUnreadNotificationsCategoryIds().isEmpty() && settingsProvider.getClientConfigDao().isNotificationCenterEnabled());
        } else {
            chatBadge.setVisible(false);
        }

    }

    private static String userUpdateErrorText() {
        return "Failed to update user";
    }

    /**
     * Error handler for the session stream subscribed in onResume.
     */
    private static void logUserUpdateFailure(Throwable throwable) {
        LogKt.logError(throwable, null, MainActivity::userUpdateErrorText);
    }

    /**
     * Unread-count updates arrive on the main thread because of observeOn, so the badge can be
     * changed directly.
     */
    private void onUnreadCountChanged(Integer count) {
        updateUnreadBadge(count);
    }

    private static String unreadErrorMessage() {
        return "Failed to observe unread count";
    }

    /**
     * Error handler for the unread-count stream.
     */
    private static void logUnreadCountError(Throwable throwable) {
        LogKt.logError(throwable, null, MainActivity::unreadErrorMessage);
    }

    /**
     * Reselects currentTabId before opening the messenger so the bottom bar keeps the current tab
     * highlighted; with chat support off, it shows an error snackbar instead.
     */
    private void openMessenger() {
        if (settingsProvider.getClientConfigDao().isChatSupportEnabled()){
            bottomNavigationView.setSelectedItemId(currentTabId);
            chatWidget.displayMessenger(this);

        } else {
            SnackbarPlus.makeOnView(coordinatorLayout, SnackbarPlus.Style.ERROR, resourceProvider.getString(R.string.chat_not_available_yet)).show();
        }
    }

    /**
     * Gives the fragment container a bottom margin equal to the panel container's height, for
     * example 120 px to 120 px, so content ends above the panel.
     */
    private void updateBottomPanelMargin() {

        CoordinatorLayout.LayoutParams fragLP = (CoordinatorLayout.LayoutParams) fragmentContainer.getLayoutParams();
        fragLP.setMargins(0, 0, 0, bottomPanelContainer.getHeight());
        fragmentContainer.requestLayout();
    }

    /**
     * Posting defers the margin change until after the current layout pass.
     */
    private void onContainerLayoutChanged(View v,
                                          int left, int top, int right, int bottom,
                                          int oldLeft, int oldTop, int oldRight, int oldBottom) {

        bottomPanelContainer.post(this::updateBottomPanelMargin);
    }

    /**
     * Insets listener for the coordinator: top and side padding follow the system bars, and bottom
     * padding is set to 0.
     */
    private static WindowInsetsCompat applyTopPadding(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only top + sides; bottom handled by bottom nav
        v.setPadding(bars.left, bars.top, bars.right, 0);
        return insets;
    }

    /**
     * Collapsing the secondary panel triggers onPanelPositionChanged, which removes the
     * welcome-back fragment and reruns the startup check.
     */
    @Override
    public void onConfirmed() {
        secondaryBottomPanel.moveToCollapsed(true);
    }

    /**
     * Sets the flag before selecting the tab, so the listener path through onMenuItemSelected and
     * showFragmentFor builds the web view with the register URL. executePendingTransactions
     * commits the swap right away.
     */
    @Override
    public void onBack() {
        useSecondaryUserName = true;
        bottomNavigationView.setSelectedItemId(R.id.action_webview);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Updates are observed on the main thread, and stream errors are dropped.
     */
    protected void subscribeToAppUpdates() {
        updateSubscription = appUpdateManager.getStateSubject()
                .observeOn(Schedulers.main())
                .subscribe(this::onAppUpdateState, MainActivity::ignoreUnreadError);

    }

    /**
     * Callback from the migration popup; rerunning the check lets the next prompt in the chain
     * appear.
     */
    @Override
    public void close() {
        checkStartupFlow();
    }

    /**
     * Only on API 30 and above: content is drawn behind the system bars and the two insets
     * listeners add padding and a margin. Older versions keep the default window fitting.
     */
    public void applyEdgeToEdge(View top, View bottom) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            ViewCompat.setOnApplyWindowInsetsListener(top, MainActivity::applyTopPadding);
            // Apply bottom inset to bottom nav
            ViewCompat.setOnApplyWindowInsetsListener(bottom, MainActivity::applyBottomInset);

        }
    }

    /**
     * Replaces the main panel's contents with a greeting. The title is a resource format filled
     * with the user name, and the avatar is loaded with Picasso from the configured image URL. The
     * panel expands 700 ms later, and only if the screen is still resumed.
     */
    protected void showWelcomeUser(String userName) {
        bottomPanel.removeAllViews();
        View v = LayoutInflater.from(this).inflate(R.layout.welcome_user_layout, bottomPanel);

        Button callButton = v.findViewById(R.id.call);
        callButton.setOnClickListener(this::onStartClicked);
        callButton.setText(resourceProvider.getString(R.string.onboarding_login_welcome_back_start));

        TextView titleBtn = v.findViewById(R.id.title);
        titleBtn.setText(String.format(resourceProvider.getString(R.string.onboarding_login_welcome_back_user_name), userName));

        ImageView avatar = v.findViewById(R.id.avatar);
        ImageLoader.createPicasso(this)
                .load(Uri.parse(settingsProvider.getClientConfigDao().getSuccessfulRegistrationPopupImageUrl()))
                .into(avatar);

        new Handler().postDelayed(this::showBottomPanelIfResumed, 700);
    }

    /**
     * Collapses the maintenance sheet found under the stored tag, if it is a
     * TrivialBottomPanelFlowFragment; with no tag stored, nothing happens.
     */
    @Override
    public void onRetry() {
        if (maintenanceScreenTag != null) {
            Fragment maintenanceScreen = getSupportFragmentManager().findFragmentByTag(maintenanceScreenTag);
            if (maintenanceScreen instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment) maintenanceScreen).collapse();
            }
        }
    }

    @Override
    public void openUrl(String url) {
        // The url argument is not used; this opens the chat widget's messenger.
        chatWidget.displayMessenger(this);
    }

    @Override
    public void showError(String message) {
        // Parses the message as a URI and starts an ACTION_VIEW intent for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
    }

    @Override
    public void openStore(String packageName) {
        StoreNavigator.INSTANCE.openStoreByPackage(this, packageName);
    }

    /**
     * Request code 2 with RESULT_OK and a "user_name" extra shows the welcome-user panel. Request
     * code 250 with RESULT_CANCELED tells the update helper that the update was cancelled. Every
     * other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data == null || !data.hasExtra("user_name")) return;
            showWelcomeUser(data.getStringExtra("user_name"));
        } else if (requestCode == 250 && resultCode == RESULT_CANCELED) {
            appUpdateManager.cancelUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as Dagger Android expects, so the fields are set
        // before any fragments are restored.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Inflating with the coordinator as parent but without attaching gives
        // CoordinatorLayout.LayoutParams, which makes the cast and the BOTTOM gravity possible
        // before the view is added.
        bottomPanelContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_persistent_bottom_panel, coordinatorLayout, false);
        CoordinatorLayout.LayoutParams lpBotPanelContainer = (CoordinatorLayout.LayoutParams) bottomPanelContainer.getLayoutParams();
        lpBotPanelContainer.gravity = Gravity.BOTTOM;
        coordinatorLayout.addView(bottomPanelContainer);

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        applyEdgeToEdge(coordinatorLayout, bottomNavigationView);

        dimOverlay = findViewById(R.id.overlayView);
        // Taps on the scrim dismiss the tooltip and collapse the panel.
        dimOverlay.setOnClickListener(this::onTooltipDismissed);

        bottomPanel.setOnPositionChangedCallback(this::onPanelCollapsedHideScrim);

        // The insertion order matters: styleBottomNavigationItems finds the web-view item at index
        // 2 only when it is added third.
        Menu menu = bottomNavigationView.getMenu();
        menu.add(Menu.NONE, R.id.action_orders, Menu.NONE, getString(R.string.main_menu_item_orders))
                .setIcon(R.drawable.ic_menu_orders);
        menu.add(Menu.NONE, R.id.action_create, Menu.NONE, getString(R.string.main_menu_item_create))
                .setIcon(R.drawable.ic_menu_create);

        if (settingsProvider.getClientConfigDao().isBorzoConnectMenuEnabled()) {
            menu.add(Menu.NONE, R.id.action_webview, Menu.NONE, resourceProvider.getString(R.string.main_menu_item_conference))
                    .setIcon(R.drawable.ic_menu_conference);
        }
        menu.add(Menu.NONE, R.id.action_chat, Menu.NONE, getString(R.string.main_menu_item_chat))
                .setIcon(R.drawable.ic_menu_chat);
        menu.add(Menu.NONE, R.id.action_profile, Menu.NONE, getString(R.string.main_menu_item_profile))
                .setIcon(R.drawable.ic_menu_profile);

        BottomNavigationUtils.disableShiftMode(bottomNavigationView);
        int color_picked = R.color.bottom_nav_title_picked;
        int color_default = R.color.bottom_nav_title_default;
        styleBottomNavigation(bottomNavigationView, color_picked, color_default);
        bottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onMenuItemSelected);

        // Both badges start hidden; the session and unread streams subscribed in onResume decide
        // when they show.
        BadgeDrawable profileUpdateBadge = bottomNavigationView.getOrCreateBadge(R.id.action_profile);
        profileUpdateBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
        profileUpdateBadge.setVisible(false);

        BadgeDrawable chatBadge = bottomNavigationView.getOrCreateBadge(R.id.action_chat);
        chatBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
        chatBadge.setVisible(false);


        toolbar.setNavigationIcon(null);
        setAppBarHidden(false);

        // On a fresh launch, the orders tab is committed first so that navigateTo starts from a
        // known current fragment. On restore, the fragment manager brings the tab back, and only
        // the profile tab id is recovered here.
        if (savedInstanceState == null) {


            showFragmentFor(R.id.action_orders);
            getSupportFragmentManager().executePendingTransactions();

            MainPath mainPath;

            // A push click takes its link from the Mindbox payload; otherwise the path comes from
            // deep links or the path extra.
            if (isMindboxIntent(getIntent())) {
                String link = Mindbox.INSTANCE.getUrlFromPushIntent(getIntent());
                mainPath = MainPath.Companion.fromLink(link);
            } else {
                mainPath = parsePathFromIntent(getIntent());
            }

            navigateTo(mainPath);
        } else {
            if (currentFragment != null && currentFragment instanceof ProfileFlowFragment) {
                currentTabId = R.id.action_profile;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both containers so no subscription outlives the activity.
        super.onDestroy();
        subscriptions.clear();
        disposables.clear();
    }

    /**
     * Reached through CLEAR_TOP and SINGLE_TOP. The new intent is not stored with setIntent, so
     * checkStartupFlow still reads the skip-onboarding flag from the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MainPath mainPath;
        if (isMindboxIntent(intent)) {
            String link = Mindbox.INSTANCE.getUrlFromPushIntent(intent);
            mainPath = MainPath.Companion.fromLink(link);
        } else {
            mainPath = parsePathFromIntent(intent);
        }
        navigateTo(mainPath);
    }

    @Override
    protected void onPause() {
        // Pairs with onResume: the session, unread and update streams stop while the screen is
        // paused.
        super.onPause();
        subscriptions.clear();
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the fragment container's bottom margin in step with the panel container's height.
        bottomPanelContainer.addOnLayoutChangeListener(
                (View v, int left, int top, int right, int bottom,
                 int oldLeft, int oldTop, int oldRight, int oldBottom) ->
                        onContainerLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // Runs on every resume, so the prompt chain continues after the user returns from any
        // screen it launched.
        checkStartupFlow();

        subscriptions.add(authProvider.observeSession()
                .observeOn(Schedulers.main())
                .subscribe(this::updateMessengerBadge, MainActivity::logUserUpdateFailure));

        subscriptions.add(chatWidget.observeUnreadConversationCount()
                .observeOn(Schedulers.main())
                .subscribe(this::onUnreadCountChanged, MainActivity::logUnreadCountError));

        subscribeToAppUpdates();

        // When the email is verified, the current user is read with getName, so the auth provider
        // must return a user in that case.
        if (!initialSessionRestored && authProvider.isEmailVerified()) {
            initialSessionRestored = true;

            showWelcomeUser(authProvider.getCurrentUser().getName());
        }
    }

    /**
     * Keeps the app bar from being dragged while the secondary panel is expanded over the screen.
     */
    static final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
        /**
         * Kept so canDrag can read the secondary panel's position on every drag attempt.
         */
        private final MainActivity activity;

        AppBarDragCallback(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * Dragging is refused only while the secondary panel is EXPANDED.
         */
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
            return activity.secondaryBottomPanel.getPosition() != BottomPanel.Position.EXPANDED;
        }
    }
}
