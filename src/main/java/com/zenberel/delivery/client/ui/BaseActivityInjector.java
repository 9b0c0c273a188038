/*
 * Static setters that fill BaseActivity's protected collaborator fields from outside the activity,
 * one instance at a time. Each must run before the lifecycle reaches its field: initialization
 * status, migration popups and country in onCreate, chat and captcha in onResume, storage in
 * onStart, and strings when a captcha error toast is built; a field left unset fails with a null
 * pointer there.
 */
package com.zenberel.delivery.client.ui;

import app.state.CaptchaManager;
import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;

import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import strings.StringProvider;

public abstract class BaseActivityInjector {

	/**
	 * The analytics system is stored as pushHandler, the field the push-ID handling sends through.
	 */
	public static void setMibetecAnalytics(BaseActivity activity, MibetecAnalyticsSystem mibetecAnalyticsSystem) {
		activity.pushHandler = mibetecAnalyticsSystem;
	}

	public static void setCaptchaState(BaseActivity activity, CaptchaManager captchaState) {
		activity.captchaState = captchaState;
	}

	public static void setCaptchaRepository(BaseActivity activity, CaptchaService captchaRepository) {
		activity.captchaRepository = captchaRepository;
	}

	public static void setChatWidget(BaseActivity activity, ChatMessengerFacade chatWidget) {
		activity.chatWidget = chatWidget;
	}

	public static void setCountryProvider(BaseActivity activity, CountryProviderContract countryProvider) {
		activity.countryProvider = countryProvider;
	}

	public static void setMigrationPopupRepository(BaseActivity activity, MigrationPopupProvider migrationPopupProvider) {
		activity.migrationPopupRepository = migrationPopupProvider;
	}

	public static void setInitializationStatus(BaseActivity activity, Initializer initializer) {
		activity.initializationStatus = initializer;
	}

	public static void setJsonStorage(BaseActivity activity, KeyValueStorage jsonStorage) {
		activity.jsonStorage = jsonStorage;
	}

	public static void setResourceProvider(BaseActivity activity, StringProvider stringProvider) {
		activity.resourceProvider = stringProvider;
	}
}
