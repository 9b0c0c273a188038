/*
 * Screen callbacks for restoring a session: locale, progress, error display and locale restart.
 */
package com.zenberel.delivery.client.ui.restore_session;

import java.util.Locale;

public interface RestoreSessionView {
	void setLocale(Locale locale);
	void showProgress();
	void hideProgress();
	void showError();
	void restartWithLocale(Locale locale);
}
