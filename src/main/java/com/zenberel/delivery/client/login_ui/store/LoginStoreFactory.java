/*
 * Builds a Cicerone navigation Screen from a callback that takes a String and returns Unit.
 */
package com.zenberel.delivery.client.login_ui.store;

import com.github.terrakok.cicerone.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoginStoreFactory {
    Screen create(Function1<String, Unit> callback);
}
