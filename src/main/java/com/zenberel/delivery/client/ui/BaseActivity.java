/*
 * Shared base for the app's screens: it builds a common layout of toolbar, collapsing app bar,
 * fragment container and two hidden bottom panels, then hosts one fragment at a time in the
 * container. It keeps the toolbar icon, title and scroll mode in step with that fragment, both
 * when showFragment commits a transaction and when the back stack changes through
 * BackStackListener. Collaborators are written into protected fields by BaseActivityInjector and
 * must be present before onCreate checks initialization and migration, either of which can finish
 * the activity in favour of the splash or migration screen. A static current-activity slot is
 * filled on resume and cleared on pause, and registered listeners hear of each change. While
 * resumed, the activity follows the captcha state and shows a captcha dialog when a method call
 * asks for one; push and deep-link extras are reported to analytics.
 */
package com.zenberel.delivery.client.ui;

import ru.mibetec.base.ui.base.BaseMoxyActivity;
import buildinfo.AppConfig;
import androidx.core.graphics.Insets;
import app.res.ColorIds;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.state.CaptchaManager;
import app.state.Command;
import strings.StringProvider;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.utils.ViewExtensionsKtKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talledor.base.jsonstorage.KeyValueStorage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import com.zenberel.utils.IntentUtilsKt;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.ui.base.BackPressHandler;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.PushClicked;
import ru.mibetec.model.analytics.events.PushEvents;
import ru.mibetec.model.analytics.properties.UserProperties;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import ru.mibetec.model.migration_popup.local.MigrationPopup;

public abstract class BaseActivity extends BaseMoxyActivity {
	/**
	 * Whether showFragment swaps out the container's current fragment or stacks the new one on top
	 * of it.
	 */
	public enum TransactionType {REPLACE, ADD}

	protected FrameLayout fragmentContainer;
	private Vibrator vibrator;
	public BottomPanel secondaryBottomPanel;
	/**
	 * Activity between onResume and onPause, or null; written only through setCurrentActivity so
	 * listeners hear of each change.
	 */
	static BaseActivity currentActivity;

	/**
	 * Static, so listeners outlive any one activity; copy-on-write lets registration run while
	 * setCurrentActivity iterates.
	 */
	private static final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * Fragment the toolbar was last configured for; set by showFragment and re-read from the
	 * container after back-stack changes.
	 */
	protected Fragment currentFragment;
	protected Toolbar toolbar;
	/**
	 * Holder at the toolbar's end for a fragment's extra view; emptied on each new fragment and on
	 * unhandled back presses.
	 */
	protected FrameLayout rightToolbarContainer;
	protected AppBarLayout appBarLayout;
	protected CollapsingToolbarLayout collapsingToolbar;
	protected CoordinatorLayout coordinatorLayout;
	protected FrameLayout panelFrame;
	protected BottomPanel bottomPanel;
	protected View overlayView;
	protected CaptchaService captchaRepository;
	protected CaptchaManager captchaState;
	protected KeyValueStorage jsonStorage;
	protected ChatMessengerFacade chatWidget;
	protected CountryProviderContract countryProvider;
	protected MigrationPopupProvider migrationPopupRepository;
	protected Initializer initializationStatus;
	protected StringProvider resourceProvider;
	protected MibetecAnalyticsSystem pushHandler;

	/**
	 * Both subscriptions live only from onResume to onPause.
	 */
	private Disposable stateDisposable;
	private Disposable captchaDisposable;

	public interface ActivityListener {
		void onActivityDetached();

		void onActivityAttached(Activity activity);

		void restartApp();
	}

