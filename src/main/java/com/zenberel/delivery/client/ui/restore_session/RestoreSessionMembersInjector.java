/*
 * Sets RestoreSessionFragment's presenter field by direct assignment, so that field must be
 * reachable from this package.
 */
package com.zenberel.delivery.client.ui.restore_session;

/** Members injector of RestoreSessionFragment's own field. */
public final class RestoreSessionMembersInjector {
    public static void injectPresenter(RestoreSessionFragment instance, RestoreSessionPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
