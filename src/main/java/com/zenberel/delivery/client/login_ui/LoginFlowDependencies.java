package com.zenberel.delivery.client.login_ui;

import navigation.NetworkRequest2;

/**
 * Dependencies the login flow needs from its host; implementers supply a NetworkRequest2 through
 * getComponent.
 */
public interface LoginFlowDependencies {
   NetworkRequest2 getComponent();
}
