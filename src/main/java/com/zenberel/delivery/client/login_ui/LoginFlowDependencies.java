/*
 * Supplies the navigation Screen that the login flow gets through getComponent.
 */
package com.zenberel.delivery.client.login_ui;

import com.github.terrakok.cicerone.Screen;

public interface LoginFlowDependencies {
   Screen getComponent();
}
