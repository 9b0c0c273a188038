/*
 * Lists what a restore-session screen calls on its presenter: attaching the view, starting the
 * restore with a view, and the start and destroy hooks.
 */
package com.zenberel.delivery.client.ui.restore_session;

import mvp.PhoneNumberBaseView;

/**
 * Presenter for restoring a session; the view is supplied through attachView rather than at
 * construction.
 */
public interface RestoreSessionPresenterContract extends PhoneNumberBaseView<RestoreSessionView> {
    void attachView(RestoreSessionView view);
    void startRestoreSession(RestoreSessionView view);
    void onStart();
    void onDestroy();
}