	/**
	 * Mutates and returns the given configuration, setting its locale to the current country's
	 * system locale so resources resolve in that language.
	 */
	private static Configuration applyLocale(Configuration configuration) {
		configuration.locale = CountryProvider.getInstance().getCurrentCountry().getSystemLocale();
		return configuration;
	}

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		super.applyOverrideConfiguration(applyLocale(overrideConfiguration));
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// A fresh configuration goes through the override above, so the activity's resources start
		// with the country locale whatever the device setting.
		applyOverrideConfiguration(applyLocale(new Configuration()));
	}

	public static void registerListener(ActivityListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated before the views below are looked up; both bottom panels
		// start hidden.
		setContentView(R.layout.layout_base);
		toolbar = findViewById(R.id.toolbar);
		appBarLayout = findViewById(R.id.appBarLayout);
		panelFrame = findViewById(R.id.panelFrame);
		coordinatorLayout = findViewById(R.id.coordinatorLayout);
		fragmentContainer = findViewById(R.id.fragmentContainer);
		collapsingToolbar = findViewById(R.id.collapsingToolbar);
		overlayView = findViewById(R.id.overlayView);
		bottomPanel = findViewById(R.id.bottomPanel);
		ViewExtensionsKtKt.setVisible(bottomPanel, false);
		secondaryBottomPanel = findViewById(R.id.secondaryBottomPanel);
		ViewExtensionsKtKt.setVisible(secondaryBottomPanel, false);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		collapsingToolbar.setTitleEnabled(false);
		toolbar.setTitleTextColor(getResources().getColor(ColorIds.toolbarTitle));
		toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

		// After recreation the fragment manager restores the last fragment, so it is read back
		// here rather than left null.
		currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));

		// The holder is added before its params are read because the toolbar assigns
		// Toolbar.LayoutParams on addView; the cast, end gravity and right margin rely on that.
		rightToolbarContainer = new FrameLayout(this);
		toolbar.addView(rightToolbarContainer);
		Toolbar.LayoutParams params = (Toolbar.LayoutParams) rightToolbarContainer.getLayoutParams();
		int margin = (int) getResources().getDimension(DimenIds.toolbarRightMargin);
		params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		params.setMargins(0, 0, margin, 0);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Push extras are reported before the initialization check, so they are sent even when the
		// activity is about to be replaced by the splash.
		String pushId = getIntent().getStringExtra("PUSH_ID");
		if (pushId != null) {
			handlePushId(pushId);
		}

		// An uninitialized app restarts through the splash; otherwise a required migration
		// replaces this screen. Both finish the activity, but the analytics below still run since
		// finish does not end this method.
		if (this.needsInitialization()) {
			restartWithSplash();
		} else {
			if (shouldShowMigrationRequired()) {
				openMigrationRequired();
			}
		}

		if (IntentUtilsKt.isDeepLink(getIntent()) && getIntent().getData() != null) {
			Analytics.trackDeepLink(getIntent().getData());
		}
		if (getIntent().hasExtra("push_analytics_data")) {
			PushEvents.PushAnalyticsData pushAnalyticsData = (PushEvents.PushAnalyticsData) getIntent().getSerializableExtra("push_analytics_data");
			if (pushAnalyticsData != null) {
				Analytics.trackEvent(new PushClicked(pushAnalyticsData));
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Repeats the push handling of onCreate for an intent delivered to an existing instance;
		// deep-link tracking and the initialization checks are not repeated.
		super.onNewIntent(intent);
		String pushId =
				intent.getStringExtra("PUSH_ID");
		if (pushId != null) {
			handlePushId(pushId);
		}

		if (intent.hasExtra("push_analytics_data")) {
			PushEvents.PushAnalyticsData pushAnalyticsData = (PushEvents.PushAnalyticsData) intent.getSerializableExtra("push_analytics_data");
			if (pushAnalyticsData != null) {
				Analytics.trackEvent(new PushClicked(pushAnalyticsData));
			}
		}
	}

	public static void setCurrentActivity(BaseActivity activity) {
		currentActivity = activity;
		if (activity != null) {
			// Iterates a snapshot, so a listener registered during a callback is not called in
			// this pass.
			for (ActivityListener listener : new ArrayList<>(listeners)) {
				listener.onActivityAttached(activity);
			}
		} else {
			for (ActivityListener listener : new ArrayList<>(listeners)) {
				listener.onActivityDetached();
			}
		}
	}

	public static BaseActivity getCurrentActivity() {
		return currentActivity;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the slot only if this activity still holds it, so it never erases another
		// activity that has already become current.
		if (currentActivity == this) {
			setCurrentActivity(null);
		}
		// Stops following captcha state while paused; onResume subscribes again.
		if (stateDisposable != null) {
			stateDisposable.dispose();
		}
		if (captchaDisposable != null) {
			captchaDisposable.dispose();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setCurrentActivity(this);
		chatWidget.ensureAttributesSynced();
		chatWidget.setMessageVisibility(isChatVisible());
		subscribeToCaptchaState();
	}

	@Override
	protected void onStart() {
		super.onStart();
		syncNotificationStatus();
	}

	private void restartWithSplash() {
		// Keeps the original extras and adds this class's canonical name under TARGET_DESTINATION
		// before handing everything to the splash.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		extras.putString("TARGET_DESTINATION", this.getClass().getCanonicalName());
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtra("SHOULD_USE_CUSTOM_LAYOUT", true);
		intent.putExtras(extras);

		// NO_HISTORY keeps the splash out of the back stack once it leaves; this activity is
		// finished so it does not stay under it either.
		intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
		finish();
	}

	private void syncNotificationStatus() {
		boolean notificationStatus = NotificationManagerCompat.from(this).areNotificationsEnabled();
		// Example: stored true, system now false, so the values differ, the user property is sent
		// and false is stored. The contains check forces the first write even when the system
		// value equals the default false.
		boolean customStatus = jsonStorage.getBoolean("notificationStatus", false);

		if (!jsonStorage.contains("notificationStatus") || (customStatus != notificationStatus)) {
			Analytics.setUserProperty(new UserProperties.NotificationsEnabledProperty(notificationStatus));
			jsonStorage.putBoolean("notificationStatus", notificationStatus);
		}
	}

	public void replaceFragment(Fragment fragment, boolean setActionBarTitle, boolean noBackStack) {
		showFragment(fragment, setActionBarTitle, noBackStack, null, null, false, null, TransactionType.REPLACE);
	}

	public void showFragmentWithAppBar(Fragment fragment, boolean setActionBarTitle, boolean noBackStack, boolean hideAppBar) {
		showFragment(fragment, setActionBarTitle, noBackStack, null, null, hideAppBar, null, TransactionType.REPLACE);
	}

	public void vibrate() {
		// On API 26 and later a 1 ms one-shot at amplitude 150 (of 1 to 255); older versions
		// accept only the duration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createOneShot(1, 150));
		} else {
			vibrator.vibrate(1);
		}
	}

	public void showFragment(final Fragment fragment, boolean setActionBarTitle, boolean noBackStack, Integer exitAnim, Integer enterAnim, boolean hideAppBar, String backStackName, TransactionType type) {
		if (isFinishing()) {
			return;
		}
		synchronized (this) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Clears any view the previous fragment put on the toolbar's end.
			rightToolbarContainer.removeAllViews();
			// With noBackStack true, back will not return to the fragment being replaced.
			if (!noBackStack) {
				transaction.addToBackStack(backStackName);
			}
			// Animations apply only when both are given; enter is passed first, as
			// setCustomAnimations expects.
			if (null != enterAnim && null != exitAnim) {
				transaction.setCustomAnimations(enterAnim, exitAnim);
			}
			switch (type) {
				case REPLACE:
					transaction.replace(R.id.fragmentContainer, fragment);
					break;
				case ADD:
					transaction.add(R.id.fragmentContainer, fragment);
					break;
			}
			transaction.commit();
			currentFragment = fragment;
			// Runs the transaction now so the new fragment is attached before its toolbar settings
			// are read; when the back stack changed this also fires the back-stack listener, which
			// re-reads the container's fragment.
			getSupportFragmentManager().executePendingTransactions();
			// BaseFragment supplies its own icon, scroll mode and optional title;
			// TrivialFlowFragment gets the back icon and a fixed toolbar; any other fragment gets
			// no icon and a fixed toolbar.
			if (currentFragment instanceof BaseFragment) {
				BaseFragment baseFragment = (BaseFragment) currentFragment;
				if (baseFragment.getNavigationIconRes() != null) {
					toolbar.setNavigationIcon(((BaseFragment) currentFragment).getNavigationIconRes());
				} else {
					toolbar.setNavigationIcon(null);
				}
				setToolbarScrollable(baseFragment.isAppBarScrollable());
				if (setActionBarTitle) {
					setToolbarTitle(baseFragment.getTitle());
				}
			} else {
				if (currentFragment instanceof TrivialFlowFragment) {
					toolbar.setNavigationIcon(R.drawable.ic_back);
					setToolbarScrollable(false);
				} else {
					toolbar.setNavigationIcon(null);
					setToolbarScrollable(false);
				}
			}
			// Toggles only when the visibility differs from the request, so an app bar already in
			// the right state keeps its container behavior untouched.
			if (hideAppBar && appBarLayout.getVisibility() == View.VISIBLE
					|| !hideAppBar && appBarLayout.getVisibility() == View.GONE) {
				setAppBarHidden(hideAppBar);
			}
			// Re-expands the app bar in case the previous fragment left it scrolled away.
			appBarLayout.setExpanded(true);
		}
	}

	private void setToolbarScrollable(boolean scrollable) {
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
		// Scroll plus enter-always lets the toolbar scroll off with content and return on any
		// downward scroll; 0 pins it.
		if (scrollable) {
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
					AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
		} else {
			params.setScrollFlags(0);
		}
	}

	public void setToolbarTitle(String title) {
		// A null title or missing toolbar leaves the current title unchanged.
		if (null != title && null != toolbar)
			toolbar.setTitle(title);
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	protected void setupEdgeToEdge(View coordinatorLayout) {
		// Lets content draw behind the system bars; the inset padding below keeps views clear of
		// them.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, BaseActivity::applyWindowInsets);
	}

	// Pads the view by the system bars; the bottom takes the larger of system bar and keyboard inset.
	private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
		Insets insetsSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
		Insets insetsIme = insets.getInsets(WindowInsetsCompat.Type.ime());
		// Example: a 48 px navigation bar with the keyboard open at 800 px gives bottom padding
		// 800; with the keyboard closed, 48.
		final int paddingBottom = Math.max(insetsSystemBars.bottom, insetsIme.bottom);
		view.setPadding(
				insetsSystemBars.left,
				insetsSystemBars.top, insetsSystemBars.right, paddingBottom
		);
		return insets;
	}

	public void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// Uses the coordinator layout's window token, so it works whichever view has focus.
		inputManager.hideSoftInputFromWindow(coordinatorLayout.getWindowToken(), 0);
	}

	public void setAppBarHidden(boolean hidden) {
		appBarLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
		// A hidden app bar drops ScrollingViewBehavior so the container is not offset for a gone
		// bar; showing it restores the behavior.
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragmentContainer.getLayoutParams();
		if (hidden) {
			params.setBehavior(null);
		} else {
			params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
		}
		fragmentContainer.requestLayout();
	}

	public boolean isChatVisible() {
		// Read on each resume to set chat message visibility; subclasses override it.
		return true;
	}

	@Override
	public void onBackPressed() {
		// The fragment may consume back first; since BaseFragment also implements
		// BackPressHandler, its branch comes first. An unhandled press clears the toolbar end view
		// and lets the system pop the back stack or close.
		if (currentFragment instanceof BaseFragment) {
			BaseFragment fragment = (BaseFragment) currentFragment;
			boolean handled = fragment.onBackPressed();
			if (handled) {
				return;
			}
		} else if (currentFragment instanceof BackPressHandler) {
			boolean handled = ((BackPressHandler) currentFragment).onBackPressed();
			if (handled) {
				return;
			}
		}

		rightToolbarContainer.removeAllViews();
		super.onBackPressed();
	}

	public void showKeyboard(final View editText) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideKeyboard(View edfView) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edfView.getWindowToken(), 0);
	}

	public void setRightToolbarView(View v) {
		rightToolbarContainer.removeAllViews();
		rightToolbarContainer.addView(v);
	}

	private void showErrorToast(Throwable error) {
		// The error itself is not shown; each failure gets the same generic message.
		Toast toast = Toast.makeText(this, resourceProvider.getString(StringIds.errorMessage), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// getView can be null for text toasts on recent Android versions, so styling applies only
		// when a view is exposed.
		if (toast.getView() != null) {
			TextView view = toast.getView().findViewById(android.R.id.message);
			view.setTextColor(Color.WHITE);
			toast.getView().getBackground().setColorFilter(getResources().getColor(ColorIds.toastBackground), PorterDuff.Mode.SRC_IN);
		}
		toast.show();
	}

	private void openMigrationRequired() {
		// Finishes after launching so back from the migration screen does not return here.
		MigrationRequiredActivity.launch(this, migrationPopupRepository.getPendingPopup());
		finish();
	}

	private boolean needsInitialization() {
		// WelcomeActivity runs without the initialized state, so it never redirects to the splash.
		if (this instanceof WelcomeActivity) {
			return false;
		}
		return !initializationStatus.isInitialized();
	}

	private boolean shouldShowMigrationRequired() {
		MigrationPopup migrationPopup = migrationPopupRepository.getPendingPopup();
		// All must hold: a non-global build, the global app offered for the current country, a
		// pending popup in the REQUIRED phase, and not already on the migration screen, which
		// would otherwise relaunch itself.
		return !AppConfig.INSTANCE.isGlobalApp()
				&& countryProvider.getCurrentCountry().isGlobalAppAvailable()
				&& migrationPopup != null
				&& migrationPopup.getPhase() == MigrationPopupPhase.REQUIRED
				&& !(this instanceof MigrationRequiredActivity);
	}

	private void handleCaptchaState(Command command) {
		// Only method-call commands ask for a captcha; the URL is fetched and delivered on the
		// main thread where the dialog is shown, and a failure only shows a toast.
		if (command instanceof Command.MethodCall) {
			captchaDisposable = captchaRepository.requestCaptchaUrl()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							url -> showCaptchaDialog(command, url),
							error -> showErrorToast(error)
					);
		}
	}

	private void subscribeToCaptchaState() {
		// No scheduler is set, so commands are handled on whichever thread the state emits on.
		stateDisposable = captchaState.getState()
				.subscribe(command -> handleCaptchaState(command));
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}

	private void showCaptchaDialog(Command command, String captchaUrl) {
		// The cast relies on handleCaptchaState passing only MethodCall commands.
		CaptchaDialogFragment fragment = CaptchaDialogFragment.create(captchaUrl, ((Command.MethodCall) command).getMethodName());
		fragment.show(getSupportFragmentManager(), "captcha_dialog_fragment");
	}

	private void handlePushId(String pushId) {
		// Sends the screen event for the push, and only after it completes subscribes to the
		// deferred observeEvents result; success and error both go to the no-op handlers below.
		pushHandler
				.sendScreen(pushId)
				.andThen(Single.defer(() -> flushSource()))
				.subscribe(
						success -> onPushHandled(success),
						error -> ignoreError(error)
				).isDisposed();
	}

	private static void ignoreError(Throwable error) {

	}

	private static void onPushHandled(Boolean success) {

	}

	private Single<Boolean> flushSource() {
		return pushHandler.observeEvents();
	}

	private void updateToolbarForFragment() {
		// Re-reads the container's fragment after a push or pop; other fragment types leave the
		// toolbar as it was, and a null title keeps the previous one.
		currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		if (null != currentFragment && currentFragment instanceof BaseFragment) {
			BaseFragment fragment = (BaseFragment) currentFragment;
			if (fragment.getNavigationIconRes() != null) {
				toolbar.setNavigationIcon(fragment.getNavigationIconRes());
			} else {
				toolbar.setNavigationIcon(null);
			}
			setToolbarTitle(fragment.getTitle());
		}
	}

	/**
	 * Static entry point called by BackStackListener.
	 */
	public static void onBackStackChanged(BaseActivity activity) {
		activity.updateToolbarForFragment();
	}
}
