package com.zenberel.delivery.client.login_ui.store;

import core.NetworkRequest2;

import functions.Function1;

/**
 * Builds a NetworkRequest2 that reports its outcome through the given callback.
 */
public interface LoginStoreFactory {
    NetworkRequest2 create(Function1 callback);
}
