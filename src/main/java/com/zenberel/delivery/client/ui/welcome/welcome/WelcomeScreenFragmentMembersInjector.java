/*
 * Sets WelcomeScreenFragment's presenter field by direct assignment, so the field must be
 * reachable from this package.
 */
package com.zenberel.delivery.client.ui.welcome.welcome;

/** Members injector of WelcomeScreenFragment's own field. */
public final class WelcomeScreenFragmentMembersInjector {
    public static void injectPresenter(WelcomeScreenFragment instance, WelcomeScreenActions presenter) {
        instance.presenter = presenter;
    }
}
